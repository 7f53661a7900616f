package app.ui.callback;

import com.solratra.android.madou.ui.activity.MainActivity;

import ext.callback.core.CallbackHolder;
import ext.callback.core.Callbacks;

/**
 * Drag-state listener of the badge; it keeps the badge. The activity passed in is not stored.
 */
public class BadgeDragListener implements Callbacks.Listener {
    public final CallbackHolder badge;

    /**
     * The activity parameter is never read, so any instance, including null, can be passed.
     */
    public BadgeDragListener(MainActivity activity, CallbackHolder badge) {

        this.badge = badge;
    }

}
