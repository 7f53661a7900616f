package app.feed.page;

import app.feed.model.history.EntityHA;
import java.util.ArrayList;

public final class EntityMapperC implements d.a.n.c_2 {
	public static final EntityMapperC INSTANCE = new EntityMapperC();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityHA throws ClassCastException.
		EntityHA it = (EntityHA) obj;
		new ArrayList<>();
		throw null;
	}
}
