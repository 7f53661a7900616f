package app.feed.page;

import app.feed.feature.home.FeedFeatureHA;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseX extends CookieApiClient implements FeedFeatureHA {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseX() {
		rebuildClient(false);
	}
}
