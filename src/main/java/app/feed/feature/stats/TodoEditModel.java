package app.feed.feature.stats;

/**
 * The model type that a presenter holds; the presenter casts it to its ModelImpl class to reach the
 * api.
 */
public interface TodoEditModel {
}
