package com.solratra.android.madou.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solratra.android.madou.R;

import app.ui.AppUtils;

/**
 * Shows the page of the "url" extra in a WebView, with the "title" extra in the toolbar; back
 * closes it.
 */
public class WebViewActivity extends AppCompatActivity {
    public Toolbar mToolbar;
    public WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mToolbar = findViewById(R.id.webview_toolbar);
        mWebView = findViewById(R.id.webview);
        mToolbar.setTitle(getIntent().getStringExtra("title"));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Pages that need scripts would not work without this.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Without a url there is nothing to load; the screen still opens with its title.
        String url = getIntent().getStringExtra("url");
        // isEmpty covers both a missing extra (null) and an empty string.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
