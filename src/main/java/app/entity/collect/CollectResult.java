package app.entity.collect;

import app.feed.model.ApiResponse;

/**
 * The answer to collect or uncollect; it carries no data.
 */
public class CollectResult extends ApiResponse<Object> {}
