/*
 * Hosts HomeFragment in a plain AppCompatActivity and checks it against the StandInServer. It
 * covers pinned articles above page 0, banners, opening an article, load-more, a refresh back to
 * the first page, and collecting, which opens login until a login event arrives. Expected ids come
 * straight from the server through a fresh HomeModelImpl, so no article data is hard-coded. Two
 * tests cover failure: with the server stopped the error view shows and its tap reloads, and a
 * proxy swapped into the presenter's model fails only the pinned request.
 */
package com.solratra.android.madou.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.k.a.a.d.api.ApiService;
import a.k.a.a.d.cookie.CookieApiClient;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.client.android.core.entity.item.CollectItem;
import app.data.items.ItemState;
import app.feed.page.CollectModelImpl;
import app.feed.page.LoginModel;
import app.feed.page.HomeModelImpl;
import app.ui.data.event.MessageEvent;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solratra.android.madou.R;
import io.reactivex.Observable;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        CookieApiClient.baseUrl = server.url();
        // Cookies are also cleared before each test so a leftover session cannot make the first
        // collect tap succeed instead of opening login.
        SPUtils.getInstance("cookie").clear();
    }

    @After
    public void tearDown() {
        server.stop();
        SPUtils.getInstance("cookie").clear();
    }

    private HomeFragment start() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so it is in place before onCreate runs.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        HomeFragment fragment = new HomeFragment();
        // commitNow attaches the fragment synchronously, so its views exist when start returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            // Each round advances the looper clock by 50 ms, so tasks posted with a delay also
            // run, not only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<Integer> ids(List<ItemState> items) {
        return items.stream().map(a -> a.id).collect(Collectors.toList());
    }

    /** The stand-in's pinned articles followed by the given pages. */
    private static List<Integer> pinnedThenPages(int pages) {
        // Builds the expected order: the pinned list first, then pages 0 to pages-1 in turn, as
        // the fragment must show them.
        List<Integer> expected = ids(new HomeModelImpl().apiService.getTopArticles().blockingFirst().data);
        for (int page = 0; page < pages; page++) {
            expected.addAll(ids(new HomeModelImpl().apiService.getArticles(page).blockingFirst().data.datas));
        }
        return expected;
    }

    private static View row(HomeFragment fragment, int position) {
        // Throws if the row is not laid out, so callers wait for list content first.
        return fragment.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsPinnedAbovePageZeroLoadsMoreAndCollectsTheTappedArticleAfterLogin() throws Exception {
        HomeFragment fragment = start();
        List<Integer> firstPage = pinnedThenPages(1);
        waitFor(() -> ids(fragment.articles).equals(firstPage));
        // Waiting for row 0's title as well as the ids makes sure the adapter has bound the new
        // data, not just that the list changed.
        waitFor(() -> ((TextView) row(fragment, 0).findViewById(R.id.home_item_title)).getText().toString()
                .equals(fragment.articles.get(0).title));

        LinearLayout banners = fragment.rootView.findViewById(R.id.home_banner_row);
        String firstBanner = new HomeModelImpl().apiService.getBanners().blockingFirst().data.get(0).title;
        // Banner titles appear as TextView children of the banner row, the first matching the
        // server's first banner.
        waitFor(() -> banners.getChildCount() > 0 && ((TextView) banners.getChildAt(0)).getText().toString().equals(firstBanner));

        row(fragment, 0).performClick();
        // Tapping a row must start an activity with the article's title under "title" and its link
        // under "url".
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(fragment.articles.get(0).title, opened.getStringExtra("title"));
        assertEquals(fragment.articles.get(0).link, opened.getStringExtra("url"));

        // autoLoadMore drives the refresh layout as reaching the end of the list would, so page 1
        // is appended.
        fragment.mSmartRefreshLayout.autoLoadMore();
        List<Integer> twoPages = pinnedThenPages(2);
        waitFor(() -> ids(fragment.articles).equals(twoPages));

        // Row 2 is page 0's first article, which is not pinned and so shows once.
        int position = 2;
        // A count of one means no pinned row shares this id, so the checked flags below can single
        // out one row.
        int id = fragment.articles.get(position).id;
        assertEquals(1, ids(fragment.articles).stream().filter(i -> i == id).count());

        row(fragment, position).findViewById(R.id.home_item_collect).performClick();
        // While logged out, the collect tap opens LoginActivity instead of sending a request.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.solratra.android.madou.ui.activity.LoginActivity", login.getComponent().getClassName());

        new LoginModel().apiService.login("alice", "alice123").blockingFirst();
        // Type 3 with origin 1 is the event the fragment treats as a login. It reloads, so the
        // list drops page 1 and again equals pinned plus page 0.
        MessageEvent loggedIn = new MessageEvent();
        loggedIn.type = 3;
        loggedIn.origin = 1;
        EventBus.getDefault().post(loggedIn);
        waitFor(() -> ids(fragment.articles).equals(firstPage));

        row(fragment, position).findViewById(R.id.home_item_collect).performClick();
        waitFor(() -> fragment.articles.get(position).checked);
        // Only the tapped article may be checked; every other row stays unchecked.
        for (ItemState article : fragment.articles) {
            assertEquals(article.id == id, article.checked);
        }
        // The button text must switch to "已收藏", and the server must hold exactly one collect entry
        // for this article.
        waitFor(() -> ((TextView) row(fragment, position).findViewById(R.id.home_item_collect)).getText().toString().equals("已收藏"));
        List<CollectItem> collected = new CollectModelImpl().apiService.getCollectList(0).blockingFirst().data.datas;
        assertEquals(1, collected.size());
        assertEquals(id, collected.get(0).originId);

        // A second tap uncollects: the flag clears and the server's collect list is empty again.
        row(fragment, position).findViewById(R.id.home_item_collect).performClick();
        waitFor(() -> !fragment.articles.get(position).checked);
        assertTrue(new CollectModelImpl().apiService.getCollectList(0).blockingFirst().data.datas.isEmpty());
    }

    @Test
    public void aRefreshAfterLoadingMoreShowsThePinnedArticlesAndPageZeroAgain() throws Exception {
        HomeFragment fragment = start();
        List<Integer> firstPage = pinnedThenPages(1);
        List<Integer> twoPages = pinnedThenPages(2);
        waitFor(() -> ids(fragment.articles).equals(firstPage));
        fragment.mSmartRefreshLayout.autoLoadMore();
        waitFor(() -> ids(fragment.articles).equals(twoPages));

        // autoRefresh is asserted only after load-more has settled to None, since it reports
        // whether the refresh actually started.
        waitFor(() -> fragment.mSmartRefreshLayout.getState() == RefreshState.None);
        assertTrue(fragment.mSmartRefreshLayout.autoRefresh());
        // The refresh drops page 1, so the list equals pinned plus page 0 again.
        waitFor(() -> ids(fragment.articles).equals(firstPage));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseTapLoadsAgain() throws Exception {
        // Keeps the port so the server can return on the address the client already uses. The
        // regex keeps the digits between the last colon and the slash, so "…:54321/" gives 54321.
        int port = Integer.parseInt(server.url().replaceAll(".*:(\\d+)/", "$1"));
        // Stopping the server before the fragment starts makes the very first load fail.
        server.stop();
        HomeFragment fragment = start();
        waitFor(() -> fragment.mLayoutError.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.mNormalView.getVisibility());
        assertTrue(fragment.articles.isEmpty());

        // Restarting on the saved port works because CookieApiClient.baseUrl still holds that URL.
        server = StandInServer.start(port);
        // Tapping the error view retries; the normal view must come back and the error view hide.
        fragment.mLayoutError.performClick();
        List<Integer> firstPage = pinnedThenPages(1);
        waitFor(() -> ids(fragment.articles).equals(firstPage));
        assertEquals(View.GONE, fragment.mLayoutError.getVisibility());
        assertEquals(View.VISIBLE, fragment.mNormalView.getVisibility());
    }

    @Test
    public void aFailedPinnedRequestAfterPageZeroShowsTheErrorView() throws Exception {
        HomeFragment fragment = start();
        List<Integer> firstPage = pinnedThenPages(1);
        waitFor(() -> ids(fragment.articles).equals(firstPage));
        // Swaps the presenter's model's apiService for a java.lang.reflect.Proxy. getTopArticles
        // fails with an IOException and every other call goes to the original service.
        HomeModelImpl model = (HomeModelImpl) fragment.presenter.model;
        ApiService api = model.apiService;
        model.apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> method.getName().equals("getTopArticles")
                        ? Observable.error(new IOException("pinned articles unavailable")) : method.invoke(api, args));

        // On this refresh page 0 still succeeds, yet the error view must show because the pinned
        // request failed. The last wait checks the layout leaves its refreshing state after the
        // failure.
        waitFor(() -> fragment.mSmartRefreshLayout.getState() == RefreshState.None);
        assertTrue(fragment.mSmartRefreshLayout.autoRefresh());
        waitFor(() -> fragment.mLayoutError.getVisibility() == View.VISIBLE);
        waitFor(() -> fragment.mSmartRefreshLayout.getState() == RefreshState.None);
    }
}
