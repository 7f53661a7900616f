package app.feed.page;

import app.feed.feature.activity.FeedFeatureK;

/**
 * Adds nothing of its own to FeedFeatureK.
 */
public class FeedBaseA implements FeedFeatureK {
}
