/*
 * WeChat tabs model on CookieApiClient; constructing it calls rebuildClient(false) once, nothing
 * more.
 */
package app.feed.page;

import app.feed.feature.profile.WeChatTabsModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class WeChatTabsModelImpl extends CookieApiClient implements WeChatTabsModel {
	public WeChatTabsModelImpl() {
		rebuildClient(false);
	}
}
