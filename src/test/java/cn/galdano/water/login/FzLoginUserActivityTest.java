package cn.galdano.water.login;

import android.content.Intent;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.activity.MainActivity;
import cn.galdano.water.login.activity.FzLoginUserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.StubServers;

import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuzhou login: the server checks the password (sent as md5), the session is kept and the
 * fuzhou main screen opens; wrong or missing credentials are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FzLoginUserActivityTest {

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void loginKeepsTheSessionAndOpensTheMainScreen() {
        TestServer.start("fuzhou");
        FzLoginUserActivity login = Robolectric.buildActivity(FzLoginUserActivity.class).setup().get();
        login.findViewById(R.id.checkbox_btn).performClick();
        type(login, R.id.username, "fzadmin");
        type(login, R.id.password, "fz123456");
        login.findViewById(R.id.login).performClick();
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        assertEquals("fzadmin", Json.text(StubServers.store().user(token).get("username")));
        assertEquals("3", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid"));
        // remembered, and shown by the user centre
        assertEquals("fzadmin", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("username"));
    }

    @Test
    public void untickingRememberEmptiesTheNextLoginScreen() {
        TestServer.start("fuzhou");
        ConfigManager.getInstance().getFzSpUtils().putBoolean2SP("login_check", true);
        ConfigManager.getInstance().getFzSpUtils().putString2SP("username", "fzadmin");
        ConfigManager.getInstance().getFzSpUtils().putString2SP("password", "fz123456");
        FzLoginUserActivity login = Robolectric.buildActivity(FzLoginUserActivity.class).setup().get();
        assertEquals("fzadmin", TestServer.text(login, R.id.username));
        login.findViewById(R.id.checkbox_btn).performClick();

        FzLoginUserActivity again = Robolectric.buildActivity(FzLoginUserActivity.class).setup().get();
        assertEquals("", TestServer.text(again, R.id.username));
        assertEquals("", TestServer.text(again, R.id.password));
        assertEquals("", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("password"));
    }

    @Test
    public void wrongOrMissingCredentialsAreRefused() {
        TestServer.start("fuzhou");
        FzLoginUserActivity login = Robolectric.buildActivity(FzLoginUserActivity.class).setup().get();
        type(login, R.id.username, "fzadmin");
        login.findViewById(R.id.login).performClick();
        assertEquals("请填写用户名和密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        TestServer.awaitToast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
