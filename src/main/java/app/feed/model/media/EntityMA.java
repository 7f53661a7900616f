package app.feed.model.media;

import app.feed.model.ApiResponse;
import app.feed.model.cache.PageItemB;
import java.util.List;

/**
 * The WeChat accounts.
 */
public class EntityMA extends ApiResponse<List<PageItemB>> {}
