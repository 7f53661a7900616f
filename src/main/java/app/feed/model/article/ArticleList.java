package app.feed.model.article;

import app.data.items.ItemState;
import app.feed.model.ApiResponse;
import app.feed.model.PageData;

/**
 * Home articles, one page.
 */
public class ArticleList extends ApiResponse<PageData<ItemState>> {}
