/*
 * ViewPager page-change listener tied to a ParentSquareFragment. The scroll callbacks are empty,
 * and onPageSelected only checks that the fragment is non-null, ignoring the position.
 */
package app.home.listeners;

import androidx.viewpager.widget.ViewPager;

import com.solratra.android.madou.ui.fragment.ParentSquareFragment;

import java.util.Objects;

public class ParentSquareFragmentPageListener implements ViewPager.OnPageChangeListener {
  public final ParentSquareFragment fragment;

  @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
  public void onPageScrolled(int position, float offset, int offsetPixels) {}

  @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
  public void onPageScrollStateChanged(int state) {}

  @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
  public void onPageSelected(int position) {
    // A null fragment throws NullPointerException on each page selection.
    Objects.requireNonNull(fragment);
  }

  public ParentSquareFragmentPageListener(ParentSquareFragment fragment) {
    this.fragment = fragment;
  }
}
