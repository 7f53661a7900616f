/*
 * Checks that the project tab builds one page per category from the network even when an older
 * category is cached. Each page must list exactly what the server serves for its cid, loading more
 * must append page 2, and a row's star must collect that project. Each ProjectFragment is hosted
 * in its own FragmentActivity through host. In tearDown the controllers are destroyed before the
 * cookie store is cleared and the server stopped. Expected lists are fetched again from the server
 * with the same API, so the checks compare ids and their order rather than fixed data.
 */
package com.solratra.android.madou.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.k.a.a.d.cookie.CookieApiClient;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.data.items.ItemState;
import com.blankj.utilcode.util.SPUtils;
import app.data.items.PageItem;
import app.feed.page.CollectModelImpl;
import app.feed.page.ProjectListModelImpl;
import app.feed.page.LoginModel;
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
import org.robolectric.android.controller.ActivityController;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProjectFragmentTest {
    private StandInServer server;
    /**
     * Every host activity a test creates, kept so tearDown can destroy them before the server is
     * stopped.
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
    public void eachCategoryIsATabShowingItsOwnProjects() throws Exception {
        // A stale cached category comes first; the network's two must replace it, page for page.
        PageItem stale = new PageItem();
        stale.id = 999;
        stale.name = "旧分类";
        // Goes straight into the ORM's PageItem table; the wait for exactly two tabs below fails
        // if this record is still shown.
        Orm.saveAll(Collections.singletonList(stale));
        ProjectFragment fragment = host(new ProjectFragment());
        // The tab strip, the child pages and each page's first load arrive at different times, so
        // all three conditions are waited for together.
        waitFor(() -> fragment.mSlidingTabLayout.getTabCount() == 2 && pages(fragment).size() == 2
                && pages(fragment).stream().allMatch(p -> !p.items.isEmpty()));

        assertEquals("完整项目", fragment.mSlidingTabLayout.getTitleView(0).getText().toString());
        assertEquals("开源工具", fragment.mSlidingTabLayout.getTitleView(1).getText().toString());
        // Pages are looked up by cid, 200 and 201 here, not by their position among the child
        // fragments.
        ProjectListFragment first = page(fragment, 200);
        assertEquals(served(1, 200), ids(first.items));
        assertEquals(served(1, 201), ids(page(fragment, 201).items));

        // Calls the load-more handler directly instead of swiping. Waiting for more than PAGE_SIZE
        // items, then comparing with served pages 1 and 2 joined, shows page 2 was appended after
        // page 1.
        first.onLoadMore(first.mSmartRefreshLayout);
        waitFor(() -> first.items.size() > StandInServer.PAGE_SIZE);
        List<Integer> both = served(1, 200);
        both.addAll(served(2, 200));
        assertEquals(both, ids(first.items));
    }

    @Test
    public void theStarCollectsTheProjectInTheListHoldingIt() throws Exception {
        new LoginModel().apiService.login("alice", "alice123").blockingFirst();
        ProjectFragment fragment = host(new ProjectFragment());
        waitFor(() -> pages(fragment).size() == 2 && pages(fragment).stream().allMatch(p -> !p.items.isEmpty()));
        ProjectListFragment second = page(fragment, 201);
        ItemState project = second.items.get(0);

        // Clicks the star of the first row on the cid 201 page, so the project collected belongs
        // to the list holding it.
        second.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.solratra.android.madou.R.id.tabs_item_collect).performClick();
        waitFor(() -> project.checked);
        assertEquals(project.id, new CollectModelImpl().apiService.getCollectList(0).blockingFirst().data.datas.get(0).originId);
    }

    /**
     * commitNow attaches the fragment and creates its view before this returns; the controller is
     * recorded for tearDown.
     */
    private ProjectFragment host(ProjectFragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        hosts.add(controller);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Casts every child fragment, so a child of any other type fails the test with
     * ClassCastException.
     */
    private static List<ProjectListFragment> pages(ProjectFragment fragment) {
        List<ProjectListFragment> pages = new ArrayList<>();
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            pages.add((ProjectListFragment) child);
        }
        return pages;
    }

    /**
     * findFirst().get() throws NoSuchElementException when no page has that cid.
     */
    private static ProjectListFragment page(ProjectFragment fragment, int cid) {
        return pages(fragment).stream().filter(p -> p.cid == cid).findFirst().get();
    }

    /**
     * Fetches the given page of category cid with the same service the app uses, giving the
     * expected ids in server order.
     */
    private static List<Integer> served(int page, int cid) {
        return ids(new ProjectListModelImpl().apiService.getProjectList(page, cid).blockingFirst().data.datas);
    }

    private static List<Integer> ids(List<ItemState> items) {
        return items.stream().map(item -> item.id).collect(Collectors.toList());
    }

    /**
     * Up to 250 rounds of idling the main looper and sleeping 20 ms, then asserts the condition,
     * failing after about five seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
