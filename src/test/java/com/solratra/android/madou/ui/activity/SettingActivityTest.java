/*
 * Checks two settings actions. Picking a theme colour must save it through AppUtils and post a
 * MessageEvent. Confirming logout must clear the login state, start LoginActivity and finish the
 * settings screen. For the colour test the test class itself subscribes to EventBus and collects
 * events in a list. Only the logout test needs a server and the blankj Utils set up, so it starts
 * and stops its own server in a try/finally.
 */
package com.solratra.android.madou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.k.a.a.d.api.ColorPalette;
import a.k.a.a.d.cookie.CookieApiClient;
import app.feed.page.LoginModel;
import app.home.listeners.ApplyThemeColorAction;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.blankj.utilcode.util.Utils;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Filled by onEvent only while this instance is registered with EventBus.
     */
    public final List<MessageEvent> events = new ArrayList<>();

    /**
     * EventBus finds this method by its annotation and MessageEvent parameter. The default posting
     * thread mode runs it on the poster's thread, so events are already in the list when invoke
     * returns.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void aChosenColourIsSavedAndTheScreensAreToldToRecolour() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Clicking the colour preference shows the chooser; ShadowDialog hands back the most
        // recently shown dialog.
        setting.fragment.colorPreference.performClick();
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());

        // Any entry of the palette works; this one is a value the chooser offers.
        int colour = ColorPalette.subColors[4][2];
        // Registering only around invoke keeps events from elsewhere out of the list, and finally
        // unregisters even if invoke throws.
        EventBus.getDefault().register(this);
        try {
            // Calls the chooser's selection action directly with the dialog and colour, as picking
            // a swatch would.
            new ApplyThemeColorAction(setting.fragment).invoke(chooser, colour);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(colour, AppUtils.getThemeColor(setting));
        // The action must have posted a MessageEvent with type 1 and origin 9.
        assertTrue(events.stream().anyMatch(e -> e.type == 1 && e.origin == 9));
    }

    @Test
    public void logoutForgetsTheUserAndOpensLogin() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        StandInServer server = StandInServer.start(0);
        try {
            CookieApiClient.baseUrl = server.url();
            // Logs in over the network first so there is a session for logout to forget.
            new LoginModel().apiService.login("bob", "bob12345").blockingFirst();
            assertTrue(AppUtils.isLoggedIn());

            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            setting.fragment.findPreference("logout").performClick();
            MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
            // Pressing the confirm dialog's positive button is what triggers the logout checked
            // below.
            DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();

            assertFalse(AppUtils.isLoggedIn());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
            assertTrue(setting.isFinishing());
        } finally {
            server.stop();
        }
    }
}
