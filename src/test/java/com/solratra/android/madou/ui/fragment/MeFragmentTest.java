/*
 * Drives the me tab in a bare host activity against the server from StandInServer. It checks the
 * logged-out name label, logs in through the real login call, and announces the login with an
 * EventBus message. It then waits for the name and the coin-and-rank line, follows the rank click
 * into RankActivity with its extras, and finally announces a logout. setUp points CookieApiClient
 * at the server and empties the cookie store before each test, so no earlier login carries over.
 */
package com.solratra.android.madou.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import a.k.a.a.d.cookie.CookieApiClient;
import app.feed.page.LoginModel;
import app.ui.data.event.MessageEvent;
import com.blankj.utilcode.util.SPUtils;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.RankActivity;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        CookieApiClient.baseUrl = server.url();
        SPUtils.getInstance("cookie").clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 250 times, draining the main looper and sleeping 20 ms between checks, so
     * results posted back from background threads get handled; after roughly five seconds the
     * final assertion fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Builds a type 2 event whose origin says what happened: the test sends origin 1 with the user
     * name after logging in, and origin 2 with no message after logging out.
     */
    private static void post(int origin, String message) {
        MessageEvent event = new MessageEvent();
        event.type = 2;
        event.origin = origin;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    @Test
    public void theTabFollowsLoginAndShowsTheUsersCoinsAndRank() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment fragment = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("点击登录", fragment.meName.getText().toString());

        // blockingFirst waits for the login response, so the cookie is stored before the fragment
        // is told to refresh.
        new LoginModel().apiService.login("alice", "alice123").blockingFirst();
        post(1, "alice");
        waitFor(() -> fragment.meInfo.getText().toString().contains("320"));
        assertEquals("alice", fragment.meName.getText().toString());
        assertEquals("积分 320  排名 2", fragment.meInfo.getText().toString());

        host.findViewById(R.id.me_integral_rank).performClick();
        Intent rank = shadowOf(host).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("2", rank.getStringExtra("rank"));
        assertEquals("320", rank.getStringExtra("countcoin"));

        // The cookie store is emptied before the logout event is posted, so the state already
        // matches what the event announces.
        SPUtils.getInstance("cookie").clear();
        post(2, null);
        // Checked straight after posting, with no waitFor, so the label must already be back to
        // the logged-out text when post returns.
        assertEquals("点击登录", fragment.meName.getText().toString());
    }
}
