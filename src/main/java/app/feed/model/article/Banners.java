package app.feed.model.article;

import app.data.items.ClickItem;
import app.feed.model.ApiResponse;
import java.util.List;

/**
 * The home banners.
 */
public class Banners extends ApiResponse<List<ClickItem>> {}
