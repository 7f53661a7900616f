/*
 * Draws a circle filled with the current color and outlined with the border color, or a grid
 * drawable in place of the fill when the color is 0. Setters update the paint and the matching int
 * field together and then invalidate, so the next onDraw picks up the change. The grid drawable is
 * loaded when first needed and dropped on detach.
 */
package com.solratra.android.madou.Custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solratra.android.madou.R;

public final class MyColorCircleView extends View {

    public final int borderWidth;
    public final android.graphics.Paint borderPaint = new android.graphics.Paint();
    public final android.graphics.Paint fillPaint   = new android.graphics.Paint();
    public android.graphics.drawable.Drawable gridDrawable;
    public       int                          color;
    public       int                          border;

    public MyColorCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context viewContext = this.getContext();
        Resources resources = viewContext.getResources();
        this.borderWidth = resources.getDimensionPixelSize(R.dimen.color_circle_view_border);
        // Clears the skip-drawing flag so onDraw is called for this view.
        this.setWillNotDraw(false);
        this.borderPaint.setStyle(android.graphics.Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(-16777216);
        this.borderPaint.setStrokeWidth((float) this.borderWidth);
        this.fillPaint.setStyle(android.graphics.Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(-12303292);
        this.color = -12303292;
        this.border = -16777216;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fully transparent color is shown as a grid instead of a filled circle.
        if(this.color == 0) {
            if(this.gridDrawable == null) {
                Context context = this.getContext();
                this.gridDrawable = ContextCompat.getDrawable(context, R.drawable.transparentgrid);
            }

            Drawable drawable = this.gridDrawable;
            if(drawable != null) {
                drawable.setBounds(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
            }

            drawable = this.gridDrawable;
            if(drawable != null) {
                drawable.draw(canvas);
            }
        } else {
            // The radius is half the width minus borderWidth: width 100 and borderWidth 4 give
            // center 50 and radius 46, and the stroke centered on that radius spans 44 to 48.
            canvas.drawCircle((float) this.getMeasuredWidth() / 2.0F, (float) this.getMeasuredHeight() / 2.0F, (float) this.getMeasuredWidth() / 2.0F - this.borderWidth, this.fillPaint);
        }

        canvas.drawCircle((float) this.getMeasuredWidth() / 2.0F, (float) this.getMeasuredHeight() / 2.0F, (float) this.getMeasuredWidth() / 2.0F - this.borderWidth, this.borderPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is measured under the same constraint as the width, matching the width-based
        // radius used in onDraw.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
        this.fillPaint.setColor(color);
        this.invalidate();
    }

    public final int getBorder() {
        return this.border;
    }

    public final void setBorder(int border) {
        this.border = border;
        this.borderPaint.setColor(border);
        this.invalidate();
    }

    public final void setView(int color) {
        this.setColor(color);
        this.setBorder(color);
    }

    public final void setViewSelect(int color) {
        this.setColor(color);
        // This is the same value the constructor uses as the initial fill color.
        this.setBorder(-12303292);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Because the drawable is released here, a reattached view reloads it on its next draw
        // with color 0.
        this.gridDrawable = null;
    }
}
