package app.feed.page;

import app.feed.feature.profile.FeedFeaturePC;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseH extends CookieApiClient implements FeedFeaturePC {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseH() {
		rebuildClient(false);
	}
}
