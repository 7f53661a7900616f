package app.feed.page;

import app.feed.feature.publish.FeedFeatureJA;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseZ extends CookieApiClient implements FeedFeatureJA {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseZ() {
		rebuildClient(false);
	}
}
