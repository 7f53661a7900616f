package app.feed.page;

import app.feed.model.result.EntityKB;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class EntityMapperP implements Function {
	public static final EntityMapperP INSTANCE = new EntityMapperP();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an EntityKB throws ClassCastException.
		EntityKB it = (EntityKB) obj;
		return new ArrayList<>(it.data.datas);
	}
}
