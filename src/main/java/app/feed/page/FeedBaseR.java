package app.feed.page;

import app.feed.feature.listing.FeedFeatureLA;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseR extends CookieApiClient implements FeedFeatureLA {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseR() {
		rebuildClient(false);
	}
}
