package app.feed.page;

import app.feed.model.media.WxArticleList;
import io.reactivex.functions.Predicate;

/**
 * Passes only responses whose errorCode is 0. Any other code drops the emission.
 */
public final class SuccessfulWeChatArticlesFilter implements Predicate {
	public static final SuccessfulWeChatArticlesFilter INSTANCE = new SuccessfulWeChatArticlesFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an WxArticleList throws ClassCastException.
		WxArticleList it = (WxArticleList) obj;
		return it.errorCode == 0;
	}
}
