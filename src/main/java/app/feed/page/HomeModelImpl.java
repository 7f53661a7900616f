/*
 * A CookieApiClient that also serves as the HomeModel and rebuilds its client with false.
 */
package app.feed.page;

import app.feed.feature.home.HomeModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class HomeModelImpl extends CookieApiClient implements HomeModel {
	public HomeModelImpl() {
		rebuildClient(false);
	}
}
