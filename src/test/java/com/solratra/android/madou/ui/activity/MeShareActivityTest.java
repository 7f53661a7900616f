/*
 * Drives MeShareActivity under Robolectric against a StandInServer. setUp logs in and adds one
 * share through the app's own models. The test waits for the screen to list two shares and swipes
 * the second away. It then checks both the activity's list and the server's private list, and taps
 * collect on the remaining row. tearDown clears the "cookie" preferences store and stops the
 * server, so no session or server outlives a test.
 */
package com.solratra.android.madou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import a.k.a.a.d.cookie.CookieApiClient;
import app.bean.share.ShareRecord;
import app.feed.page.ShareModel;
import app.feed.page.CollectModelImpl;
import app.feed.page.LoginModel;
import app.ui.callback.MeShareItemTouchCallback;
import com.blankj.utilcode.util.SPUtils;
import com.solratra.android.madou.adapter.MeShareAdapter;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MeShareActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // Pointing the static base URL at this server before any model is built lets the calls
        // below, and those the activity makes, reach it.
        CookieApiClient.baseUrl = server.url();
        // Login runs first so the share added next belongs to a logged-in account; blockingFirst
        // waits for each response.
        new LoginModel().apiService.login("alice", "alice123").blockingFirst();
        new ShareModel().apiService.addUserArticle("分享：Looper 笔记", "https://notes.example/n/looper").blockingFirst();
    }

    @After
    public void tearDown() {
        SPUtils.getInstance("cookie").clear();
        server.stop();
    }

    @Test
    public void bothSharedArticlesAreListedSwipingTheSecondDeletesExactlyItAndCollectReachesTheServer() {
        ActivityController<MeShareActivity> controller = Robolectric.buildActivity(MeShareActivity.class).create();
        // LoadingView waits for its size, which the first frame gives it on a device.
        controller.get().mLoadingView.layout(0, 0, 96, 96);
        // postCreate(null) means the activity starts with no saved state.
        MeShareActivity activity = controller.start().postCreate(null).resume().visible().get();
        // The server already holds the Handler share for this account, so after the add there are
        // two, and the one added here comes first.
        waitFor(() -> activity.articleList.size() == 2);
        assertEquals("分享：Looper 笔记", activity.articleList.get(0).title);
        assertEquals("分享：Handler 笔记", activity.articleList.get(1).title);

        // A view holder for position 1 exists only after RecyclerView has laid out that row, so
        // the swipe waits for it.
        waitFor(() -> activity.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder second = activity.mRecyclerView.findViewHolderForAdapterPosition(1);
        // The swipe callback is called directly with LEFT instead of simulating a drag gesture.
        new MeShareItemTouchCallback(activity).onSwiped(second, ItemTouchHelper.LEFT);
        waitFor(() -> activity.articleList.size() == 1);
        assertEquals("分享：Looper 笔记", activity.articleList.get(0).title);

        // Reading page 1 straight from the server shows the delete reached it, not just the local
        // list.
        List<ShareRecord> left = new ShareModel().apiService.getPrivateArticles(1).blockingFirst().data.shareArticles.datas;
        assertEquals(1, left.size());
        assertEquals("分享：Looper 笔记", left.get(0).title);

        ((MeShareAdapter.ViewHolder) activity.mRecyclerView.findViewHolderForAdapterPosition(0)).collect.performClick();
        // Waiting first on the hit and then on the collect list tells a request that was never
        // sent apart from one not yet reflected in the list.
        waitFor(() -> server.hits.containsKey("/lg/collect/" + left.get(0).id + "/json"));
        waitFor(() -> !new CollectModelImpl().apiService.getCollectList(0).blockingFirst().data.datas.isEmpty());
        assertEquals(left.get(0).id, new CollectModelImpl().apiService.getCollectList(0).blockingFirst().data.datas.get(0).originId);
    }

    /**
     * Runs up to 250 rounds, each idling the main looper and sleeping 20 ms so network threads can
     * deliver, about 5 s at most. The final assert fails if the condition never held. Interruption
     * becomes an AssertionError because this helper declares no checked exception.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
