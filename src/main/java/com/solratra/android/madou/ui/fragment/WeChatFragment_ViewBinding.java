/*
 * Binds a WeChatFragment's tab strip, divider and ViewPager from the inflated layout by id. unbind
 * nulls those fields, and a second call throws.
 */
package com.solratra.android.madou.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solratra.android.madou.R;

public class WeChatFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  public WeChatFragment fragment;

  public WeChatFragment_ViewBinding(WeChatFragment fragment, View view) {
    this.fragment = fragment;

    fragment.mSlidingTabLayout = Utils.castView(Utils.findRequiredView(view, R.id.wechat_tab, "field 'mSlidingTabLayout'"), R.id.wechat_tab,
            "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // The divider needs no cast because its field is a plain View.
    fragment.mDivider = Utils.findRequiredView(view, R.id.wechat_divider, "field 'mDivider'");
    fragment.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.wechat_viewpager, "field 'mViewPager'"), R.id.wechat_viewpager,
            "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WeChatFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the binding no longer holds the fragment even if a later line fails.
    this.fragment = null;

    fragment.mSlidingTabLayout = null;
    fragment.mDivider = null;
    fragment.mViewPager = null;
  }
}
