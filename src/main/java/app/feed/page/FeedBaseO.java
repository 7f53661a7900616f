package app.feed.page;

import app.feed.feature.saved.FeedFeatureAA;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseO extends CookieApiClient implements FeedFeatureAA {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseO() {
		rebuildClient(false);
	}
}
