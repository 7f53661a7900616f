/*
 * Click handler that sends the user to ShareArticleActivity when AppUtils.isLoggedIn() is true,
 * and to LoginActivity otherwise.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.solratra.android.madou.ui.activity.LoginActivity;
import com.solratra.android.madou.ui.activity.ShareArticleActivity;
import com.solratra.android.madou.ui.fragment.HomeSquareFragment;

import java.util.Objects;

import app.ui.AppUtils;

public final class HomeSquareShareClickListener implements View.OnClickListener {
  public final HomeSquareFragment fragment;

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // A null fragment throws here, before any Intent is built.
    Objects.requireNonNull(fragment);
    Intent intent;
    if (AppUtils.isLoggedIn()) {
      intent = new Intent(fragment.context, ShareArticleActivity.class);
    } else {
      intent = new Intent(fragment.context, LoginActivity.class);
    }
    // The new-task flag comes after the branch, so it is added for both targets.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    fragment.startActivity(intent);
  }

  public HomeSquareShareClickListener(HomeSquareFragment fragment) {
    this.fragment = fragment;
  }
}
