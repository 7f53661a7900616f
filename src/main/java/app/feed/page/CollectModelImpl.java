/*
 * A CookieApiClient that also serves as the CollectModel and rebuilds its client with false.
 */
package app.feed.page;

import app.feed.feature.collection.CollectModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class CollectModelImpl extends CookieApiClient implements CollectModel {
	public CollectModelImpl() {
		rebuildClient(false);
	}
}
