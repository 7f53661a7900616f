package app.feed.feature.resource;

/**
 * The model type that a presenter holds; the presenter casts it to its FeedBase class to reach the
 * api.
 */
public interface FeedFeatureFA {
}
