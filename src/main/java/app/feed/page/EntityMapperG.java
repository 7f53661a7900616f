package app.feed.page;

import app.feed.model.listing.EntityLD;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class EntityMapperG implements Function {
	public static final EntityMapperG INSTANCE = new EntityMapperG();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityLD throws ClassCastException.
		EntityLD it = (EntityLD) obj;
		return new ArrayList<>(it.data.datas);
	}
}
