/*
 * Preference row whose preview circle shows the app's theme color: each bind looks up the circle
 * in the row layout and sets both its fill and its border to that color.
 */
package com.solratra.android.madou.Custom;

import app.ui.AppUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.solratra.android.madou.R;

public final class IconPreference extends Preference {
    public MyColorCircleView colorView;

    public IconPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.item_icon_preference_preview);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        int color = AppUtils.getThemeColor(getContext());
        // colorView is reassigned on every bind and becomes null when the row has no view with
        // this id.
        this.colorView = holder.itemView != null?(MyColorCircleView) holder.itemView.findViewById(R.id.iv_preview):null;
        if(colorView!=null) colorView.setColor(color);
        if(colorView!=null) colorView.setBorder(color);
    }
}
