package app.feed.page;

import app.feed.model.listing.ListingResponse;
import io.reactivex.functions.Function;

public final class ListingResponseMapperOne implements Function {
	/**
	 * Stateless, so this INSTANCE can be shared instead of constructing another.
	 */
	public static final ListingResponseMapperOne INSTANCE = new ListingResponseMapperOne();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an ListingResponse throws ClassCastException.
		ListingResponse it = (ListingResponse) obj;
		throw null;
	}
}
