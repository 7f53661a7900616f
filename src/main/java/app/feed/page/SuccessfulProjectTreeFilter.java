package app.feed.page;

import app.feed.model.search.ProjectTree;
import io.reactivex.functions.Predicate;

public final class SuccessfulProjectTreeFilter implements Predicate {
	public static final SuccessfulProjectTreeFilter INSTANCE = new SuccessfulProjectTreeFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an ProjectTree throws ClassCastException.
		ProjectTree it = (ProjectTree) obj;
		// Drops nonzero answers without error; CachingProjectTreeMapper wipes the cache whatever
		// the errorCode.
		return it.errorCode == 0;
	}
}
