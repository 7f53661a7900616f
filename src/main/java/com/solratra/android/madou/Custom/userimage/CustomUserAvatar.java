/*
 * Draws a filled circle across the shorter side of the view, with the initial from getInitial
 * centred on it in white. setName stores the name and asks for a redraw.
 */
package com.solratra.android.madou.Custom.userimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.ui.AppUtils;

/**
 * A round avatar in the theme colour showing the first letter of the user's name (empty when no
 * name is set).
 */
public class CustomUserAvatar extends View {
    public String name;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomUserAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setName(String name) {
        this.name = name;
        invalidate();
    }

    public String getInitial() {
        // A null or empty name gives an empty string. Otherwise it returns the first char,
        // upper-cased with the default locale; "madou" gives "M".
        return TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        // The theme colour is read on every draw, so a theme change shows at the next invalidate.
        circlePaint.setColor(AppUtils.getThemeColor(getContext()));
        canvas.drawCircle(cx, cy, r, circlePaint);
        // The text size equals the radius, which is half the shorter side.
        textPaint.setTextSize(r);
        // ascent is negative, so subtracting the average of ascent and descent moves the baseline
        // down and centres the glyphs. For example, ascent -30 and descent 8 put the baseline at
        // cy + 11.
        canvas.drawText(getInitial(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
