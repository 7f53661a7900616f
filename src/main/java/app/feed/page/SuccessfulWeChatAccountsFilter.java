package app.feed.page;

import app.feed.model.media.EntityMA;
import io.reactivex.functions.Predicate;

public final class SuccessfulWeChatAccountsFilter implements Predicate {
	public static final SuccessfulWeChatAccountsFilter INSTANCE = new SuccessfulWeChatAccountsFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityMA throws ClassCastException.
		EntityMA it = (EntityMA) obj;
		return it.errorCode == 0;
	}
}
