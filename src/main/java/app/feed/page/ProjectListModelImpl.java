/*
 * A CookieApiClient that also serves as the ProjectListModel and rebuilds its client with false.
 */
package app.feed.page;

import app.feed.feature.logout.ProjectListModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class ProjectListModelImpl extends CookieApiClient implements ProjectListModel {
	public ProjectListModelImpl() {
		rebuildClient(false);
	}
}
