package app.anim;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.wrapper.RefreshContentWrapper;
import app.callback.ScrollTarget;

/**
 * Maps the app bar's vertical offset onto two flags of the RefreshContentWrapper target.
 */
public final class ScrollOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ScrollTarget target;

    public ScrollOffsetListener(ScrollTarget scrollTarget) {
        // The target must be a RefreshContentWrapper or the cast in the callback throws.
        target = scrollTarget;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ScrollTarget scrollTarget = this.target;
        boolean collapsed = true;
        // Offset is 0 when fully expanded and negative while scrolling up.
        boolean expanded = verticalOffset >= 0;
        // Collapsed once the offset reaches minus the total scroll range, e.g. -200 with range
        // 200.
        if (appBarLayout.getTotalScrollRange() + verticalOffset > 0) {
            collapsed = false;
        }
        ((RefreshContentWrapper) scrollTarget).onCoordinatorUpdate(expanded, collapsed);
    }
}
