package app.feed.page;

import app.feed.feature.resource.FeedFeatureFA;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseU extends CookieApiClient implements FeedFeatureFA {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseU() {
		rebuildClient(false);
	}
}
