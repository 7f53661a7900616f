/*
 * Refresh-layout listener that fades the HomeFragment's mSecondFloor view to transparent once the
 * layout leaves the TwoLevel state.
 */
package app.home.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.solratra.android.madou.ui.fragment.HomeFragment;

public class HomeTwoLevelListener extends SimpleMultiListener {
  public final HomeFragment fragment;

  public HomeTwoLevelListener(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }

  @Override
  public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    // fade out the second floor when the previous state was TwoLevel
    if (oldState == RefreshState.TwoLevel) {
      // Alpha reaches 0 over 100 ms, but the view is neither hidden nor removed, and any other
      // transition leaves its alpha unchanged.
      this.fragment.mSecondFloor.animate().alpha(0.0f).setDuration(100L);
    }
  }
}
