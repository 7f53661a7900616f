package app.feed.page;

import app.feed.model.listing.EntityLE;
import io.reactivex.functions.Function;

public final class ListingResponseMapperOne implements Function {
	public static final ListingResponseMapperOne INSTANCE = new ListingResponseMapperOne();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityLE throws ClassCastException.
		EntityLE it = (EntityLE) obj;
		throw null;
	}
}
