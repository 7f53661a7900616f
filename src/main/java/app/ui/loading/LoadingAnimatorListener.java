/*
 * On each animation frame, turns the animated fraction into new end points for the loading view's
 * current segment and then redraws. The fraction is reversed during dismiss stages, and the view's
 * status selects which of its segments moves.
 */
package app.ui.loading;

import android.animation.ValueAnimator;

import com.solratra.android.madou.Custom.loading.LoadingView;

public final class LoadingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingView loadingView;
    public LoadingAnimatorListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = animation.getAnimatedFraction();
        LoadingView.Status state = loadingView.status;
        // For any DISMISS status the value runs from 1 down to 0, so the segment shrinks back
        // toward its origin.
        if (state == LoadingView.Status.FIRST_DISMISS || state == LoadingView.Status.SECOND_DISMISS || state == LoadingView.Status.THIRD_DISMISS || state == LoadingView.Status.MID_DISMISS) {
            value = 1.0f - value;
        }
        // Pick the segment that belongs to the current loading / dismiss stage
        LoadingSegment[] segments = loadingView.segments;
        // segments[0] is also used for any status not listed below, and the array needs at least
        // four entries for the THIRD stages.
        LoadingSegment segment = segments[0];
        if (state == LoadingView.Status.MID_LOADING || state == LoadingView.Status.MID_DISMISS) {
            segment = segments[0];
        } else if (state == LoadingView.Status.FIRST_LOADING || state == LoadingView.Status.FIRST_DISMISS) {
            segment = segments[1];
        } else if (state == LoadingView.Status.SECOND_LOADING || state == LoadingView.Status.SECOND_DISMISS) {
            segment = segments[2];
        } else if (state == LoadingView.Status.THIRD_LOADING || state == LoadingView.Status.THIRD_DISMISS) {
            segment = segments[3];
        } else if (state == LoadingView.Status.LOADING_COMPLETE) {
            loadingView.invalidate();
            return;
        }
        // Interpolate both moving ends from the origin towards their targets
        int originX = segment.originX;
        float startX = originX;
        // Each coordinate is origin plus value times distance, truncated to int: origin 10, end
        // 110 and fraction 0.25 give 35, and in a dismiss stage the same fraction becomes 0.75 and
        // gives 85.
        segment.firstX = (int) ((segment.firstEndX - originX) * value + startX);
        int originY = segment.originY;
        float startY = originY;
        segment.firstY = (int) ((segment.firstEndY - originY) * value + startY);
        segment.secondX = (int) ((segment.secondEndX - originX) * value + startX);
        segment.secondY = (int) (value * (segment.secondEndY - originY) + startY);
        loadingView.invalidate();
    }
}
