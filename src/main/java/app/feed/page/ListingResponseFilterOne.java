package app.feed.page;

import app.feed.model.listing.EntityLE;
import io.reactivex.functions.Predicate;

public final class ListingResponseFilterOne implements Predicate {
	public static final ListingResponseFilterOne INSTANCE = new ListingResponseFilterOne();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityLE throws ClassCastException.
		EntityLE it = (EntityLE) obj;
		throw null;
	}
}
