package a.k.a.a.d.api;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Subclasses of this callback receive snackbar events.
 */
public final class SnackbarCallback extends BaseTransientBottomBar.g_2 {
    @Override
    public void a(Object child, int state) {
        // The cast result is unused.
        Snackbar snackbar = (Snackbar) child;
    }
}
