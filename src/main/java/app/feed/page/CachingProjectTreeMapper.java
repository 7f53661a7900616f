package app.feed.page;

import app.feed.model.search.ProjectTree;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import orm.Orm;
import app.data.items.PageItem;

public final class CachingProjectTreeMapper implements Function {
	public static final CachingProjectTreeMapper INSTANCE = new CachingProjectTreeMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an ProjectTree throws ClassCastException.
		ProjectTree it = (ProjectTree) obj;
		ArrayList items = new ArrayList<>(it.data);
		// Kept in the local cache, which the list shows first next time.
		Orm.deleteAll(PageItem.class);
		Orm.saveAll(items);
		return items;
	}
}
