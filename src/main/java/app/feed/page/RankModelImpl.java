/*
 * A CookieApiClient that also serves as the RankModel and rebuilds its client with false.
 */
package app.feed.page;

import app.feed.feature.resource.RankModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class RankModelImpl extends CookieApiClient implements RankModel {
	public RankModelImpl() {
		rebuildClient(false);
	}
}
