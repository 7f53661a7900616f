package app.feed.page;

import app.feed.feature.logout.FeedFeatureBA;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseP extends CookieApiClient implements FeedFeatureBA {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseP() {
		rebuildClient(false);
	}
}
