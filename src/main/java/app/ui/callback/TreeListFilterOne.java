package app.ui.callback;

import app.client.android.core.entity.item.ItemState;

import com.solratra.android.madou.ui.activity.TreeListActivity;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filter predicate for ItemState elements. The result depends only on the type given at
 * construction.
 */
public final class TreeListFilterOne implements Predicate {
    public final int type;

    public TreeListFilterOne(int type) {

        this.type = type;
    }

    @Override
    public final boolean test(Object it) {
        int type = this.type;
        ItemState state = (ItemState) it;
        int activityType = TreeListActivity.type;
        // A null element throws here instead of passing.
        Objects.requireNonNull(state);
        // True for every element when type is 0 and false for all otherwise.
        return type == 0;
    }
}
