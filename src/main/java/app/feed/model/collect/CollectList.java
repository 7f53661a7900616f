package app.feed.model.collect;

import app.client.android.core.entity.item.CollectItem;
import app.feed.model.ApiResponse;
import app.feed.model.PageData;

/**
 * The user's collected articles, one page.
 */
public class CollectList extends ApiResponse<PageData<CollectItem>> {}
