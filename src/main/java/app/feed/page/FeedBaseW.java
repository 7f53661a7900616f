package app.feed.page;

import app.feed.feature.stats.FeedFeatureGC;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseW extends CookieApiClient implements FeedFeatureGC {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseW() {
		rebuildClient(false);
	}
}
