package app.feed.page;

import app.feed.model.collect.AddCollectResult;

public final class EntityMapperA implements d.a.n.c_2 {
	public static final EntityMapperA INSTANCE = new EntityMapperA();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an AddCollectResult throws ClassCastException.
		AddCollectResult it = (AddCollectResult) obj;
		throw null;
	}
}
