package app.feed.model.media;

import app.feed.model.ApiResponse;
import app.home.model.PageItem;
import java.util.List;

/**
 * The WeChat accounts.
 */
public class WxChapters extends ApiResponse<List<PageItem>> {}
