package app.feed.page;

import app.feed.model.document.EntityJB;

public final class EntityFilterP implements d.a.n.d_2 {
	public static final EntityFilterP INSTANCE = new EntityFilterP();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityJB throws ClassCastException.
		EntityJB it = (EntityJB) obj;
		throw null;
	}
}
