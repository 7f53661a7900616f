package app.feed.page;

import app.feed.model.media.EntityMA;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class EntityMapperL implements Function {
	public static final EntityMapperL INSTANCE = new EntityMapperL();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityMA throws ClassCastException.
		EntityMA it = (EntityMA) obj;
		new ArrayList<>();
		throw null;
	}
}
