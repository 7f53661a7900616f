/*
 * Connects MeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores the text views, swipe layout and avatar in the fragment's fields, and attaches a click
 * listener to eight rows. Most listeners check AppUtils.isLoggedIn() and open either the feature
 * screen or LoginActivity. The about and join rows open web pages, and settings opens whatever the
 * login state. Each clickable view is kept in a field of this binding so unbind() can detach its
 * listener and drop the fragment's references; unbind() may run only once after construction.
 */
package com.solratra.android.madou.ui.fragment;

import app.ui.AppUtils;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solratra.android.madou.Custom.userimage.CustomUserAvatar;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.CollectActivity;
import com.solratra.android.madou.ui.activity.LoginActivity;
import com.solratra.android.madou.ui.activity.MeShareActivity;
import com.solratra.android.madou.ui.activity.RankActivity;
import com.solratra.android.madou.ui.activity.SettingActivity;
import com.solratra.android.madou.ui.activity.TodoActivity;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as already released.
   */
  public MeFragment target;

  /**
   * Clickable views are held here rather than in the fragment, so unbind() can remove the
   * listeners that capture the fragment.
   */
  public View meNameView;

  public View integralRankView;

  public View aboutView;

  public View collectView;

  public View settingView;

  public View articleView;

  public View todoView;

  public View joinView;

  /**
   * source must be the fragment's inflated root. Utils.findRequiredView throws
   * IllegalStateException when an id is missing, naming the field or method from its description.
   * castView throws when the view has another type.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.me_name, "field 'meName' and method 'MeName'");
    target.meName = Utils.castView(view, R.id.me_name, "field 'meName'", TextView.class);
    meNameView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // quick double tap acts once. When logged in, the name row shows the user name as a toast;
    // otherwise it opens the login screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (AppUtils.isLoggedIn()) {
          Toast.makeText(target.context, AppUtils.getLoginUserName(), Toast.LENGTH_SHORT).show();
        } else {
          target.startActivity(new Intent(target.getActivity(), LoginActivity.class));
        }
      }
    });
    target.meInfo = Utils.castView(Utils.findRequiredView(source, R.id.me_info, "field 'meInfo'"), R.id.me_info, "field 'meInfo'", TextView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.me_swipe, "field 'mSwipeRefreshLayout'"), R.id.me_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.me_integral_rank, "field 'mIntegralRank' and method 'IntegralRank'");
    // The cast result is discarded. It only checks that the row is a ViewGroup and throws
    // otherwise; the fragment gets no field for it.
    Utils.castView(view, R.id.me_integral_rank, "field 'mIntegralRank'", ViewGroup.class);
    integralRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent;
        if (AppUtils.isLoggedIn()) {
          intent = new Intent(target.getActivity(), RankActivity.class);
          // Rank and coin count are the current user's, as the me tab last loaded them.
          intent.putExtra("rank", target.rank);
          intent.putExtra("countcoin", target.coinCount);
          Log.e("Intent", target.rank + "; " + target.coinCount);
          // Only the logged-in branch adds FLAG_ACTIVITY_NEW_TASK; the login intent is started
          // without it.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
          intent = new Intent(target.getActivity(), LoginActivity.class);
        }
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_about, "field 'mMeAbout' and method 'MeAbout'");
    Utils.castView(view, R.id.me_about, "field 'mMeAbout'", ViewGroup.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens a fixed page and title through AppUtils, with no login check.
        AppUtils.openWebPage(target.context, "\u73a9Android", "https://www.wanandroid.com/");
      }
    });
    view = Utils.findRequiredView(source, R.id.me_collect, "field 'mMeCollect' and method 'MeCollect'");
    Utils.castView(view, R.id.me_collect, "field 'mMeCollect'", ViewGroup.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent;
        if (AppUtils.isLoggedIn()) {
          intent = new Intent(target.getActivity(), CollectActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
          intent = new Intent(target.getActivity(), LoginActivity.class);
        }
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting, "field 'mMeSetting' and method 'MeSetting'");
    Utils.castView(view, R.id.me_setting, "field 'mMeSetting'", ViewGroup.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other feature rows, settings has no login check.
        Intent intent = new Intent(target.getActivity(), SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_article, "field 'mMeArticle' and method 'MeArticle'");
    Utils.castView(view, R.id.me_article, "field 'mMeArticle'", ViewGroup.class);
    articleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent;
        if (AppUtils.isLoggedIn()) {
          intent = new Intent(target.getActivity(), MeShareActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
          intent = new Intent(target.getActivity(), LoginActivity.class);
        }
        target.startActivity(intent);
      }
    });
    target.mCircleUserImageView = Utils.castView(Utils.findRequiredView(source, R.id.user_imageView, "field 'mCircleUserImageView'"), R.id.user_imageView, "field 'mCircleUserImageView'", CustomUserAvatar.class);
    view = Utils.findRequiredView(source, R.id.me_todo, "method 'MeTodo'");
    todoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent;
        if (AppUtils.isLoggedIn()) {
          intent = new Intent(target.getActivity(), TodoActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
          intent = new Intent(target.getActivity(), LoginActivity.class);
        }
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_join, "method 'MeJoin'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppUtils.openWebPage(target.context, "WanAndroid\u2014\u2014Demo", "https://code.example/demo/demo-app");
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, because target is nulled before the fields are cleared.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meName = null;
    target.meInfo = null;
    target.mSwipeRefreshLayout = null;
    target.mCircleUserImageView = null;

    // Removing each listener releases the anonymous classes, which hold the fragment through
    // target.
    meNameView.setOnClickListener(null);
    meNameView = null;
    integralRankView.setOnClickListener(null);
    integralRankView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    articleView.setOnClickListener(null);
    articleView = null;
    todoView.setOnClickListener(null);
    todoView = null;
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
