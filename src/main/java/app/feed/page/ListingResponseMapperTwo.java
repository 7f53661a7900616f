package app.feed.page;

import app.feed.model.listing.ListingResponse;
import io.reactivex.functions.Function;

public final class ListingResponseMapperTwo implements Function {
	/**
	 * No fields to keep, so every caller can share this INSTANCE.
	 */
	public static final ListingResponseMapperTwo INSTANCE = new ListingResponseMapperTwo();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an ListingResponse throws ClassCastException.
		ListingResponse it = (ListingResponse) obj;
		throw null;
	}
}
