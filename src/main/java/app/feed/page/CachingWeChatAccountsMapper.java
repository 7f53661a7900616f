package app.feed.page;

import app.feed.model.media.WxChapters;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import orm.Orm;
import app.home.model.PageItem;

public final class CachingWeChatAccountsMapper implements Function {
	public static final CachingWeChatAccountsMapper INSTANCE = new CachingWeChatAccountsMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an WxChapters throws ClassCastException.
		WxChapters it = (WxChapters) obj;
		ArrayList items = new ArrayList<>(it.data);
		// Kept in the local cache, which the list shows first next time.
		Orm.deleteAll(PageItem.class);
		Orm.saveAll(items);
		return items;
	}
}
