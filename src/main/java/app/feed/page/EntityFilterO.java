package app.feed.page;

import app.feed.model.result.EntityKB;

public final class EntityFilterO implements d.a.n.d_2 {
	public static final EntityFilterO INSTANCE = new EntityFilterO();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityKB throws ClassCastException.
		EntityKB it = (EntityKB) obj;
		throw null;
	}
}
