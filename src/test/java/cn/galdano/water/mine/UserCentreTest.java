package cn.galdano.water.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.base.mvp.BaseFragmentActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.activity.LoginUserActivity;
import cn.galdano.water.mine.activity.AboutActivity;
import cn.galdano.water.mine.activity.ChangePasActivity;
import cn.galdano.water.mine.activity.UserFragment;
import cn.galdano.water.mine.activity.VersionInfoActivity;
import cn.galdano.water.mine.entity.User;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user page shows the logged-in user from the server and opens the password, version and about
 * screens; the password screen checks its fields and changes the password on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /** A screen that holds the user page, as the app's main screen holds its tabs. */
    public static class Host extends BaseFragmentActivity {
        @Override
        public void initData() {
        }

        @Override
        public void initView() {
        }

        @Override
        public int setLayoutResource() {
            return R.layout.activity_about;
        }
    }

    @Before
    public void setUp() {
        TestServer.startGaldano();
        // as the app runs: the galdano edition asks the suzhou server for users
        TestServer.start("suzhou");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void userPageShowsTheUserAndOpensItsScreens() {
        // a suzhou user, whom the galdano login also accepts
        ConfigManager.getInstance().getDSpUtils().putString2SP("userid", "2");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        UserFragment fragment = new UserFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView name = fragment.getView().findViewById(R.id.username_tv);
        TestServer.await(() -> "苏州管理员".equals(name.getText().toString()));
        assertEquals("szadmin", ((TextView) fragment.getView().findViewById(R.id.id_tv)).getText().toString());
        assertEquals("13800000002", ((TextView) fragment.getView().findViewById(R.id.phone_tv)).getText().toString());

        fragment.getView().findViewById(R.id.changePas_tv).performClick();
        Intent change = shadowOf(host).getNextStartedActivity();
        assertEquals(ChangePasActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("szadmin", change.<User>getParcelableExtra("user").getUsername());

        fragment.getView().findViewById(R.id.version_rl).performClick();
        Intent version = shadowOf(host).getNextStartedActivity();
        VersionInfoActivity info = Robolectric.buildActivity(VersionInfoActivity.class, version).setup().get();
        assertTrue(((TextView) info.findViewById(R.id.version)).getText().toString().startsWith("版本号："));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    private ChangePasActivity changePas(String old, String neu, String sure) {
        Intent intent = new Intent().putExtra("user", new Gson().fromJson("{\"username\":\"admin\"}", User.class));
        ChangePasActivity activity = Robolectric.buildActivity(ChangePasActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.oldPas_et)).setText(old);
        ((EditText) activity.findViewById(R.id.newPas_et)).setText(neu);
        ((EditText) activity.findViewById(R.id.new_password_sure)).setText(sure);
        activity.findViewById(R.id.submit_tv).performClick();
        return activity;
    }

    @Test
    public void passwordFieldsAreCheckedBeforeAnythingIsSent() {
        changePas("", "abcdef1", "abcdef1");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        changePas("admin123", "abc", "abc");
        assertEquals("密码长度不符合规范", ShadowToast.getTextOfLatestToast());
        changePas("admin123", "admin123", "admin123");
        assertEquals("旧密码不能和新密码相同", ShadowToast.getTextOfLatestToast());
        changePas("admin123", "abcdef1", "abcdef2");
        assertEquals("两次密码输入不同", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("admin123", StubServers.store().find("users", "username", "admin").get("password").getAsString());
    }

    @Test
    public void confirmedChangeIsStoredAndAWrongOldPasswordIsRefused() {
        ChangePasActivity wrong = changePas("nottheone", "abcdef1", "abcdef1");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.awaitToast("原密码错误");
        assertNull(shadowOf(wrong).getNextStartedActivity());

        ChangePasActivity activity = changePas("admin123", "abcdef1", "abcdef1");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.await(() -> "abcdef1".equals(StubServers.store().find("users", "username", "admin").get("password").getAsString()));
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }
}
