/*
 * WeChat article list model on CookieApiClient; constructing it calls rebuildClient(false) once,
 * nothing more.
 */
package app.feed.page;

import app.feed.feature.saved.WeChatListModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class WeChatListModelImpl extends CookieApiClient implements WeChatListModel {
	public WeChatListModelImpl() {
		rebuildClient(false);
	}
}
