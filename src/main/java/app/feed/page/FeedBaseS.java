package app.feed.page;

import a.k.a.a.d.cookie.CookieApiClient;

public class FeedBaseS extends CookieApiClient {
	public FeedBaseS() {
		// This is the only client here that rebuilds with true instead of false.
		rebuildClient(true);
	}
}
