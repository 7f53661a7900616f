package app.feed.model.result;

import app.data.items.ItemState;
import app.feed.model.ApiResponse;
import app.feed.model.PageData;

/**
 * Articles of one category, one page.
 */
public class ArticlePage extends ApiResponse<PageData<ItemState>> {}
