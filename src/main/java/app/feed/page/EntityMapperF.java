package app.feed.page;

import app.feed.model.listing.EntityLE;

public final class EntityMapperF implements d.a.n.c_2 {
	public static final EntityMapperF INSTANCE = new EntityMapperF();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityLE throws ClassCastException.
		EntityLE it = (EntityLE) obj;
		throw null;
	}
}
