/*
 * Tests the WeChat account tab. It checks one page per account from the network, replacing an
 * older cached account, and that each page's articles match what the server serves for that
 * account's id. It checks the tabs are rebuilt from stored data when the connectivity shadow
 * reports no network, and that a collected article's star uncollects it. Fragments are hosted
 * through host; tearDown destroys those activities, clears cookies and stops the server, in that
 * order. Expected ids come from calling the same list API again, page 1 per account.
 */
package com.solratra.android.madou.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.k.a.a.d.cookie.CookieApiClient;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.data.items.ItemState;
import com.blankj.utilcode.util.SPUtils;
import app.feed.page.CollectModelImpl;
import app.feed.page.WeChatListModelImpl;
import app.feed.page.LoginModel;
import app.home.model.PageItem;
import com.solratra.android.madou.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import orm.Orm;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WeChatFragmentTest {
    private StandInServer server;
    /**
     * Every host activity a test creates, kept so tearDown can destroy them before the server
     * stops.
     */
    private final List<ActivityController<FragmentActivity>> hosts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        CookieApiClient.baseUrl = server.url();
    }

    @After
    public void tearDown() {
        hosts.forEach(ActivityController::destroy);
        SPUtils.getInstance("cookie").clear();
        server.stop();
    }

    @Test
    public void eachAccountIsATabWithItsOwnArticlesAndTheCachedTabsShowOffline() throws Exception {
        PageItem stale = new PageItem();
        stale.id = 998;
        stale.name = "旧公众号";
        // Stored before the first fragment loads; the wait for exactly two tabs fails if this
        // account still shows.
        Orm.saveAll(Collections.singletonList(stale));
        WeChatFragment online = host(new WeChatFragment());
        // loaded requires both child pages to hold items, so the ids below can be compared without
        // further waiting.
        waitFor(() -> online.mSlidingTabLayout.getTabCount() == 2 && loaded(online));
        assertTitles(online);
        assertEquals(served(300), ids(page(online, 300).items));
        assertEquals(served(301), ids(page(online, 301).items));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as disconnected for the rest of the test, so the second
        // fragment must build its tabs without asking the server.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // A fresh fragment in a second host; the first host stays alive until tearDown.
        WeChatFragment offline = host(new WeChatFragment());
        waitFor(() -> offline.mSlidingTabLayout.getTabCount() == 2);
        assertTitles(offline);
        // Only the online fragment hit the chapters endpoint. The offline titles just checked are
        // the network's two, so the stored accounts were replaced, not added to.
        assertEquals(1, (int) server.hits.get("/wxarticle/chapters/json"));
    }

    @Test
    public void theStarOfACollectedArticleUncollectsIt() throws Exception {
        new LoginModel().apiService.login("alice", "alice123").blockingFirst();
        int id = new WeChatListModelImpl().apiService.getWxArticles(301, 1).blockingFirst().data.datas.get(0).id;
        // Collects account 301's first article on the server before the fragment exists, so the
        // page must show it starred on its first load.
        new CollectModelImpl().apiService.collect(id).blockingFirst();
        WeChatFragment fragment = host(new WeChatFragment());
        waitFor(() -> loaded(fragment));
        ItemState article = page(fragment, 301).items.get(0);
        assertTrue(article.checked);

        page(fragment, 301).mRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tabs_item_collect).performClick();
        waitFor(() -> !article.checked);
        // After the click, page 0 of the server's collect list must be empty, so the uncollect
        // reached the server.
        assertTrue(new CollectModelImpl().apiService.getCollectList(0).blockingFirst().data.datas.isEmpty());
    }

    private WeChatFragment host(WeChatFragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        hosts.add(controller);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void assertTitles(WeChatFragment fragment) {
        assertEquals("码上开发", fragment.mSlidingTabLayout.getTitleView(0).getText().toString());
        assertEquals("移动周刊", fragment.mSlidingTabLayout.getTitleView(1).getText().toString());
    }

    /**
     * True only when exactly two child pages exist and each has at least one item; every page is
     * cast, so another fragment type fails.
     */
    private static boolean loaded(WeChatFragment fragment) {
        List<Fragment> pages = fragment.getChildFragmentManager().getFragments();
        return pages.size() == 2 && pages.stream().allMatch(p -> !((WeChatListFragment) p).items.isEmpty());
    }

    /**
     * Finds a page by accountId; get throws NoSuchElementException when none matches.
     */
    private static WeChatListFragment page(WeChatFragment fragment, int id) {
        return (WeChatListFragment) fragment.getChildFragmentManager().getFragments().stream()
                .filter(p -> ((WeChatListFragment) p).accountId == id).findFirst().get();
    }

    /**
     * Page 1 of the account's articles. The arguments run id then page, the reverse of the project
     * list's page then cid.
     */
    private static List<Integer> served(int id) {
        return ids(new WeChatListModelImpl().apiService.getWxArticles(id, 1).blockingFirst().data.datas);
    }

    private static List<Integer> ids(List<ItemState> items) {
        return items.stream().map(item -> item.id).collect(Collectors.toList());
    }

    /**
     * Idles the main looper and sleeps 20 ms up to 250 times, then asserts the condition one last
     * time.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
