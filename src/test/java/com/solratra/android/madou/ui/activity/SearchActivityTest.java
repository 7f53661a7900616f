/*
 * Exercises search end to end. SearchActivity loads hot keys, ignores a blank keyword, and puts a
 * real one at the head of the history kept by AppUtils. It then starts SearchResultActivity with
 * that keyword, and the results, their collect button and paging are checked. History is read and
 * written through the application context, so the history test can seed it before any activity
 * exists. A second test covers the ten-entry cap and per-row removal, and the third checks that
 * load-more appends without disturbing the first page.
 */
package com.solratra.android.madou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import a.k.a.a.d.cookie.CookieApiClient;
import app.data.items.ItemState;
import app.feed.page.CollectModelImpl;
import app.feed.page.LoginModel;
import app.ui.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.solratra.android.madou.R;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers the application with the blankj utility library, whose SPUtils tearDown uses
        // to clear the cookie store.
        Utils.init(app);
        server = StandInServer.start(0);
        CookieApiClient.baseUrl = server.url();
    }

    @After
    public void tearDown() {
        SPUtils.getInstance("cookie").clear();
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aSearchedKeywordHeadsTheHistoryAndItsResultsMatchIt() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Hot keys arrive asynchronously; the server's list yields five children.
        waitFor(() -> search.mHotKeys.getChildCount() == 5);

        // Whitespace only: the click must start no activity and store no history, so blank input
        // counts as empty.
        search.mSearchEdit.setText("  ");
        search.findViewById(R.id.search_button).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(AppUtils.getSearchHistory(app).isEmpty());

        search.mSearchEdit.setText("kotlin");
        search.findViewById(R.id.search_button).performClick();
        // The keyword heads both the stored history and the adapter's data after the same click,
        // so the visible list updates at once.
        assertEquals("kotlin", AppUtils.getSearchHistory(app).get(0));
        assertEquals("kotlin", search.historyAdapter.data.get(0));
        // The started intent carries the keyword under "keyword" and is reused to build the
        // results screen.
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals("kotlin", started.getStringExtra("keyword"));

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, started).setup().get();
        waitFor(() -> !results.articles.isEmpty());
        for (ItemState article : results.articles) {
            // Matching is checked case-insensitively, with the article title as the failure
            // message.
            assertTrue(article.title, article.title.toLowerCase().contains("kotlin"));
        }

        // The results screen was built while logged out; logging in only now means the collect tap
        // below must work without a reload.
        new LoginModel().apiService.login("alice", "alice123").blockingFirst();
        shadowOf(Looper.getMainLooper()).idle();
        results.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.result_collect).performClick();
        // After the row's checked flag is set, the server's newest collect entry must point at
        // that article's id.
        waitFor(() -> results.articles.get(0).checked);
        assertEquals(results.articles.get(0).id, new CollectModelImpl().apiService.getCollectList(0).blockingFirst().data.datas.get(0).originId);
    }

    @Test
    public void historyKeepsTenNewestFirstAndItsRemoveButtonDropsOneRow() throws Exception {
        // Saving k0..k11 exceeds the cap of ten, so k0 and k1 fall off. Saving k5 again moves it
        // to the front without a copy, giving k5, k11, k10, k9, k8, k7, k6, k4, k3, k2.
        for (int i = 0; i < 12; i++) {
            AppUtils.saveSearchHistory("k" + i, app);
        }
        AppUtils.saveSearchHistory("k5", app);
        List<String> history = AppUtils.getSearchHistory(app);
        assertEquals(10, history.size());
        assertEquals("k5", history.get(0));
        assertEquals("k11", history.get(1));
        assertEquals(1, history.stream().filter("k5"::equals).count());
        assertFalse(history.contains("k1"));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is k11; its remove button must drop exactly that entry, leaving nine, with the
        // adapter equal to storage.
        search.mHistoryList.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.history_remove).performClick();
        assertFalse(AppUtils.getSearchHistory(app).contains("k11"));
        assertEquals(9, AppUtils.getSearchHistory(app).size());
        assertEquals(AppUtils.getSearchHistory(app), search.historyAdapter.data);
    }

    @Test
    public void loadingMoreResultsKeepsTheFirstPageAndAddsTheNext() throws Exception {
        // The keyword matches at least two full pages of results.
        Intent started = new Intent(app, SearchResultActivity.class).putExtra("keyword", "入门与实践");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, started).setup().get();
        waitFor(() -> results.articles.size() == StandInServer.PAGE_SIZE);
        // The ids are copied now because articles is the same list that load-more appends to.
        List<Integer> firstPage = results.articles.stream().map(a -> a.id).collect(Collectors.toList());

        results.onLoadMore(results.mRefreshLayout);
        waitFor(() -> results.articles.size() == 2 * StandInServer.PAGE_SIZE);
        // The first PAGE_SIZE ids must be unchanged, so load-more appends rather than replacing or
        // reordering.
        assertEquals(firstPage, results.articles.subList(0, StandInServer.PAGE_SIZE).stream().map(a -> a.id).collect(Collectors.toList()));
    }
}
