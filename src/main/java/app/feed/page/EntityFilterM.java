package app.feed.page;

import app.feed.model.media.EntityMA;

public final class EntityFilterM implements d.a.n.d_2 {
	public static final EntityFilterM INSTANCE = new EntityFilterM();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityMA throws ClassCastException.
		EntityMA it = (EntityMA) obj;
		throw null;
	}
}
