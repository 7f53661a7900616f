package app.ui;

import app.lang.text.util.StringUtils;
import app.callback.CompositeListener;
import app.ui.refresh.layout.component.FooterComponent;
import app.ui.refresh.layout.component.HeaderComponent;
import app.ui.refresh.layout.easing.CubicBezier;
import app.ui.refresh.layout.state.ScrollState;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Objects;

/**
 * Does nothing unless y0 equals CubicBezier.Refreshing and both r0 and t0 are set.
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
        if (sr.y0 == CubicBezier.Refreshing && sr.r0 != null && sr.t0 != null) {
            // When there is no more data, S is cleared and a FooterComponent footer gets
            // setNoMoreData(false). A false return is only logged to stdout.
            if (noMoreData) {
                sr.S = false;
                if (sr.s0 instanceof FooterComponent) {
                    boolean hasNoMoreData = ((FooterComponent) sr.s0).setNoMoreData(false);
                    if (!hasNoMoreData) {
                        System.out.println(StringUtils.of("Footer:").append(sr.s0)
                                .append(" NoMoreData is not supported.(不支持NoMoreData，请使用ClassicsFooter或者自定义)")
                                .toString());
                    }
                }
            }
            refreshLayout.v(CubicBezier.RefreshFinish);
            int delayed = refreshLayout.r0.onFinish(refreshLayout, noMoreData);
            CompositeListener listener = refreshLayout.b0;
            if (listener != null) {
                if (refreshLayout.r0 instanceof HeaderComponent) {
                    HeaderComponent header = (HeaderComponent) refreshLayout.r0;
                    Objects.requireNonNull(listener);
                }
            }
            // An Integer.MAX_VALUE delay from onFinish skips all of the follow-up below.
            if (delayed < Integer.MAX_VALUE) {
                if (refreshLayout.o || refreshLayout.d0) {
                    long time = System.currentTimeMillis();
                    if (refreshLayout.o) {
                        // When o is set, a DOWN at l + c - 2*b_4 and then a MOVE at l + c are
                        // passed through a and b.
                        MotionEvent e = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, refreshLayout.k, refreshLayout.l + refreshLayout.c - refreshLayout.b_4 * 2, 0);
                        refreshLayout.j = refreshLayout.l;
                        refreshLayout.e = 0;
                        refreshLayout.o = false;
                        SmartRefreshLayout.a(refreshLayout, e);
                        e = MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, refreshLayout.k, refreshLayout.l + refreshLayout.c, 0);
                        SmartRefreshLayout.b(refreshLayout, e);
                    }
                    if (refreshLayout.d0) {
                        refreshLayout.c0 = 0;
                        MotionEvent e = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, refreshLayout.k, refreshLayout.l, 0);
                        SmartRefreshLayout.c(refreshLayout, e);
                        refreshLayout.d0 = false;
                        refreshLayout.e = 0;
                    }
                }
                // Branches on the sign of c. Positive or negative starts the animator from g with
                // the onFinish delay. Zero calls b(0, false) on w0 and then x().
                final int startDelay = 0;
                if (sr.c > 0) {
                    ValueAnimator.AnimatorUpdateListener listener2 = null;
                    ValueAnimator valueAnimator = sr.g(startDelay, delayed, sr.z_2, sr.g);
                    if (refreshLayout.O) {
                        // The update listener is only added when O is set and g returned an
                        // animator.
                        listener2 = ((ScrollState)refreshLayout.t0).createListener(sr.c);
                    }
                    if (valueAnimator != null && listener2 != null) {
                        valueAnimator.addUpdateListener(listener2);
                    }
                } else if (sr.c < 0) {
                    sr.g(startDelay, delayed, sr.z_2, sr.g);
                } else {
                    ((SmartRefreshLayout.j_2) sr.w0).b(0, false);
                    refreshLayout.x();
                }
            }
        }
    }
}
