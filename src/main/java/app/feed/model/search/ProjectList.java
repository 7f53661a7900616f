package app.feed.model.search;

import app.data.items.ItemState;
import app.feed.model.ApiResponse;
import app.feed.model.PageData;

/**
 * One category's projects, one page.
 */
public class ProjectList extends ApiResponse<PageData<ItemState>> {}
