package app.feed.page;

import app.feed.model.listing.EntityLD;
import io.reactivex.functions.Predicate;

public final class SuccessfulSharedArticlesFilter implements Predicate {
	public static final SuccessfulSharedArticlesFilter INSTANCE = new SuccessfulSharedArticlesFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityLD throws ClassCastException.
		EntityLD it = (EntityLD) obj;
		return it.errorCode == 0;
	}
}
