/*
 * A CookieApiClient model that rebuilds its client with false on construction.
 */
package app.feed.page;

import a.k.a.a.d.cookie.CookieApiClient;

public class NavigationModel extends CookieApiClient {
	public NavigationModel() {
		rebuildClient(false);
	}
}
