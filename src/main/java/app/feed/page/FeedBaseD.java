package app.feed.page;

import app.feed.feature.favorite.FeedFeatureN;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseD extends CookieApiClient implements FeedFeatureN {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseD() {
		rebuildClient(false);
	}
}
