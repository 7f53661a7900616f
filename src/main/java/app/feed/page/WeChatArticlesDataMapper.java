/*
 * RxJava mapper that casts its input to WxArticleList and returns a new ArrayList holding the
 * elements of data.datas. WeChatListPresenter uses the shared INSTANCE right after
 * SuccessfulWeChatArticlesFilter.
 */
package app.feed.page;

import app.feed.model.media.WxArticleList;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class WeChatArticlesDataMapper implements Function {
	public static final WeChatArticlesDataMapper INSTANCE = new WeChatArticlesDataMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an WxArticleList throws ClassCastException.
		WxArticleList it = (WxArticleList) obj;
		return new ArrayList<>(it.data.datas);
	}
}
