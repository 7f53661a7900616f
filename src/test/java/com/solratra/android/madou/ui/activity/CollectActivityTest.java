/*
 * Checks CollectActivity against a StandInServer after logging in as alice before the activity
 * starts. Adding a link through CollectDialog lists it, and the row's uncollect button removes it
 * both on screen and on the server. An empty link is refused with a toast and no request. setUp
 * waits until the first collect-list request reaches the server, and tearDown clears the stored
 * cookies.
 */
package com.solratra.android.madou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import a.k.a.a.d.cookie.CookieApiClient;
import app.feed.page.CollectModelImpl;
import app.feed.page.LoginModel;
import app.widget.CollectDialog;
import com.blankj.utilcode.util.SPUtils;
import com.solratra.android.madou.adapter.CollectAdapter;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    private StandInServer server;
    private CollectActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        CookieApiClient.baseUrl = server.url();
        // The login comes before the activity is built, so the activity's first list request is
        // made while logged in.
        new LoginModel().apiService.login("alice", "alice123").blockingFirst();
        activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // hits is looked up by request path, so this waits for the first list request to arrive.
        waitFor(() -> server.hits.containsKey("/lg/collect/list/0/json"));
    }

    @After
    public void tearDown() {
        SPUtils.getInstance("cookie").clear();
        server.stop();
    }

    /**
     * Opens the dialog from the add button, fills in title, author and url, and presses submit.
     * The dialog is returned so a test can check whether it closed.
     */
    private CollectDialog openDialog(String title, String url) {
        activity.mAddButton.performClick();
        CollectDialog dialog = (CollectDialog) ShadowDialog.getLatestDialog();
        dialog.titleInput.setText(title);
        dialog.authorInput.setText("alice");
        dialog.urlInput.setText(url);
        dialog.submitButton.performClick();
        return dialog;
    }

    @Test
    public void anAddedLinkIsListedAndUncollectRemovesIt() {
        CollectDialog dialog = openDialog("Kotlin 协程", "https://kt.example/co");
        assertFalse(dialog.isShowing());
        // The add request and the refreshed list arrive asynchronously, so the test polls until
        // the row appears.
        waitFor(() -> activity.collectList.size() == 1);
        assertEquals("Kotlin 协程", activity.collectList.get(0).title);

        // The view holder exists only after RecyclerView has laid the row out.
        waitFor(() -> activity.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        ((CollectAdapter.ViewHolder) activity.mRecyclerView.findViewHolderForAdapterPosition(0)).uncollect.performClick();
        waitFor(() -> activity.collectList.isEmpty());
        // Asks the server directly, which shows the removal happened there and not only on screen.
        assertTrue(new CollectModelImpl().apiService.getCollectList(0).blockingFirst().data.datas.isEmpty());
    }

    @Test
    public void anEmptyLinkShowsTheToastAndSendsNothing() {
        CollectDialog dialog = openDialog("Kotlin 协程", "");
        // Runs any pending main-looper work before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The utility toast puts its text in a view of its own.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("标题和链接不能为空", toast.getText().toString());
        assertTrue(dialog.isShowing());
        // No hit on the add path means the dialog refused the input before any request was made.
        assertNull(server.hits.get("/lg/collect/add/json"));
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms each round, so about five
     * seconds at most. It then asserts once more, so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is wrapped because this helper declares no checked exception.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
