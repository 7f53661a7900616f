package app.feed.page;

import app.feed.model.listing.ListingResponse;
import io.reactivex.functions.Predicate;

public final class ListingResponseFilterTwo implements Predicate {
	/**
	 * Holds no state; the single INSTANCE can be reused by every stream.
	 */
	public static final ListingResponseFilterTwo INSTANCE = new ListingResponseFilterTwo();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an ListingResponse throws ClassCastException.
		ListingResponse it = (ListingResponse) obj;
		throw null;
	}
}
