package app.feed.model.listing;

import app.data.items.ItemState;
import app.feed.model.ApiResponse;
import app.feed.model.PageData;

/**
 * Articles shared by users, one page.
 */
public class UserArticles extends ApiResponse<PageData<ItemState>> {}
