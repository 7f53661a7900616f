// Kept at its first path; it is in the refresh layout's package to reach the layout's protected members.
package com.scwang.smart.refresh.layout;

import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import java.util.Objects;

/**
 * Does nothing unless mState equals RefreshState.Refreshing and both mRefreshHeader and
 * mRefreshContent are set.
 */
public class FinishRefreshTask implements Runnable {

    public final SmartRefreshLayout refreshLayout;
    public final boolean noMoreData;

    public FinishRefreshTask(SmartRefreshLayout refreshLayout, boolean noMoreData) {
        this.refreshLayout = refreshLayout;
        this.noMoreData = noMoreData;
    }

    @Override
    public void run() {
        SmartRefreshLayout sr = refreshLayout;
        //Refreshing?
        if (sr.mState == RefreshState.Refreshing && sr.mRefreshHeader != null && sr.mRefreshContent != null) {
            // When there is no more data, mFooterNoMoreData is cleared and a RefreshFooter footer
            // gets setNoMoreData(false). A false return is only logged to stdout.
            if (noMoreData) {
                sr.mFooterNoMoreData = false;
                if (sr.mRefreshFooter instanceof RefreshFooter) {
                    boolean hasNoMoreData = ((RefreshFooter) sr.mRefreshFooter).setNoMoreData(false);
                    if (!hasNoMoreData) {
                        System.out.println(new StringBuilder("Footer:").append(sr.mRefreshFooter)
                                .append(" NoMoreData is not supported.(不支持NoMoreData，请使用ClassicsFooter或者自定义)")
                                .toString());
                    }
                }
            }
            refreshLayout.notifyStateChanged(RefreshState.RefreshFinish);
            int delayed = refreshLayout.mRefreshHeader.onFinish(refreshLayout, noMoreData);
            OnMultiListener listener = refreshLayout.mOnMultiListener;
            if (listener != null) {
                if (refreshLayout.mRefreshHeader instanceof RefreshHeader) {
                    RefreshHeader header = (RefreshHeader) refreshLayout.mRefreshHeader;
                    Objects.requireNonNull(listener);
                }
            }
            // An Integer.MAX_VALUE delay from onFinish skips all of the follow-up below.
            if (delayed < Integer.MAX_VALUE) {
                if (refreshLayout.mIsBeingDragged || refreshLayout.mNestedInProgress) {
                    long time = System.currentTimeMillis();
                    if (refreshLayout.mIsBeingDragged) {
                        // When mIsBeingDragged is set, a DOWN at mLastTouchY + mSpinner -
                        // 2*mTouchSlop and then a MOVE at mLastTouchY + mSpinner are passed
                        // through dispatchTouchEvent.
                        MotionEvent e = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, refreshLayout.mLastTouchX, refreshLayout.mLastTouchY + refreshLayout.mSpinner - refreshLayout.mTouchSlop * 2, 0);
                        refreshLayout.mTouchY = refreshLayout.mLastTouchY;
                        refreshLayout.mTouchSpinner = 0;
                        refreshLayout.mIsBeingDragged = false;
                        refreshLayout.dispatchTouchEvent(e);
                        e = MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, refreshLayout.mLastTouchX, refreshLayout.mLastTouchY + refreshLayout.mSpinner, 0);
                        refreshLayout.dispatchTouchEvent(e);
                    }
                    if (refreshLayout.mNestedInProgress) {
                        refreshLayout.mTotalUnconsumed = 0;
                        MotionEvent e = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, refreshLayout.mLastTouchX, refreshLayout.mLastTouchY, 0);
                        refreshLayout.dispatchTouchEvent(e);
                        refreshLayout.mNestedInProgress = false;
                        refreshLayout.mTouchSpinner = 0;
                    }
                }
                // Branches on the sign of mSpinner. Positive or negative starts the animator from
                // animSpinner with the onFinish delay. Zero calls moveSpinner(0, false) on mKernel
                // and then notifyStateChanged(None).
                final int startDelay = 0;
                if (sr.mSpinner > 0) {
                    ValueAnimator.AnimatorUpdateListener listener2 = null;
                    ValueAnimator valueAnimator = sr.animSpinner(startDelay, delayed, sr.mReboundInterpolator, sr.mReboundDuration);
                    if (refreshLayout.mEnableScrollContentWhenRefreshed) {
                        // The update listener is only added when
                        // mEnableScrollContentWhenRefreshed is set and animSpinner returned an
                        // animator.
                        listener2 = refreshLayout.mRefreshContent.scrollContentWhenFinished(sr.mSpinner);
                    }
                    if (valueAnimator != null && listener2 != null) {
                        valueAnimator.addUpdateListener(listener2);
                    }
                } else if (sr.mSpinner < 0) {
                    sr.animSpinner(startDelay, delayed, sr.mReboundInterpolator, sr.mReboundDuration);
                } else {
                    ((SmartRefreshLayout.RefreshKernelImpl) sr.mKernel).moveSpinner(0, false);
                    refreshLayout.notifyStateChanged(RefreshState.None);
                }
            }
        }
    }
}
