package app.feed.model.result;

import app.data.items.ItemState;
import app.feed.model.ApiResponse;
import app.feed.model.PageData;

/**
 * Articles matching a keyword, one page.
 */
public class SearchResult extends ApiResponse<PageData<ItemState>> {}
