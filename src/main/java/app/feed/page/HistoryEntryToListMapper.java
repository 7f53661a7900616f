package app.feed.page;

import app.feed.model.history.HistoryEntry;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class HistoryEntryToListMapper implements Function {
	/**
	 * Holds no state, so reuse INSTANCE rather than building a new mapper.
	 */
	public static final HistoryEntryToListMapper INSTANCE = new HistoryEntryToListMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an HistoryEntry throws ClassCastException.
		HistoryEntry it = (HistoryEntry) obj;
		new ArrayList<>();
		throw null;
	}
}
