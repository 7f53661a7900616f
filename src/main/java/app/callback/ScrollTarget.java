package app.callback;

/**
 * Marker type with no members; ScrollOffsetListener casts its target to RefreshContentWrapper.
 */
public interface ScrollTarget {
}
