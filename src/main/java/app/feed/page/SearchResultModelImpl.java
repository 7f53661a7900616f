/*
 * A CookieApiClient that also serves as the SearchResultModel and rebuilds its client with false
 * on creation.
 */
package app.feed.page;

import app.feed.feature.listing.SearchResultModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class SearchResultModelImpl extends CookieApiClient implements SearchResultModel {
	public SearchResultModelImpl() {
		rebuildClient(false);
	}
}
