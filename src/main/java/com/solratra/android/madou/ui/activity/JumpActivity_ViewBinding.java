/*
 * Binds JumpActivity's layout views to its fields by resource id and clears them again on unbind.
 * The constructor looks up each id in the source view and casts it to the field's type; mV is kept
 * as a plain View. unbind can run only once, because it nulls target and a second call throws.
 */
package com.solratra.android.madou.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solratra.android.madou.R;

public class JumpActivity_ViewBinding implements Unbinder {
  public JumpActivity target;

  /**
   * Every lookup is required, so a layout lacking one of these ids fails here with the field named
   * in the message.
   */
  public JumpActivity_ViewBinding(JumpActivity target, View source) {
    this.target = target;
    target.mLl_back = Utils.castView(Utils.findRequiredView(source, R.id.mLl_back, "field 'mLl_back'"), R.id.mLl_back, "field 'mLl_back'", LinearLayout.class);
    target.mLl_home = Utils.castView(Utils.findRequiredView(source, R.id.mLl_home, "field 'mLl_home'"), R.id.mLl_home, "field 'mLl_home'", LinearLayout.class);
    target.mLl_go = Utils.castView(Utils.findRequiredView(source, R.id.mLl_go, "field 'mLl_go'"), R.id.mLl_go, "field 'mLl_go'", LinearLayout.class);
    target.mLl_refresh = Utils.castView(Utils.findRequiredView(source, R.id.mLl_refresh, "field 'mLl_refresh'"), R.id.mLl_refresh, "field 'mLl_refresh'", LinearLayout.class);
    target.mLl_menu = Utils.castView(Utils.findRequiredView(source, R.id.mLl_menu, "field 'mLl_menu'"), R.id.mLl_menu, "field 'mLl_menu'", LinearLayout.class);
    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.mWebView, "field 'mWebView'"), R.id.mWebView, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar1, "field 'progressBar'"), R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.mV = Utils.findRequiredView(source, R.id.mV, "field 'mV'");
  }

  @Override
  public void unbind() {
    JumpActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl_back = null;
    target.mLl_home = null;
    target.mLl_go = null;
    target.mLl_refresh = null;
    target.mLl_menu = null;
    target.mWebView = null;
    target.progressBar = null;
    target.mV = null;
  }
}
