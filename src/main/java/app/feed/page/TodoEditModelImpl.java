package app.feed.page;

import app.feed.feature.stats.TodoEditModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class TodoEditModelImpl extends CookieApiClient implements TodoEditModel {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public TodoEditModelImpl() {
		rebuildClient(false);
	}
}
