package app.feed.page;

import app.feed.feature.collection.FeedFeatureM;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseC extends CookieApiClient implements FeedFeatureM {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseC() {
		rebuildClient(false);
	}
}
