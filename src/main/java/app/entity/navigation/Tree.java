/*
 * Types the answer as a list of Chapter trees, where each chapter nests its sub-chapters in
 * children.
 */
package app.entity.navigation;

import app.feed.model.ApiResponse;
import java.util.List;

/**
 * The categories with their sub-categories.
 */
public class Tree extends ApiResponse<List<Tree.Chapter>> {
    public static class Chapter {
        public int id;
        public String name;
        public List<Chapter> children;
    }
}
