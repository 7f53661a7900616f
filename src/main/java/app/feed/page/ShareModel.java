/*
 * A CookieApiClient model that rebuilds its client with false on construction.
 */
package app.feed.page;

import a.k.a.a.d.cookie.CookieApiClient;

public class ShareModel extends CookieApiClient {
	public ShareModel() {
		rebuildClient(false);
	}
}
