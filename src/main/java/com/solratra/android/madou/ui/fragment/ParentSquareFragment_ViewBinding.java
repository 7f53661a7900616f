/*
 * Looks up the tab layout, divider and pager of ParentSquareFragment by id and writes them into
 * its fields. It throws IllegalStateException if a view is missing or has the wrong type. unbind()
 * clears those fields and throws if called twice. No listeners are attached, so nothing else needs
 * releasing.
 */
package com.solratra.android.madou.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solratra.android.madou.R;

public class ParentSquareFragment_ViewBinding implements Unbinder {
  public ParentSquareFragment target;

  public ParentSquareFragment_ViewBinding(ParentSquareFragment target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.square_tab, "field 'mSlidingTabLayout'"), R.id.square_tab, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mDivider = Utils.findRequiredView(source, R.id.square_divider, "field 'mDivider'");
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.square_viewpager, "field 'mViewPager'"), R.id.square_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ParentSquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mDivider = null;
    target.mViewPager = null;
  }
}
