package app.feed.page;

import app.feed.model.history.EntityHA;
import io.reactivex.functions.Predicate;

public final class HistoryEntryFilter implements Predicate {
	public static final HistoryEntryFilter INSTANCE = new HistoryEntryFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityHA throws ClassCastException.
		EntityHA it = (EntityHA) obj;
		throw null;
	}
}
