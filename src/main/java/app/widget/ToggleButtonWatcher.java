package app.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.solratra.android.madou.Custom.CustomEditText;

public class ToggleButtonWatcher implements TextWatcher {
    public final CustomEditText editText;

    public ToggleButtonWatcher(CustomEditText customEditText) {
        this.editText = customEditText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Shows the toggle icon only while the field has text, hiding it when emptied.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.editText.showButton.setVisibility(0);
        } else {
            this.editText.showButton.setVisibility(8);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
