package app.callback;

import a.j.a.a.e.ViewEvent;

/**
 * Leaves handle and apply as no-ops so subclasses only implement bind.
 */
public abstract class CompositeListener implements GestureListener, ItemListener, Binder {
    @Override
    public void handle(ViewEvent eventData) {
    }

    @Override
    public void apply(ViewEvent event) {
    }
}
