package app.feed.page;

import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseF extends CookieApiClient {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseF() {
		rebuildClient(false);
	}
}
