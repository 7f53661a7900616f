// Kept at its first path; it is in the refresh layout's package to reach the layout's protected members.
package com.scwang.smart.refresh.layout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class TwoLevelAnimatorListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout.RefreshKernelImpl refreshHandler;

    public TwoLevelAnimatorListener(SmartRefreshLayout.RefreshKernelImpl handler) {
        super();
        refreshHandler = handler;
    }

    /**
     * When the animation ends, RefreshState.TwoLevel is passed to setState on mKernel of
     * refreshHandler's layout.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ((SmartRefreshLayout.RefreshKernelImpl) ((SmartRefreshLayout) refreshHandler.getRefreshLayout()).mKernel).setState(RefreshState.TwoLevel);
    }
}
