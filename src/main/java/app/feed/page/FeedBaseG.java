package app.feed.page;

import app.feed.feature.profile.FeedFeaturePA;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseG extends CookieApiClient implements FeedFeaturePA {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseG() {
		rebuildClient(false);
	}
}
