/*
 * Predicate over ItemState values that passes every non-null item when type is 0 and none
 * otherwise; a null element throws NullPointerException.
 */
package app.ui.callback;

import app.data.items.ItemState;

import java.util.Objects;
import java.util.function.Predicate;

public final class TreeListFilterTwo implements Predicate {
    public final int type;

    public TreeListFilterTwo(int type) {

        this.type = type;
    }

    @Override
    public final boolean test(Object it) {
        ItemState state = (ItemState) it;
        Objects.requireNonNull(state);
        return type == 0;
    }
}
