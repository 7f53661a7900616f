/*
 * Types the hot search keys answer as a list of id and name pairs.
 */
package app.entity.hotkey;

import app.feed.model.ApiResponse;
import java.util.List;

/**
 * The hot search keys.
 */
public class HotKeys extends ApiResponse<List<HotKeys.HotKey>> {
    public static class HotKey {
        public int id;
        public String name;
    }
}
