/*
 * Computes the window insets a ViewPager passes on after its pages have seen them. The pager's own
 * default handling runs first. Then every child page is offered the full remaining insets, and the
 * returned system window insets take the smallest value on each side across the pager and all of
 * its children. The result is built in one Rect held by the listener and reused on each call.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {

    public final Rect insetsRect;
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager vp) {
        pager = vp;
        insetsRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        // Lets the view apply its default inset handling first; if that consumes everything, there
        // is nothing left to offer the pages.
        WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(v, originalInsets);
        if (insets.isConsumed()) {
            return insets;
        }

        final Rect parentInsetsRect = insetsRect;
        parentInsetsRect.left = insets.getSystemWindowInsetLeft();
        parentInsetsRect.top = insets.getSystemWindowInsetTop();
        parentInsetsRect.right = insets.getSystemWindowInsetRight();
        parentInsetsRect.bottom = insets.getSystemWindowInsetBottom();

        for (int i = 0, N = pager.getChildCount(); i < N; i++) {
            WindowInsetsCompat childInsets = insets;
            final View child = pager.getChildAt(i);
            final WindowInsets windowInsets;
            // Use the child's result where it differs and keep the smallest value on each side
            windowInsets = insets.toWindowInsets();
            // toWindowInsets can return null where platform insets are unavailable; then the child
            // is not dispatched to, and the minimum keeps the pager's own values.
            if (windowInsets != null) {
                final WindowInsets childWindowInsets =
                        child.dispatchApplyWindowInsets(windowInsets);
                if (!childWindowInsets.equals(windowInsets)) {
                    childInsets = WindowInsetsCompat.toWindowInsetsCompat(childWindowInsets);
                }
            }
            // Example: a pager top inset of 48 and a child that returns top 0 give 0 here, and
            // later children cannot raise it again.
            parentInsetsRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), parentInsetsRect.left);
            parentInsetsRect.top = Math.min(childInsets.getSystemWindowInsetTop(), parentInsetsRect.top);
            parentInsetsRect.right = Math.min(childInsets.getSystemWindowInsetRight(), parentInsetsRect.right);
            parentInsetsRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), parentInsetsRect.bottom);
        }
        return insets.replaceSystemWindowInsets(parentInsetsRect.left, parentInsetsRect.top, parentInsetsRect.right, parentInsetsRect.bottom);
    }
}
