package app.feed.page;

import app.feed.model.collect.CollectList;

public final class EntityFilterD implements d.a.n.d_2 {
	public static final EntityFilterD INSTANCE = new EntityFilterD();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not a CollectList throws ClassCastException.
		CollectList it = (CollectList) obj;
		throw null;
	}
}
