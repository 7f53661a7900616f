package app.feed.model.search;

import app.data.items.PageItem;
import app.feed.model.ApiResponse;
import java.util.List;

/**
 * The project categories.
 */
public class ProjectTree extends ApiResponse<List<PageItem>> {}
