package app.feed.page;

import app.feed.model.search.EntityFB;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class ProjectListDataMapper implements Function {
	public static final ProjectListDataMapper INSTANCE = new ProjectListDataMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityFB throws ClassCastException.
		EntityFB it = (EntityFB) obj;
		return new ArrayList<>(it.data.datas);
	}
}
