/*
 * Drives LoginActivity, and RegisterActivity in the last test, against a StandInServer while
 * recording every MessageEvent posted on the default EventBus. setUp clears the "cookie"
 * preferences, so each test starts logged out. A good pair must log in, post the login events and
 * finish. A missing field or a wrong password must keep the screen open. A fresh registration must
 * hand its username to the login screen.
 */
package com.solratra.android.madou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import a.k.a.a.d.cookie.CookieApiClient;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;
import com.blankj.utilcode.util.SPUtils;
import com.solratra.android.madou.R;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;
    /**
     * Starts empty for each test, because JUnit makes a new instance per test method.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        CookieApiClient.baseUrl = server.url();
        // Cleared before anything runs, so a login left by another test does not carry over.
        SPUtils.getInstance("cookie").clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so events are recorded
     * as soon as they are posted.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reads the message view of the latest toast, or returns null if no toast was shown.
     */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Builds the activity, with the intent if one is given, fills only the fields passed as
     * non-null, and presses login. A null argument leaves that field as the screen filled it.
     */
    private LoginActivity login(Intent intent, String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        if (name != null) activity.mUsername.setText(name);
        if (password != null) activity.mPassword.setText(password);
        activity.mLoginButton.performClick();
        return activity;
    }

    @Test
    public void aGoodPairLogsInTellsTheOtherScreensAndCloses() throws Exception {
        LoginActivity activity = login(null, "alice", "alice123");
        waitFor(activity::isFinishing);
        assertTrue(AppUtils.isLoggedIn());
        assertEquals("alice", AppUtils.getLoginUserName());
        assertTrue(events.stream().anyMatch(e -> e.type == 2 && e.origin == 1 && "alice".equals(e.message)));
        // Screens left open by other tests may post their own events; the login ones are these 8.
        assertEquals(8, events.stream().filter(e -> e.origin == 1).count());
    }

    @Test
    public void anEmptyFieldAsksForBothAndSendsNothing() throws Exception {
        // A name without a password must be refused before any request, so the server never sees
        // the login path.
        LoginActivity activity = login(null, "alice", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.complete_info), lastToast());
        assertNull(server.hits.get("/user/login"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordKeepsTheScreenWithTheLoadingViewHidden() throws Exception {
        LoginActivity activity = login(null, "alice", "wrong");
        // Checked right after the click: the loading view shows while the request is in flight and
        // hides once the failure arrives.
        assertEquals(View.VISIBLE, activity.mLoading.getVisibility());
        waitFor(() -> activity.mLoading.getVisibility() == View.GONE);
        assertFalse(activity.isFinishing());
        assertFalse(AppUtils.isLoggedIn());
        assertEquals("账号密码不匹配！", lastToast());
        // A failed login posts nothing to the bus.
        assertTrue(events.isEmpty());
    }

    @Test
    public void aRegisteredUserCanLogIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.mUsername.setText("dave");
        register.mPassword.setText("dave1234");
        register.mRePassword.setText("dave1234");
        // A successful registration finishes the screen and starts LoginActivity. That intent is
        // captured and reused below.
        register.mRegisterButton.performClick();
        waitFor(register::isFinishing);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The null fields keep what the intent filled in, so the username checked next comes from
        // the registration.
        LoginActivity activity = login(next, null, null);
        assertEquals("dave", activity.mUsername.getText().toString());
        waitFor(activity::isFinishing);
        assertEquals("dave", AppUtils.getLoginUserName());
    }
}
