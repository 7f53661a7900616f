package app.feed.page;

import app.feed.model.listing.ListingResponse;
import io.reactivex.functions.Predicate;

public final class ListingResponseFilterOne implements Predicate {
	/**
	 * No fields, so one shared INSTANCE can serve every caller.
	 */
	public static final ListingResponseFilterOne INSTANCE = new ListingResponseFilterOne();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an ListingResponse throws ClassCastException.
		ListingResponse it = (ListingResponse) obj;
		throw null;
	}
}
