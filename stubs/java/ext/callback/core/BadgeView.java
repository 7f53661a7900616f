// Stand-in for the badge view library the app used, not served here.
package ext.callback.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A number in white on a solid red circle, placed over the top-end corner of a target view,
 * moved in from that corner by the gravity offset.
 */
public class BadgeView extends TextView implements CallbackHolder {
    /** When true the badge follows a drag and springs back on release. */
    public boolean draggable;
    /** Drag-state listener (the listener type declares no callbacks). */
    public Callbacks.Listener dragStateListener;

    private int badgeNumber;
    private int offsetX;
    private int offsetY;
    private float downX;
    private float downY;

    public BadgeView(Context context) {
        super(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        setBackground(circle);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int pad = dp(3);
        setPadding(pad, pad, pad, pad);
        setVisibility(GONE);
    }

    @Override
    public BadgeView bindTarget(View target) {
        ViewParent old = getParent();
        if (old instanceof ViewGroup) {
            ((ViewGroup) old).removeView(this);
        }
        ViewGroup host = target instanceof ViewGroup ? (ViewGroup) target
                : target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
        if (host != null) {
            host.addView(this, makeParams());
        }
        return this;
    }

    @Override
    public BadgeView setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = Math.round(isDpValue ? dpF(x) : x);
        offsetY = Math.round(isDpValue ? dpF(y) : y);
        if (getParent() != null) {
            setLayoutParams(makeParams());
        }
        return this;
    }

    @Override
    public BadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        setText(String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    private FrameLayout.LayoutParams makeParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        lp.topMargin = offsetY;
        lp.rightMargin = offsetX;
        lp.setMarginEnd(offsetX);
        return lp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keep it a circle: as wide as high at least.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate().translationX(0).translationY(0).start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float dpF(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private int dp(float value) {
        return Math.round(dpF(value));
    }
}
