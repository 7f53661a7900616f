/*
 * Compound input field that inflates a layout holding a main EditText, a second EditText and an
 * image button. It sets the main field's hint from a styled attribute, attaches a text watcher to
 * each field and a click listener to the button, and passes this view to each of them. Reads and
 * writes through getText and setText reach the main field only.
 */
package com.solratra.android.madou.Custom;

import app.res.AttrIds;
import app.widget.ToggleButtonWatcher;
import app.widget.PasswordToggleListener;
import app.widget.PlainTextSyncWatcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solratra.android.madou.R;

public class CustomEditText extends ConstraintLayout {
    public String hint;
    public EditText passwordEdit;
    public EditText tipsEdit;
    public ImageView showButton;

    public CustomEditText(Context context, AttributeSet attrs){
        super(context,attrs,0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,AttrIds.extraAttrs,0,0);
        hint = typedArray.getString(0);
        // The hint is read before recycling, since a recycled TypedArray must not be used again.
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.custom_edtit_text, this,true);
        passwordEdit = view.findViewById(R.id.edit_password);
        tipsEdit = view.findViewById(R.id.tips);
        showButton = view.findViewById(R.id.show);
        passwordEdit.setHint(hint);
        passwordEdit.addTextChangedListener(new ToggleButtonWatcher(this));
        tipsEdit.addTextChangedListener(new PlainTextSyncWatcher(this));
        showButton.setOnClickListener(new PasswordToggleListener(this));
    }

    public Editable getText(){
        return passwordEdit.getText();
    }

    public void setText(CharSequence text){
        passwordEdit.setText(text);
    }

}
