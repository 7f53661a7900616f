package app.feed.page;

import app.feed.model.media.EntityMB;

public final class EntityFilterK implements d.a.n.d_2 {
	public static final EntityFilterK INSTANCE = new EntityFilterK();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityMB throws ClassCastException.
		EntityMB it = (EntityMB) obj;
		throw null;
	}
}
