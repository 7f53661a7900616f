package app.callback;

import a.j.a.a.e.ViewEvent;

/**
 * Callback taking a single ViewEvent.
 */
public interface GestureListener {
    void handle(ViewEvent eventData);
}
