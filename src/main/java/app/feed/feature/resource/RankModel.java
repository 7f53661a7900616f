package app.feed.feature.resource;

/**
 * The model type that a presenter holds; the presenter casts it to its ModelImpl class to reach the
 * api.
 */
public interface RankModel {
}
