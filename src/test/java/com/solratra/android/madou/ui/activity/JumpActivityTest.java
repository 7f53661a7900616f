/*
 * Tests JumpActivity with a StandInServer whose url is passed through the madou.shell.url system
 * property. On start, the activity asks the backend and loads the page it names into mWebView.
 * With no network, it shows noWifiDialog and the mV view until connectivity returns. Network state
 * is faked through Robolectric's ConnectivityManager shadow and announced with CONNECTIVITY_ACTION
 * broadcasts. The last test also checks that the activity's receiver is gone after destroy.
 */
package com.solratra.android.madou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import app.net.http.Item;
import com.solratra.android.madou.R;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class JumpActivityTest {
    /** The backend's client is built once per run, so every test in this class shares one stand-in. */
    private static StandInServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StandInServer.start(0);
        // Must be set before the first JumpActivity is built in this run.
        System.setProperty("madou.shell.url", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Up to 250 rounds of idling and 20 ms sleeps, then a final assertion that fails on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Replaces the active network info with a Wi-Fi entry that is either connected or
     * disconnected. The activity sees it the next time it queries ConnectivityManager.
     */
    private static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void startingAsksTheBackendAndShowsThePageItNames() throws Exception {
        JumpActivity activity = Robolectric.buildActivity(JumpActivity.class).setup().get();
        // Waits until the server has received the request on this path.
        waitFor(() -> server.hits.containsKey("/Bronze/chaunmeiYin"));
        // The presenter logs the answer just before it hands it to showItem.
        waitFor(() -> ShadowLog.getLogsForTag("try").stream().anyMatch(l -> l.msg.startsWith(Item.class.getName())));
        // A successful answer keeps the activity open.
        assertFalse(activity.isFinishing());
        // stubs/server/seed.json gives id "1" this page.
        assertEquals("https://shell.example/home", shadowOf(activity.mWebView).getLastLoadedUrl());
    }

    @Test
    public void offlineTheNoNetworkDialogShowsAndItsRetryClosesItOnceTheNetworkIsBack() {
        // The network is offline before the build, and the broadcast below makes the activity
        // react to that state.
        setNetwork(false);
        JumpActivity activity = Robolectric.buildActivity(JumpActivity.class).setup().get();
        // The broadcast reaches the activity's registered receiver once the main looper runs.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.noWifiDialog.isShowing());
        assertEquals(View.VISIBLE, activity.mV.getVisibility());

        View retry = activity.noWifiDialog.findViewById(R.id.mTv_cs);
        // Retrying while still offline keeps the dialog open and shows a toast instead.
        retry.performClick();
        assertTrue(activity.noWifiDialog.isShowing());
        assertEquals("当前无网络", ShadowToast.getTextOfLatestToast());

        setNetwork(true);
        // With the network back, the same retry closes the dialog and hides mV.
        retry.performClick();
        assertFalse(activity.noWifiDialog.isShowing());
        assertEquals(View.GONE, activity.mV.getVisibility());
    }

    @Test
    public void backOfflineHidesThePageUntilTheNetworkReturnsAndOnlyOneDialogStays() {
        setNetwork(false);
        ActivityController<JumpActivity> controller = Robolectric.buildActivity(JumpActivity.class).setup();
        JumpActivity activity = controller.get();
        // Pressing back while offline leaves mWebView gone. first keeps whichever dialog
        // noWifiDialog refers to at this point.
        activity.findViewById(R.id.mLl_back).performClick();
        assertEquals(View.GONE, activity.mWebView.getVisibility());
        Dialog first = activity.noWifiDialog;
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast replaces the earlier dialog: the old one is no longer showing, and
        // noWifiDialog now points to a different dialog that is showing.
        assertFalse(first.isShowing());
        assertTrue(activity.noWifiDialog.isShowing());

        setNetwork(true);
        // Reconnecting closes the dialog and shows the web view again.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.noWifiDialog.isShowing());
        assertEquals(View.VISIBLE, activity.mWebView.getVisibility());

        // After destroy, no registered receiver may still be the activity's networkReceiver.
        controller.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(w -> w.broadcastReceiver == activity.networkReceiver));
    }
}
