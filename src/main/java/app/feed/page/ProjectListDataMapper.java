package app.feed.page;

import app.feed.model.search.ProjectList;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class ProjectListDataMapper implements Function {
	public static final ProjectListDataMapper INSTANCE = new ProjectListDataMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an ProjectList throws ClassCastException.
		ProjectList it = (ProjectList) obj;
		// Only the items go on; a caller needing over or pageCount must read them earlier.
		return new ArrayList<>(it.data.datas);
	}
}
