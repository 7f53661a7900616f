package app.anim;

import com.google.android.material.appbar.AppBarLayout;

import a.j.a.a.i.ScrollState;
import app.callback.ScrollTarget;

/**
 * Maps the app bar's vertical offset onto two flags of the ScrollState target.
 */
public final class ScrollOffsetListener implements AppBarLayout.b_2 {
    public final ScrollTarget target;

    public ScrollOffsetListener(ScrollTarget scrollTarget) {
        // The target must be a ScrollState or the cast in the callback throws.
        target = scrollTarget;
    }

    @Override
    public void a(AppBarLayout appBarLayout, int i) {
        ScrollTarget scrollTarget = this.target;
        boolean z = true;
        // Offset is 0 when fully expanded and negative while scrolling up.
        boolean z2 = i >= 0;
        // Collapsed once the offset reaches minus the total scroll range, e.g. -200 with range
        // 200.
        if (appBarLayout.getTotalScrollRange() + i > 0) {
            z = false;
        }
        ((ScrollState) scrollTarget).isExpanded = z2;
        ((ScrollState) scrollTarget).isCollapsed = z;
    }
}
