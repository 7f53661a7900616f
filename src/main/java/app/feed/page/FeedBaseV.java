package app.feed.page;

import app.feed.feature.stats.FeedFeatureGA;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseV extends CookieApiClient implements FeedFeatureGA {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseV() {
		rebuildClient(false);
	}
}
