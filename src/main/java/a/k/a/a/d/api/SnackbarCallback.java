/*
 * Runs when a bar is dismissed and casts the dismissed child to Snackbar, which throws
 * ClassCastException for any other bar type.
 */
package a.k.a.a.d.api;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarCallback extends BaseTransientBottomBar.BaseCallback {
    @Override
    public void onDismissed(Object child, int state) {
        Snackbar snackbar = (Snackbar) child;
    }
}
