package app.feed.page;

import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseT extends CookieApiClient {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public FeedBaseT() {
		rebuildClient(false);
	}
}
