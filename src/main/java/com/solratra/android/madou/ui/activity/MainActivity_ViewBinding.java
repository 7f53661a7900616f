/*
 * Fills MainActivity's two bound view fields from a source view and clears them again on unbind.
 */
package com.solratra.android.madou.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solratra.android.madou.Custom.loading.LoadingView;
import com.solratra.android.madou.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * findRequiredView throws when an id is missing and castView throws when the view has the wrong
   * type, so both fields are non-null once construction succeeds.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.navigation_bottom, "field 'mBottomNavigationView'"), R.id.navigation_bottom, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mLoadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;
    target.mLoadingView = null;
  }
}
