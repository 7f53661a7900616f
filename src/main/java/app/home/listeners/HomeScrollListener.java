/*
 * Scroll listener bound at construction to a HomeFragment and an int position. Its onScrollChange
 * body is empty, so no code here reads either captured field.
 */
package app.home.listeners;

import androidx.core.widget.NestedScrollView;

import com.solratra.android.madou.ui.fragment.HomeFragment;

public final class HomeScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final HomeFragment fragment;
    public final int position;

    public HomeScrollListener(HomeFragment homeFragment, int position) {
        this.fragment = homeFragment;
        this.position = position;
    }

    /**
     * No screen registers this listener, so a scroll changes nothing.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
