/*
 * A CookieApiClient that also serves as the ArticleDetailModel.
 */
package app.feed.page;

import app.feed.feature.favorite.ArticleDetailModel;
import a.k.a.a.d.cookie.CookieApiClient;

public class ArticleDetailModelImpl extends CookieApiClient implements ArticleDetailModel {
	public ArticleDetailModelImpl() {
		// Passes false, as most models here do; only LoginModel passes true.
		rebuildClient(false);
	}
}
