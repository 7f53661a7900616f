/*
 * Sends a user-entered title and link through addUserArticle. share checks both trimmed fields,
 * disables the button, and runs the request on the io scheduler with the result handled on the
 * main thread. On errorCode 0 it posts bus events of types 7 and 16 from origin 12, then closes.
 * Any error re-enables the button and shows a toast. The request's Disposable is kept so that
 * onDestroy can dispose it while the call is still running.
 */
package com.solratra.android.madou.ui.activity;

import a.k.a.a.d.base.BaseActivity;
import a.k.a.a.d.presenter.Presenter;
import app.feed.page.SquareModelImpl;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;
import app.util.android.common.ToastUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.solratra.android.madou.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享文章: a title and a link posted to the square; on success the square and "my shares" reload
 * and the screen closes.
 */
public class ShareArticleActivity extends BaseActivity {
    public Toolbar mToolbar;
    public EditText mTitle;
    public EditText mLink;
    public Button mSubmit;
    /**
     * Null until the first submit; only the latest request is kept.
     */
    public Disposable request;

    @Override
    public int getLayoutId() {
        return R.layout.square_share_activity;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar = findViewById(R.id.square_share_toolbar);
        mTitle = findViewById(R.id.square_share_title);
        mLink = findViewById(R.id.square_share_link);
        mSubmit = findViewById(R.id.square_share_submit);

        mToolbar.setTitle(R.string.square_share_title);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        getWindow().setStatusBarColor(AppUtils.getThemeColor(this));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSubmit.setOnClickListener(v -> share());
    }

    public void share() {
        // Trimmed, so a field holding only spaces counts as empty.
        String title = mTitle.getText().toString().trim();
        String link = mLink.getText().toString().trim();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(link)) {
            ToastUtil.show(getString(R.string.author_link_empty));
            return;
        }
        // Disabled while the request runs so a second tap cannot send it again; both result
        // branches turn it back on.
        mSubmit.setEnabled(false);
        // A new SquareModelImpl is made for each submit only to reach its API service.
        request = new SquareModelImpl().apiService.addUserArticle(title, link)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mSubmit.setEnabled(true);
                    if (result.errorCode != 0) {
                        ToastUtil.show(result.errorMsg);
                        return;
                    }
                    // One event for each type, both sent before finish closes the screen.
                    post(7);
                    post(16);
                    ToastUtil.show("分享成功");
                    finish();
                }, error -> {
                    mSubmit.setEnabled(true);
                    ToastUtil.show("分享失败");
                });
    }

    /** Tells that screen its list changed. */
    public void post(int type) {
        MessageEvent event = new MessageEvent();
        event.type = type;
        // Every event from this screen carries origin 12.
        event.origin = 12;
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when nothing was submitted; disposing also keeps a late result from reaching a
        // screen that is gone.
        if (request != null) {
            request.dispose();
        }
    }
}
