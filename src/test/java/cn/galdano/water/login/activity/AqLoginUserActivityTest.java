package cn.galdano.water.login.activity;

import android.content.Intent;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.aq.MainActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anqing login: the user's session, map server and layer list are kept in the anqing store
 * and the anqing home screen opens; wrong or missing credentials are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AqLoginUserActivityTest {
    private int port;

    @Before
    public void setUp() {
        port = TestServer.start("anqing");
    }

    private static AqLoginUserActivity open() {
        return Robolectric.buildActivity(AqLoginUserActivity.class).setup().get();
    }

    private static void type(AqLoginUserActivity a, String username, String password) {
        ((EditText) a.findViewById(R.id.username)).setText(username);
        ((EditText) a.findViewById(R.id.password)).setText(password);
    }

    @Test
    public void loginKeepsTheSessionAndLayersAndOpensTheHomeScreen() {
        AqLoginUserActivity a = open();
        a.findViewById(R.id.checkbox_login).performClick();
        type(a, "aqadmin", "aq123456");
        a.findViewById(R.id.btn_login).performClick();

        final SPUtils sp = ConfigManager.getInstance().getAqSpUtils();
        await(() -> sp.getStringFromSP("layers").contains("雨水管线"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(StubServers.store().user(sp.getStringFromSP("token")));
        assertEquals("http://127.0.0.1:" + port + "/arcgis/rest/services/anqing/", sp.getStringFromSP("serverUrl"));
        assertEquals("30.54280", sp.getStringFromSP("lat"));
        assertTrue(sp.getStringFromSP("layers").contains("\"show\":true"));

        // remembered: the next login screen is filled in
        assertTrue(sp.getBooleanFromSP("login_check"));
        AqLoginUserActivity again = open();
        assertEquals("aqadmin", ((EditText) again.findViewById(R.id.username)).getText().toString());
        assertTrue(again.findViewById(R.id.checkbox_login).isSelected());
    }

    @Test
    public void wrongPasswordIsRefused() {
        AqLoginUserActivity a = open();
        type(a, "aqadmin", "wrong");
        a.findViewById(R.id.btn_login).performClick();
        awaitToast("ret:0");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token"));
    }

    @Test
    public void emptyFieldsAreNotSent() {
        AqLoginUserActivity a = open();
        type(a, "aqadmin", " ");
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("请填写用户名和密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
