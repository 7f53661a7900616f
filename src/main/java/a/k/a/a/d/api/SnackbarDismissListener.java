/*
 * A click listener that dismisses the Snackbar given at construction, so clicking any view it is
 * set on closes that bar.
 */
package a.k.a.a.d.api;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View v) {
        snackbar.dismiss();
    }
}
