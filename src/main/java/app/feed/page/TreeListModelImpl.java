package app.feed.page;

import app.feed.feature.listing.TreeListModel;
import app.data.items.ItemState;
import a.k.a.a.d.cookie.CookieApiClient;
import io.reactivex.Observable;
import java.util.List;

/**
 * Model for one category's paged list. It only emits pages that pass the filter.
 */
public class TreeListModelImpl extends CookieApiClient implements TreeListModel {
	public TreeListModelImpl() {
		// Runs on construction, before any fetchPage call can use apiService.
		rebuildClient(false);
	}

	/**
	 * The page filter runs first, so the mapper only sees pages that pass SuccessfulCategoryArticlesFilter.
	 */
	public final Observable<List<ItemState>> fetchPage(int page, int limit) {
		// The same limit goes both to the request and to the mapper.
		return apiService.getArticlesByCid(page, limit).filter(SuccessfulCategoryArticlesFilter.INSTANCE).map(new CategoryArticlesDataMapper(limit));
	}
}
