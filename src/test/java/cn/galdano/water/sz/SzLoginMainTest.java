package cn.galdano.water.sz;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.activity.SzLoginUserActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.mine.activity.ChangePasActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The suzhou edition's start: its login against the server stand-in, the main screen it opens,
 * and the user tab's password change, which sends the user back to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class SzLoginMainTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou");
        ConfigManager.getInstance().getSzSpUtils().putBoolean2SP("login_check", true);
        ConfigManager.getInstance().getSzSpUtils().putString2SP("username", "");
        ConfigManager.getInstance().getSzSpUtils().putString2SP("password", "");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void loginChecksItsFieldsAndTheServerBeforeOpeningTheMainScreen() {
        SzLoginUserActivity login = Robolectric.buildActivity(SzLoginUserActivity.class).setup().get();
        login.findViewById(R.id.login).performClick();
        assertEquals("请填写用户名和密码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.username)).setText("szadmin");
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.login).performClick();
        awaitToast("登录失败");
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.password)).setText("sz123456");
        login.findViewById(R.id.login).performClick();
        started(login, SzMainActivity3.class);
        assertEquals("2", ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid"));
        assertTrue(!ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token").isEmpty());
        // the box is ticked, so the account is kept for the next start
        assertEquals("szadmin", ConfigManager.getInstance().getSzSpUtils().getStringFromSP("username"));
    }

    @Test
    public void userTabShowsTheUserAndChangesThePassword() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("userid", "2");
        SzMainActivity3 main = Robolectric.buildActivity(SzMainActivity3.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        main.findViewById(R.id.tab_user).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_user).isSelected());
        await(() -> main.findViewById(R.id.username_tv) != null
                && "苏州管理员".equals(((TextView) main.findViewById(R.id.username_tv)).getText().toString()));
        assertEquals("szadmin", ((TextView) main.findViewById(R.id.id_tv)).getText().toString());

        main.findViewById(R.id.changePas_tv).performClick();
        Intent intent = started(main, ChangePasActivity.class);
        ChangePasActivity change = Robolectric.buildActivity(ChangePasActivity.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.oldPas_et)).setText("sz123456");
        ((EditText) change.findViewById(R.id.newPas_et)).setText("sz654321");
        ((EditText) change.findViewById(R.id.new_password_sure)).setText("sz654320");
        change.findViewById(R.id.submit_tv).performClick();
        assertEquals("两次密码输入不同", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.new_password_sure)).setText("sz654321");
        change.findViewById(R.id.submit_tv).performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.ok).performClick();
        started(change, SzLoginUserActivity.class);
        assertEquals("sz654321", Json.password(StubServers.store().find("users", "username", "szadmin")));
    }

    /** Waits for the activity to start cls, passing over other intents (such as permission requests). */
    private static Intent started(android.app.Activity activity, Class<?> cls) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private static final class Json {
        static String password(com.google.gson.JsonObject user) {
            return user.get("password").getAsString();
        }
    }
}
