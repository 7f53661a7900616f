package app.feed.page;

import app.feed.feature.listing.FeedFeatureLD;
import app.feed.model.cache.ItemState;
import a.k.a.a.d.cookie.CookieApiClient;
import java.util.List;

public class FeedBaseE extends CookieApiClient implements FeedFeatureLD {
	public FeedBaseE() {
		rebuildClient(false);
	}

	/**
	 * The page filter runs first, so the mapper only sees pages that pass EntityFilterI.
	 */
	public final d.a.d_2<List<ItemState>> fetchPage(int page, int limit) {
		// The same limit goes both to the request and to the mapper.
		return searchNearResource.searchPageData(page, limit).c(EntityFilterI.INSTANCE).d(new EntityMapperI(limit));
	}
}
