/*
 * Types the answer as a list of groups, each holding a cid, a name and its ItemState articles.
 */
package app.entity.navigation;

import app.data.items.ItemState;
import app.feed.model.ApiResponse;
import java.util.List;

/**
 * The link groups.
 */
public class Navi extends ApiResponse<List<Navi.Group>> {
    public static class Group {
        public int cid;
        public String name;
        public List<ItemState> articles;
    }
}
