package app.feed.model.media;

import app.feed.model.ApiResponse;
import app.feed.model.cache.PageItemB;
import java.util.List;

/**
 * The WeChat accounts.
 */
public class WxChapters extends ApiResponse<List<PageItemB>> {}
