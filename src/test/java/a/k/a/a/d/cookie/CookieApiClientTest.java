/*
 * Runs the register, login and collect models against a StandInServer whose url replaces
 * CookieApiClient.baseUrl. The one test checks that collect calls succeed only while the cookies
 * saved at login are present. It registers, fails a login, logs in correctly, collects, and then
 * clears the "cookie" preferences to show that the session ends.
 */
package a.k.a.a.d.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.entity.account.RegisterResult;
import app.feed.model.collect.CollectList;
import app.feed.page.CollectModelImpl;
import app.feed.page.RegisterModel;
import app.feed.page.LoginModel;
import app.main.android.core.model.result.LoginResult;
import app.ui.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServer;

/** The project's own models against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CookieApiClientTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Blankj's Utils must be initialised with an application before SPUtils reads any
        // preferences.
        Utils.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        // Points every model created after this line at this test's server.
        CookieApiClient.baseUrl = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerThenLoginKeepsTheCookieThatLoginOnlyCallsNeed() {
        RegisterResult registered = new RegisterModel().apiService.register("tess", "pw123", "pw123").blockingFirst();
        assertEquals(0, registered.errorCode);
        assertEquals("tess", registered.data.username);
        // Registering alone gives no session, so the collect list still answers -1001.
        assertEquals(-1001, new CollectModelImpl().apiService.getCollectList(0).blockingFirst().errorCode);

        LoginResult wrong = new LoginModel().apiService.login("tess", "nope").blockingFirst();
        assertEquals(-1, wrong.errorCode);
        // A failed login stores nothing, so the user stays logged out.
        assertFalse(AppUtils.isLoggedIn());

        LoginResult login = new LoginModel().apiService.login("tess", "pw123").blockingFirst();
        assertEquals(0, login.errorCode);
        assertTrue(AppUtils.isLoggedIn());
        assertEquals("tess", AppUtils.getLoginUserName());
        assertEquals(0, new CollectModelImpl().apiService.collect(1003).blockingFirst().errorCode);
        CollectList collected = new CollectModelImpl().apiService.getCollectList(0).blockingFirst();
        assertEquals(0, collected.errorCode);
        // The collected id comes back as originId of the first listed entry.
        assertEquals(1003, collected.data.datas.get(0).originId);

        // Clearing the "cookie" preferences is enough to log out: AppUtils reports no login and
        // the server refuses the list again.
        SPUtils.getInstance("cookie").clear();
        assertFalse(AppUtils.isLoggedIn());
        assertEquals(-1001, new CollectModelImpl().apiService.getCollectList(0).blockingFirst().errorCode);
    }
}
