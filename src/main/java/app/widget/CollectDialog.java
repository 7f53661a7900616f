/*
 * Builds a dialog in the CustomDialog style from the add_collect layout and exposes its three text
 * fields and two buttons as public fields. Nothing here attaches listeners or reads input, so
 * callers must wire up the buttons.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solratra.android.madou.R;

public class CollectDialog extends Dialog {
    public Button cancelButton;
    public EditText titleInput;
    public TextView authorInput;
    public EditText urlInput;
    public Button submitButton;

    public CollectDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Inflated with a null parent, so the layout root's own layout params are not applied.
        View contentView = LayoutInflater.from(context).inflate(R.layout.add_collect, null);
        titleInput = (EditText) contentView.findViewById(R.id.add_collect_title);
        authorInput = (TextView) contentView.findViewById(R.id.add_collect_username);
        urlInput = (EditText) contentView.findViewById(R.id.add_collect_url);
        submitButton = (Button) contentView.findViewById(R.id.submit_btn);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
        setContentView(contentView);
    }
}
