package app.feed.page;

import app.feed.model.search.EntityFA;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class EntityMapperX implements Function {
	public static final EntityMapperX INSTANCE = new EntityMapperX();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityFA throws ClassCastException.
		EntityFA it = (EntityFA) obj;
		new ArrayList<>();
		throw null;
	}
}
