package app.ui.callback;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filter predicate for ItemState elements: true for the one whose id is the type given at construction.
 */
public final class TreeArticleIdFilter implements Predicate {
    /**
     * Compared with ItemState.id.
     */
    public final int type;

    public TreeArticleIdFilter(int type) {

        this.type = type;
    }

    @Override
    public final boolean test(Object it) {
        // The predicate is raw, so an element of any type other than ItemState throws
        // ClassCastException.
        ItemState state = (ItemState) it;
        // A null element throws here instead of passing.
        Objects.requireNonNull(state);
        return type == state.id;
    }
}
