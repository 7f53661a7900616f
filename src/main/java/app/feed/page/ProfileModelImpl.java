/*
 * A CookieApiClient that also serves as the ProfileModel and rebuilds its client with false.
 */
package app.feed.page;

import app.feed.feature.profile.ProfileModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class ProfileModelImpl extends CookieApiClient implements ProfileModel {
	public ProfileModelImpl() {
		rebuildClient(false);
	}
}
