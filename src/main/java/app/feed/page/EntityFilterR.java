package app.feed.page;

import app.feed.model.search.EntityFA;
import io.reactivex.functions.Predicate;

public final class EntityFilterR implements Predicate {
	public static final EntityFilterR INSTANCE = new EntityFilterR();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityFA throws ClassCastException.
		EntityFA it = (EntityFA) obj;
		return it.errorCode == 0;
	}
}
