package app.feed.page;

import app.feed.feature.stats.TodoModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class TodoModelImpl extends CookieApiClient implements TodoModel {
	/**
	 * Every instance rebuilds its client with false when constructed.
	 */
	public TodoModelImpl() {
		rebuildClient(false);
	}
}
