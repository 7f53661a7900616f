package app.home.listeners;

import com.solratra.android.madou.ui.fragment.HomeFragment;

/**
 * Refresh-state listener that hides the second floor view when a refresh leaves the TwoLevel
 * state.
 */
public class HomeTwoLevelListener extends a.j.a.a.k.e_2 {
  public final HomeFragment fragment;

  public HomeTwoLevelListener(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }

  @Override
  public void a(a.j.a.a.e.i_2 refreshLayout, a.j.a.a.f.b_2 oldState, a.j.a.a.f.b_2 newState) {
    // fade out the second floor when the previous state was TwoLevel
    if (oldState == a.j.a.a.f.b_2.TwoLevel) {
      // Fades over 100 ms only; the view stays laid out at zero alpha.
      this.fragment.mSecondFloor.animate().alpha(0.0f).setDuration(100L);
    }
  }
}
