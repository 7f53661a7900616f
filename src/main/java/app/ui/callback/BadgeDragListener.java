package app.ui.callback;

import com.solratra.android.madou.ui.activity.MainActivity;

import ext.callback.core.CallbackHolder;
import ext.callback.core.Callbacks;

/**
 * Listener that keeps the callback holder. The activity passed in is not stored.
 */
public class BadgeDragListener implements Callbacks.Listener {
    public final CallbackHolder callback;

    public BadgeDragListener(MainActivity activity, CallbackHolder cb) {

        callback = cb;
    }

}
