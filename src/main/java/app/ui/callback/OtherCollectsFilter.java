package app.ui.callback;

import app.client.android.core.entity.item.CollectItem;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filter predicate for CollectItem elements: false for the one whose id is the constructor type.
 */
public final class OtherCollectsFilter implements Predicate {
    /**
     * Compared with CollectItem.id; no type field of the item is read.
     */
    public final int type;


    public OtherCollectsFilter(int type) {

        this.type = type;
    }

    @Override
    public final boolean test(Object it) {
        // An element of any type other than CollectItem throws ClassCastException.
        CollectItem item = (CollectItem)it;
        // A null element throws before the result is returned.
        Objects.requireNonNull(item);
        // The inverse of the tree filters: it keeps everything but that one.
        return type != item.id;
    }
}
