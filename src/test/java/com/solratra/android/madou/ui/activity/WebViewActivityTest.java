/*
 * Checks that AppUtils.openArticle starts WebViewActivity, whose toolbar shows the given title and
 * whose WebView loads the given URL, or loads nothing when the URL is null.
 */
package com.solratra.android.madou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.ui.AppUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewActivity open(String title, String url) {
        Application app = RuntimeEnvironment.getApplication();
        // Going through openArticle rather than a hand-built intent means the extras it writes are
        // exactly what the activity reads. 1003 and false are passed unchanged in both tests.
        AppUtils.openArticle(app, title, url, 1003, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
    }

    @Test
    public void anOpenedArticleShowsItsTitleAndLoadsItsUrl() {
        WebViewActivity activity = open("OkHttp 入门与实践", "https://articles.example/a/1003");
        assertEquals("OkHttp 入门与实践", activity.mToolbar.getTitle().toString());
        assertEquals("https://articles.example/a/1003", shadowOf(activity.mWebView).getLastLoadedUrl());
    }

    @Test
    public void withoutAUrlNothingIsLoaded() {
        WebViewActivity activity = open("服务协议", null);
        assertEquals("服务协议", activity.mToolbar.getTitle().toString());
        // With a null URL the title still shows, but no URL is ever loaded.
        assertNull(shadowOf(activity.mWebView).getLastLoadedUrl());
    }
}
