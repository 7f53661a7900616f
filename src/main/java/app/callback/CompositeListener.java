/*
 * Adapter over the three callbacks: handle and apply do nothing, which leaves only bind abstract.
 */
package app.callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class CompositeListener implements GestureListener, ItemListener, Binder {
    @Override
    public void handle(RefreshLayout eventData) {
    }

    @Override
    public void apply(RefreshLayout event) {
    }
}
