package app.feed.page;

import app.feed.model.media.WxChapters;
import io.reactivex.functions.Predicate;

public final class SuccessfulWeChatAccountsFilter implements Predicate {
	public static final SuccessfulWeChatAccountsFilter INSTANCE = new SuccessfulWeChatAccountsFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an WxChapters throws ClassCastException.
		WxChapters it = (WxChapters) obj;
		// Nonzero codes are dropped quietly; CachingWeChatAccountsMapper rewrites the cache for
		// any answer it gets.
		return it.errorCode == 0;
	}
}
