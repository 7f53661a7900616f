package app.callback;

/**
 * Marker type with no members; ScrollOffsetListener casts its target to ScrollState.
 */
public interface ScrollTarget {
}
