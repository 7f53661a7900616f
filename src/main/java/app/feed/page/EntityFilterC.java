package app.feed.page;

import app.feed.model.collect.AddCollectResult;

public final class EntityFilterC implements d.a.n.d_2 {
	public static final EntityFilterC INSTANCE = new EntityFilterC();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an AddCollectResult throws ClassCastException.
		AddCollectResult it = (AddCollectResult) obj;
		throw null;
	}
}
