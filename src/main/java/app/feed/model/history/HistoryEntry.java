package app.feed.model.history;

/**
 * A history entry that HistoryEntryFilter and HistoryEntryToListMapper take; no screen uses it.
 */
public class HistoryEntry {
}
