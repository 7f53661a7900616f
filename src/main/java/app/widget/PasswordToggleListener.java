/*
 * Switches a CustomEditText between its passwordEdit and tipsEdit fields on each click, and swaps
 * the showButton icon to match.
 */
package app.widget;

import android.view.View;

import com.solratra.android.madou.Custom.CustomEditText;
import com.solratra.android.madou.R;

public final class PasswordToggleListener implements View.OnClickListener {
    public final CustomEditText editText;

    public final void onClick(View v) {
        // Only one field is shown at a time.
        if (this.editText.tipsEdit.getVisibility() == 0) {
            this.editText.showButton.setImageResource(R.drawable.password_hide);
            this.editText.passwordEdit.setVisibility(View.VISIBLE);
            this.editText.tipsEdit.setVisibility(View.GONE);
        } else {
            this.editText.showButton.setImageResource(R.drawable.password_show);
            this.editText.passwordEdit.setVisibility(View.GONE);
            // Text is copied only in this direction, before tipsEdit appears; switching back shows
            // passwordEdit with whatever it already holds.
            this.editText.tipsEdit.setText(this.editText.passwordEdit.getText());
            this.editText.tipsEdit.setVisibility(View.VISIBLE);
        }
    }

    public PasswordToggleListener(CustomEditText customEditText) {
        this.editText = customEditText;
    }
}
