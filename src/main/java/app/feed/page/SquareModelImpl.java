/*
 * A CookieApiClient that also serves as the SquareModel and rebuilds its client with false.
 */
package app.feed.page;

import app.feed.feature.publish.SquareModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class SquareModelImpl extends CookieApiClient implements SquareModel {
	public SquareModelImpl() {
		rebuildClient(false);
	}
}
