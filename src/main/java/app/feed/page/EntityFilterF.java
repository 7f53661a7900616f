package app.feed.page;

import app.feed.model.listing.EntityLE;
import io.reactivex.functions.Predicate;

public final class EntityFilterF implements Predicate {
	public static final EntityFilterF INSTANCE = new EntityFilterF();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityLE throws ClassCastException.
		EntityLE it = (EntityLE) obj;
		throw null;
	}
}
