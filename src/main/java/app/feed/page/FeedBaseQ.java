package app.feed.page;

import app.feed.feature.term.FeedFeatureCA;
import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseQ extends CookieApiClient implements FeedFeatureCA {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseQ() {
		rebuildClient(false);
	}
}
