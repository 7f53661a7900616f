package app.feed.model.collect;

import app.client.android.core.entity.item.CollectItem;
import app.feed.model.ApiResponse;

/**
 * The outside link just collected.
 */
public class AddCollectResult extends ApiResponse<CollectItem> {}
