package app.feed.page;

import app.feed.model.search.ProjectList;
import io.reactivex.functions.Predicate;

public final class SuccessfulProjectListFilter implements Predicate {
	public static final SuccessfulProjectListFilter INSTANCE = new SuccessfulProjectListFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an ProjectList throws ClassCastException.
		ProjectList it = (ProjectList) obj;
		// Other codes are dropped, not reported; ProjectListDataMapper dereferences data.datas
		// without a check.
		return it.errorCode == 0;
	}
}
