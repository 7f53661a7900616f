/*
 * Mirrors the watched field into the CustomEditText's passwordEdit on every text change; only
 * onTextChanged does any work.
 */
package app.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.solratra.android.madou.Custom.CustomEditText;

public class PlainTextSyncWatcher implements TextWatcher {
    public final CustomEditText editText;

    public PlainTextSyncWatcher(CustomEditText customEditText) {
        this.editText = customEditText;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both branches store the current text: an empty sequence writes an empty string, and
        // anything else writes its String copy.
        if (s.length() > 0) {
            this.editText.passwordEdit.setText(s.toString());
        } else {
            this.editText.passwordEdit.setText("");
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
