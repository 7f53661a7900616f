package app.feed.page;

import app.feed.model.media.EntityMA;
import java.util.ArrayList;

public final class EntityMapperL implements d.a.n.c_2 {
	public static final EntityMapperL INSTANCE = new EntityMapperL();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityMA throws ClassCastException.
		EntityMA it = (EntityMA) obj;
		new ArrayList<>();
		throw null;
	}
}
