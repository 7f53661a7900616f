// Stand-in for the callback types of the badge view library the app used, not served here.
package ext.callback.core;

/** Holder of the badge's listener types. */
public final class Callbacks {
    private Callbacks() {
    }

    /** Drag-state listener of a badge; the app's listener declares no method. */
    public interface Listener {
    }
}
