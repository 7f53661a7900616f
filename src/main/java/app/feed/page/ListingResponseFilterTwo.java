package app.feed.page;

import app.feed.model.listing.EntityLE;
import io.reactivex.functions.Predicate;

public final class ListingResponseFilterTwo implements Predicate {
	public static final ListingResponseFilterTwo INSTANCE = new ListingResponseFilterTwo();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityLE throws ClassCastException.
		EntityLE it = (EntityLE) obj;
		throw null;
	}
}
