package app.widget;

import android.view.View;

import com.solratra.android.madou.Custom.CustomEditText;
import com.solratra.android.madou.R;

public final class PasswordToggleListener implements View.OnClickListener {
    public final CustomEditText editText;

    public final void onClick(View v) {
        // 0 is View.VISIBLE and 8 is View.GONE; only one field is shown at a time.
        if (this.editText.plainTextInput.getVisibility() == 0) {
            this.editText.toggleIcon.setImageResource(R.drawable.password_hide);
            this.editText.passwordInput.setVisibility(0);
            this.editText.plainTextInput.setVisibility(8);
        } else {
            this.editText.toggleIcon.setImageResource(R.drawable.password_show);
            this.editText.passwordInput.setVisibility(8);
            // Copies the hidden password into the plain field before showing it so both hold the
            // same text.
            this.editText.plainTextInput.setText(this.editText.passwordInput.getText());
            this.editText.plainTextInput.setVisibility(0);
        }
    }

    public PasswordToggleListener(CustomEditText customEditText) {
        this.editText = customEditText;
    }
}
