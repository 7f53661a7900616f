/*
 * Checks that RankActivity shows the rank and coin total passed in its intent. It must fill its
 * list from the server's coin ranking in non-increasing coin order and page on with onLoadMore
 * until a page adds nothing. No login is needed: each test only points the base URL at a fresh
 * StandInServer and stops it afterwards.
 */
package com.solratra.android.madou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import a.k.a.a.d.cookie.CookieApiClient;
import app.feed.model.coin.CoinInfo;
import app.feed.page.RegisterModel;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        CookieApiClient.baseUrl = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 250 rounds, idling the main looper and sleeping 20 ms each, then asserts the
     * condition.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void listsUsersInCoinOrderAndPagesOn() throws Exception {
        // PAGE_SIZE new users on top of the accounts the server already ranks first push the
        // ranking past one page. The first load fills PAGE_SIZE rows and the second adds the last
        // 3.
        for (int i = 0; i < StandInServer.PAGE_SIZE; i++) {
            new RegisterModel().apiService.register("user" + i, "pw12345", "pw12345").blockingFirst();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)
                .putExtra("rank", "2").putExtra("countcoin", "320");
        RankActivity activity = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        assertEquals("我的排名 2  积分 320", activity.mMine.getText().toString());
        // Holding the adapter's own list lets the lambdas below see rows appended later.
        List<CoinInfo.Coin> coins = activity.mAdapter.coins;
        waitFor(() -> coins.size() == StandInServer.PAGE_SIZE);
        assertEquals(View.GONE, activity.mLoading.getVisibility());
        assertEquals("bob", coins.get(0).username);
        assertEquals("alice", coins.get(1).username);
        assertEquals("carol", coins.get(2).username);

        // onLoadMore is called directly with the refresh layout rather than triggered by
        // scrolling.
        activity.onLoadMore(activity.mRefreshLayout);
        waitFor(() -> coins.size() == StandInServer.PAGE_SIZE + 3);
        // The check runs over both pages, so the order must also hold across the page boundary.
        for (int i = 1; i < coins.size(); i++) {
            assertTrue(coins.get(i - 1).coinCount >= coins.get(i).coinCount);
        }
        activity.onLoadMore(activity.mRefreshLayout);
        // The hit for page 3 shows the request reached the server. The extra idle then runs any
        // result posted to the main thread before the size is checked unchanged.
        waitFor(() -> server.hits.containsKey("/coin/rank/3/json"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StandInServer.PAGE_SIZE + 3, coins.size());
    }
}
