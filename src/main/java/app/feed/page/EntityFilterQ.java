package app.feed.page;

import app.feed.model.search.EntityFB;

public final class EntityFilterQ implements d.a.n.d_2 {
	public static final EntityFilterQ INSTANCE = new EntityFilterQ();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityFB throws ClassCastException.
		EntityFB it = (EntityFB) obj;
		throw null;
	}
}
