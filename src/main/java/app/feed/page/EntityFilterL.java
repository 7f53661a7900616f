package app.feed.page;

import app.feed.model.article.EntityDC;

public final class EntityFilterL implements d.a.n.d_2 {
	public static final EntityFilterL INSTANCE = new EntityFilterL();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityDC throws ClassCastException.
		EntityDC it = (EntityDC) obj;
		throw null;
	}
}
