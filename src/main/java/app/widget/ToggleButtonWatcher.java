/*
 * Shows the CustomEditText's showButton while the watched text is non-empty and hides it when
 * empty, checked again on every change.
 */
package app.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solratra.android.madou.Custom.CustomEditText;

public class ToggleButtonWatcher implements TextWatcher {
    public final CustomEditText editText;

    public ToggleButtonWatcher(CustomEditText customEditText) {
        this.editText = customEditText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            this.editText.showButton.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the button gives up its layout space while the field
            // is empty.
            this.editText.showButton.setVisibility(View.GONE);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
