package app.feed.page;

import app.feed.model.search.EntityFB;
import io.reactivex.functions.Predicate;

public final class EntityFilterQ implements Predicate {
	public static final EntityFilterQ INSTANCE = new EntityFilterQ();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityFB throws ClassCastException.
		EntityFB it = (EntityFB) obj;
		return it.errorCode == 0;
	}
}
