package app.feed.model.article;

import app.data.items.ItemState;
import app.feed.model.ApiResponse;
import java.util.List;

/**
 * The pinned articles.
 */
public class TopArticles extends ApiResponse<List<ItemState>> {}
