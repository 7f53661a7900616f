/*
 * Predicate over CollectItem values whose answer depends only on type: every item passes when type
 * is nonzero and none when it is zero. A null element throws NullPointerException.
 */
package app.ui.callback;

import app.client.android.core.entity.item.CollectItem;

import java.util.Objects;
import java.util.function.Predicate;

public final class CollectFilterTwo implements Predicate {
    public final int type;


    public CollectFilterTwo(int type) {

        this.type = type;
    }

    @Override
    public final boolean test(Object it) {
        CollectItem item = (CollectItem)it;
        Objects.requireNonNull(item);
        return type != 0;
    }
}
