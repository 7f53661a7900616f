/*
 * Runs MainActivity against a StandInServer. It covers the agreement dialog on first start, tab
 * switching through the bottom navigation, the badge on the fifth tab, the agreement links and
 * refusal, and the double back press. Fragments are found by tags made of "fragment" plus the
 * tab's index in TABS. waitFor here also advances the looper clock, so delayed main-thread work
 * can run.
 */
package com.solratra.android.madou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.k.a.a.d.cookie.CookieApiClient;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.fragment.HomeFragment;
import ext.callback.core.BadgeView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matches the fragment tags: index i is found under "fragment" + i.
     */
    private static final int[] TABS = {R.id.navigation_home, R.id.navigation_project, R.id.navigation_square,
            R.id.navigation_wechat, R.id.navigation_me};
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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Up to 200 rounds. idleFor moves the looper clock forward 50 ms each round, so posts
            // delayed by that much or less also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void agreeThenEveryTabShowsItsContentAndTheFirstKeepsItsList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.mAgree_ok).performClick();
        assertFalse(agreement.isShowing());

        // Home is tab 0. Its article count is taken once loaded and compared after the round trip,
        // showing that tab switching left it unchanged.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment0");
        waitFor(() -> home.articles.size() > 0);
        int homeArticles = home.articles.size();
        BottomNavigationView navigation = activity.mBottomNavigationView;
        for (int i = 1; i < TABS.length; i++) {
            navigation.setSelectedItemId(TABS[i]);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("fragment" + i);
            // Each selected tab's fragment becomes visible while home stays hidden.
            assertTrue(shown.isVisible());
            assertTrue(home.isHidden());
        }
        navigation.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isVisible());
        assertEquals(homeArticles, home.articles.size());

        // Reaches the fifth item through the navigation's first child and searches that item's
        // children for a BadgeView.
        ViewGroup fifth = (ViewGroup) ((ViewGroup) navigation.getChildAt(0)).getChildAt(4);
        BadgeView badge = null;
        for (int i = 0; i < fifth.getChildCount(); i++) {
            if (fifth.getChildAt(i) instanceof BadgeView) {
                badge = (BadgeView) fifth.getChildAt(i);
            }
        }
        // If no BadgeView was found, badge is still null and this call throws, failing the test.
        assertEquals(6, badge.getBadgeNumber());

        // The agreement is remembered: the next start shows no dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAgreementLinksOpenTheWebPageAndDisagreeCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Each link starts WebViewActivity with a title extra. getNextStartedActivity consumes the
        // intent, so the second read sees only the privacy link's intent.
        agreement.findViewById(R.id.mAgree_serve).performClick();
        Intent serve = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), serve.getComponent().getClassName());
        assertEquals("服务协议", serve.getStringExtra("title"));
        agreement.findViewById(R.id.mAgree_privacy).performClick();
        assertEquals("隐私政策", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));

        // Refusing the agreement finishes the activity.
        agreement.findViewById(R.id.mAgree_no).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesEveryActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.mAgree_ok).performClick();
        // A second activity is opened to show that the double back also finishes activities other
        // than MainActivity.
        WebViewActivity other = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // The first press leaves the activity open. The second, made at once, finishes it and the
        // other activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }
}
