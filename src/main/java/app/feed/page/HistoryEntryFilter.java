package app.feed.page;

import app.feed.model.history.HistoryEntry;
import io.reactivex.functions.Predicate;

public final class HistoryEntryFilter implements Predicate {
	/**
	 * Holds no state, so this one INSTANCE can be shared across streams.
	 */
	public static final HistoryEntryFilter INSTANCE = new HistoryEntryFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an HistoryEntry throws ClassCastException.
		HistoryEntry it = (HistoryEntry) obj;
		throw null;
	}
}
