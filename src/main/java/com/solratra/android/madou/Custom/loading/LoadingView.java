/*
 * Draws a mark made of four line segments and animates it in a loop of eight 200 ms stages, using
 * one ValueAnimator that restarts itself each time a stage ends. onSizeChanged builds the segment
 * geometry from the view size. A start asked for before the first size is held in pendingStart
 * until that point. When a stage ends, status moves to the next stage, and the update listener
 * gets this view. Hiding the view sets LOADING_COMPLETE and cancels the animator, which ends the
 * loop.
 */
package com.solratra.android.madou.Custom.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.AppUtils;
import app.ui.loading.LoadingAnimatorListener;
import app.ui.loading.LoadingSegment;

/**
 * A loading mark drawn as four strokes that grow one after another and then retract, for as long
 * as the view is shown. LoadingAnimatorListener moves the strokes on every frame.
 */
public class LoadingView extends View {
    /**
     * Order matters here. startLoading steps by ordinal through the first eight values and wraps
     * to MID_LOADING. LOADING_COMPLETE must stay last, because it is the idle value that the
     * stepping never reaches.
     */
    public enum Status {
        MID_LOADING, FIRST_LOADING, SECOND_LOADING, THIRD_LOADING,
        FIRST_DISMISS, SECOND_DISMISS, THIRD_DISMISS, MID_DISMISS, LOADING_COMPLETE
    }

    /**
     * Stays LOADING_COMPLETE until startLoading runs, and returns to it once the view is hidden.
     */
    public Status status = Status.LOADING_COMPLETE;
    /**
     * Entries are null until the first onSizeChanged. onDraw skips null entries, and startLoading
     * checks segments[0] to tell whether the view has a size yet.
     */
    public LoadingSegment[] segments = new LoadingSegment[4];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each startLoading replaces this animator. End callbacks compare the animator that ended with
     * this field, so callbacks from an animator that has since been replaced do nothing.
     */
    public ValueAnimator animator;
    /** Set when loading was asked for before the view had a size; the first layout starts it. */
    public boolean pendingStart;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The 3 dp stroke width and the theme colour are read once here, so a later theme change
        // does not reach this view.
        paint.setStrokeWidth(AppUtils.dp2px(context, 3));
        paint.setColor(AppUtils.getThemeColor(context));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses integer division on the shorter side. For a 200 x 120 view, cx = 100, cy = 60 and r
        // = 30, so the mark reaches 30 px out from the centre in each direction.
        int cx = w / 2, cy = h / 2, r = Math.min(w, h) / 4;
        // The three coordinate pairs lie on a horizontal line through the centre, from cx - r to
        // cx + r. The next three segments are vertical, spanning cy - r to cy + r at the left
        // edge, the centre and the right edge.
        segments[0] = new LoadingSegment(cx, cy, cx - r, cy, cx + r, cy);
        segments[1] = new LoadingSegment(cx - r, cy, cx - r, cy - r, cx - r, cy + r);
        segments[2] = new LoadingSegment(cx, cy, cx, cy - r, cx, cy + r);
        segments[3] = new LoadingSegment(cx + r, cy, cx + r, cy - r, cx + r, cy + r);
        // Runs a start that was asked for before layout. A later size change rebuilds the segments
        // but does not restart an animation that is already running.
        if (pendingStart) {
            startLoading();
        }
    }

    /** Starts the stroke animation from the first stage; it runs until the view is hidden. */
    public void startLoading() {
        if (animator != null) {
            animator.cancel();
        }
        status = Status.MID_LOADING;
        // One sweep from 0 to 1 per stage, 200 ms each, so a full eight-stage cycle takes 1.6 s.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new LoadingAnimatorListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops the loop in three cases: the callback comes from an animator that has been
                // replaced, the view is no longer visible, or onVisibilityChanged has already
                // marked loading complete.
                if (animation != animator || getVisibility() != VISIBLE || status == Status.LOADING_COMPLETE) {
                    return;
                }
                Status[] stages = Status.values();
                // Taking the ordinal modulo eight (nine values minus LOADING_COMPLETE) keeps the
                // step inside the loop. After MID_DISMISS, ordinal 7, comes (7 + 1) % 8 = 0, which
                // is MID_LOADING.
                status = stages[(status.ordinal() + 1) % (stages.length - 1)];
                // Restarting the same animator from its own end callback plays the next stage with
                // the same listeners still attached.
                animator.start();
            }
        });
        // Until the view has a size the segments do not exist. The animator is only prepared here,
        // and onSizeChanged calls startLoading again.
        pendingStart = segments[0] == null;
        if (!pendingStart) {
            animator.start();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // status must be set before cancel. Cancelling a running animator calls onAnimationEnd,
        // which would otherwise start the next stage. Clearing pendingStart also stops a later
        // first layout from starting the animation.
        if (visibility != VISIBLE && animator != null) {
            pendingStart = false;
            status = Status.LOADING_COMPLETE;
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws two lines per segment, from its origin to each endpoint; null entries before the
        // first layout are skipped.
        for (LoadingSegment s : segments) {
            if (s != null) {
                canvas.drawLine(s.originX, s.originY, s.firstX, s.firstY, paint);
                canvas.drawLine(s.originX, s.originY, s.secondX, s.secondY, paint);
            }
        }
    }
}
