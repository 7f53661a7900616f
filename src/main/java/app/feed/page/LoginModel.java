/*
 * The only model here that builds its CookieApiClient through rebuildClient(true).
 */
package app.feed.page;

import a.k.a.a.d.cookie.CookieApiClient;

public class LoginModel extends CookieApiClient {
	public LoginModel() {
		rebuildClient(true);
	}
}
