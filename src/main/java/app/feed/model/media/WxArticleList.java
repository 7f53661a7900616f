package app.feed.model.media;

import app.data.items.ItemState;
import app.feed.model.ApiResponse;
import app.feed.model.PageData;

/**
 * One account's articles, one page.
 */
public class WxArticleList extends ApiResponse<PageData<ItemState>> {}
