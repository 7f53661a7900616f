package app.ui;

import app.ui.refresh.layout.easing.CubicBezier;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TwoLevelAnimatorListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout.j_2 refreshHandler;

    public TwoLevelAnimatorListener(SmartRefreshLayout.j_2 handler) {
        super();
        refreshHandler = handler;
    }

    /**
     * When the animation ends, CubicBezier.TwoLevel is passed to d on w0 of refreshHandler.this$0.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ((SmartRefreshLayout.j_2) refreshHandler.this$0.w0).d(CubicBezier.TwoLevel);
    }
}
