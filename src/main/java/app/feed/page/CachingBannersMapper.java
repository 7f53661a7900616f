package app.feed.page;

import app.feed.model.article.Banners;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import orm.Orm;
import app.data.items.ClickItem;

public final class CachingBannersMapper implements Function {
	public static final CachingBannersMapper INSTANCE = new CachingBannersMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not a Banners throws ClassCastException.
		Banners it = (Banners) obj;
		ArrayList items = new ArrayList<>(it.data);
		// Kept in the local cache, which the list shows first next time.
		Orm.deleteAll(ClickItem.class);
		Orm.saveAll(items);
		return items;
	}
}
