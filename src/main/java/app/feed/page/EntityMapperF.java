package app.feed.page;

import app.feed.model.listing.EntityLE;
import io.reactivex.functions.Function;

public final class EntityMapperF implements Function {
	public static final EntityMapperF INSTANCE = new EntityMapperF();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityLE throws ClassCastException.
		EntityLE it = (EntityLE) obj;
		throw null;
	}
}
