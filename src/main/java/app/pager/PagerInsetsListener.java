package app.pager;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager.widget.ViewPager;

import b.h.j.h0;
import b.h.j.r;
import b.h.j.z;

public class PagerInsetsListener implements r {

    public final Rect insetsRect;
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager vp) {
        pager = vp;
        insetsRect = new Rect();
    }

    @Override
    public h0 a(View v, h0 originalInsets) {
        h0 insets = z.e(v, originalInsets);
        if (insets.e()) {
            return insets;
        }

        // The Rect is reused on every call, so its values only hold within one call. It is seeded
        // from the insets, so the minimums below can only lower each side.
        final Rect parentInsetsRect = insetsRect;
        parentInsetsRect.left = insets.b();
        parentInsetsRect.top = insets.d();
        parentInsetsRect.right = insets.c();
        parentInsetsRect.bottom = insets.a();

        // Every child starts from the same insets, not from what earlier children returned. With
        // no children, the insets come back with their own values.
        for (int i = 0, N = pager.getChildCount(); i < N; i++) {
            h0 childInsets = insets;
            final View child = pager.getChildAt(i);
            final WindowInsets windowInsets;
            // Use the child's result where it differs and keep the smallest value on each side
            windowInsets = insets.g();
            if (windowInsets != null) {
                final WindowInsets childWindowInsets =
                        z.g_2.a(child, windowInsets);
                if (!childWindowInsets.equals(windowInsets)) {
                    childInsets = h0.i(childWindowInsets, child);
                }
            }
            parentInsetsRect.left = Math.min(childInsets.b(), parentInsetsRect.left);
            parentInsetsRect.top = Math.min(childInsets.d(), parentInsetsRect.top);
            parentInsetsRect.right = Math.min(childInsets.c(), parentInsetsRect.right);
            parentInsetsRect.bottom = Math.min(childInsets.a(), parentInsetsRect.bottom);
        }
        return insets.f(parentInsetsRect.left, parentInsetsRect.top, parentInsetsRect.right, parentInsetsRect.bottom);
    }
}
