/*
 * A CookieApiClient that also serves as the SearchModel; each HotKeysPresenter holds its own
 * instance in repository.
 */
package app.feed.page;

import app.feed.feature.term.SearchModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class SearchModelImpl extends CookieApiClient implements SearchModel {
	public SearchModelImpl() {
		rebuildClient(false);
	}
}
