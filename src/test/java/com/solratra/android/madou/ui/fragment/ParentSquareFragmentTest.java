/*
 * Exercises the three pages of the square tab: shared articles, a category tree and a navigation
 * group list. A ParentSquareFragment is hosted in a bare AppCompatActivity, and its requests go to
 * a freshly started server. Each test opens one page with openPage, waits with waitFor until that
 * page's data has arrived, then clicks views. It checks either the lists the page holds or the
 * next Intent recorded on the application, read through nextStarted. Logged-in tests call the
 * login API first so its cookie is stored; setUp clears the cookie store before each test.
 */
package com.solratra.android.madou.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import a.k.a.a.d.cookie.CookieApiClient;
import app.data.items.ItemState;
import app.feed.page.CollectModelImpl;
import app.feed.page.LoginModel;
import app.widget.flow.FlowLayout;
import com.blankj.utilcode.util.SPUtils;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.LoginActivity;
import com.solratra.android.madou.ui.activity.ShareArticleActivity;
import com.solratra.android.madou.ui.activity.TreeListActivity;
import com.solratra.android.madou.ui.activity.WebViewActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServer;

/** The square tab's three pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ParentSquareFragmentTest {
    private StandInServer server;
    private Application app;
    /**
     * Set by openPage; tests reach each page through its fragments list, by index 0 to 2.
     */
    private ParentSquareFragment parent;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        CookieApiClient.baseUrl = server.url();
        app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance("cookie").clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Same polling as the other tests: up to 250 rounds of idling the main looper and sleeping 20
     * ms, then a final assertion.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Shows the square tab on the given page. */
    private void openPage(int page) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new ParentSquareFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        // false skips the smooth scroll so the page switch completes at once; the idle after it
        // runs the main-looper work the switch queued.
        parent.mViewPager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted(Class<?> screen) {
        // Each call consumes one recorded start, and the class name check fails the test if a
        // different screen was opened.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Looks the row up among the RecyclerView's laid-out children, so it only reaches rows that
     * are currently on screen.
     */
    private static String rowTitle(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.square_item_title)).getText().toString();
    }

    @Test
    public void aSharedArticleIsPostedAndShowsFirstInTheSquare() throws Exception {
        new LoginModel().apiService.login("alice", "alice123").blockingFirst();
        openPage(0);
        HomeSquareFragment square = (HomeSquareFragment) parent.fragments.get(0);
        // Waits for the first load so the later checks on position 0 run against a filled list.
        waitFor(() -> !square.articleList.isEmpty());

        square.mFloatAdd.performClick();
        ShareArticleActivity share = Robolectric.buildActivity(ShareArticleActivity.class, nextStarted(ShareArticleActivity.class)).setup().get();
        share.mTitle.setText("分享：Looper 笔记");
        share.mSubmit.performClick();
        assertFalse(share.isFinishing());
        // With only a title set, submit must leave the screen open and send nothing; the server
        // records no hit for the add endpoint.
        assertEquals(null, server.hits.get("/lg/user_article/add/json"));

        share.mLink.setText("https://notes.example/looper");
        share.mSubmit.performClick();
        // Once a link is also set, submit finishes the screen. The square must then show the new
        // article first, both in its data list and in the first laid-out row.
        waitFor(share::isFinishing);
        waitFor(() -> "分享：Looper 笔记".equals(square.articleList.get(0).title));
        waitFor(() -> square.mRecyclerView.getChildCount() > 0 && "分享：Looper 笔记".equals(rowTitle(square.mRecyclerView, 0)));
        assertEquals("https://notes.example/looper", square.articleList.get(0).link);
    }

    @Test
    public void loggedOutTheAddButtonOpensLogin() throws Exception {
        // The cookie store is empty from setUp, so the add button must open LoginActivity instead
        // of the share screen.
        openPage(0);
        HomeSquareFragment square = (HomeSquareFragment) parent.fragments.get(0);
        square.mFloatAdd.performClick();
        nextStarted(LoginActivity.class);
    }

    @Test
    public void theStarOfASquareRowCollectsThatArticle() throws Exception {
        new LoginModel().apiService.login("bob", "bob12345").blockingFirst();
        openPage(0);
        HomeSquareFragment square = (HomeSquareFragment) parent.fragments.get(0);
        // More than one laid-out row is needed because row 1 is clicked, while row 0 serves as the
        // control that must stay unchecked.
        waitFor(() -> square.mRecyclerView.getChildCount() > 1);
        ItemState second = square.articleList.get(1);

        square.mRecyclerView.getChildAt(1).findViewById(R.id.square_item_collect).performClick();
        waitFor(() -> second.checked);
        assertFalse(square.articleList.get(0).checked);
        // Asks the server's collect list directly: the first entry of page 0 must carry the
        // clicked article's id as originId, so the click reached the server and did not only flip
        // the local flag.
        assertEquals(second.id, new CollectModelImpl().apiService.getCollectList(0).blockingFirst().data.datas.get(0).originId);
    }

    @Test
    public void theSecondCategoryListsItsOwnSubCategoriesAndTheirArticles() throws Exception {
        openPage(1);
        TreeFragment tree = (TreeFragment) parent.fragments.get(1);
        // Three top-level categories are served. Clicking tab 1 must replace the list with that
        // category's two children, in order.
        waitFor(() -> tree.mVerticalTabLayout.getTabCount() == 3);

        tree.mVerticalTabLayout.getTabAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tree.mRecyclerView.getChildCount());
        assertEquals("Activity", ((TextView) tree.mRecyclerView.getChildAt(0)).getText().toString());
        assertEquals("Fragment", ((TextView) tree.mRecyclerView.getChildAt(1)).getText().toString());

        // Clicking the second child opens TreeListActivity, which is built from that very Intent.
        // Its toolbar title and every loaded article must then belong to that child.
        tree.mRecyclerView.getChildAt(1).performClick();
        Intent started = nextStarted(TreeListActivity.class);
        TreeListActivity list = Robolectric.buildActivity(TreeListActivity.class, started).setup().get();
        assertEquals("Fragment", list.mToolbar.getTitle().toString());
        waitFor(() -> !list.articleList.isEmpty());
        assertEquals(4, list.articleList.size());
        for (ItemState article : list.articleList) {
            assertEquals("Fragment", article.chapterName);
        }
    }

    @Test
    public void theStarOfATreeListRowCollectsThatArticle() throws Exception {
        new LoginModel().apiService.login("carol", "carol123").blockingFirst();
        // Carries by hand the extras a tree click would put in, id 121 and name Retrofit, so this
        // test needs no tree page.
        Intent intent = new Intent(app, TreeListActivity.class).putExtra("id", 121).putExtra("name", "Retrofit");
        TreeListActivity list = Robolectric.buildActivity(TreeListActivity.class, intent).setup().get();
        // Three rows must be laid out because row 2 is clicked; row 0 stays the unchecked control.
        waitFor(() -> list.mRecyclerView.getChildCount() > 2);
        ItemState third = list.articleList.get(2);

        list.mRecyclerView.getChildAt(2).findViewById(R.id.square_item_collect).performClick();
        waitFor(() -> third.checked);
        assertFalse(list.articleList.get(0).checked);
        assertEquals(third.id, new CollectModelImpl().apiService.getCollectList(0).blockingFirst().data.datas.get(0).originId);
    }

    @Test
    public void aSelectedGroupShowsExactlyItsLinksAndAChipOpensItsUrl() throws Exception {
        openPage(2);
        NavigationFragment navigation = (NavigationFragment) parent.fragments.get(2);
        // Two groups are served; the second must render as a single row holding a FlowLayout with
        // three chips.
        waitFor(() -> navigation.mVerticalTabLayout.getTabCount() == 2);

        navigation.mVerticalTabLayout.getTabAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FlowLayout chips = (FlowLayout) navigation.mRecyclerView.getChildAt(0);
        assertEquals(1, navigation.mRecyclerView.getChildCount());
        assertEquals(3, chips.getChildCount());
        assertEquals("alice 的博客", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("carol 的博客", ((TextView) chips.getChildAt(2)).getText().toString());

        // The middle chip is clicked to show that the Intent carries that chip's url and title,
        // not the first or last one.
        chips.getChildAt(1).performClick();
        Intent started = nextStarted(WebViewActivity.class);
        assertEquals("https://blog.example/bob", started.getStringExtra("url"));
        assertEquals("bob 的博客", started.getStringExtra("title"));
    }
}
