package app.feed.page;

import app.feed.model.media.EntityMB;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class WeChatArticlesDataMapper implements Function {
	public static final WeChatArticlesDataMapper INSTANCE = new WeChatArticlesDataMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityMB throws ClassCastException.
		EntityMB it = (EntityMB) obj;
		return new ArrayList<>(it.data.datas);
	}
}
