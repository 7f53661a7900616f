/*
 * Writes the tab layout, divider and pager of ProjectFragment into its fields by id. A missing or
 * wrongly typed view makes Utils throw IllegalStateException. unbind() nulls target first and then
 * the three fields, so a second call throws. No click listeners are set here.
 */
package com.solratra.android.madou.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solratra.android.madou.R;

public class ProjectFragment_ViewBinding implements Unbinder {
  public ProjectFragment target;

  public ProjectFragment_ViewBinding(ProjectFragment target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.project_tab, "field 'mSlidingTabLayout'"), R.id.project_tab, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mDivider = Utils.findRequiredView(source, R.id.project_divider, "field 'mDivider'");
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.project_viewpager, "field 'mViewPager'"), R.id.project_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mDivider = null;
    target.mViewPager = null;
  }
}
