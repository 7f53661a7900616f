package app.feed.page;

import app.feed.model.listing.EntityLD;

public final class EntityFilterG implements d.a.n.d_2 {
	public static final EntityFilterG INSTANCE = new EntityFilterG();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityLD throws ClassCastException.
		EntityLD it = (EntityLD) obj;
		throw null;
	}
}
