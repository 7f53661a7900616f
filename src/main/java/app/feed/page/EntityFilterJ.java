package app.feed.page;

import app.feed.model.article.Banners;

public final class EntityFilterJ implements d.a.n.d_2 {
	public static final EntityFilterJ INSTANCE = new EntityFilterJ();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not a Banners throws ClassCastException.
		Banners it = (Banners) obj;
		throw null;
	}
}
