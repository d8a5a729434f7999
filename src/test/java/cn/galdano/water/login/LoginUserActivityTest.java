package cn.galdano.water.login;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.galdano.water.TestServer;
import cn.galdano.water.MainActivity;
import cn.galdano.water.R;
import cn.galdano.water.StartActivity;
import cn.galdano.water.function.activity.InspectionActivity;
import cn.galdano.water.login.activity.CheckVersionActivity;
import cn.galdano.water.login.activity.LoginUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher opens the login after its delay; the login lets a seeded user in,
 * keeps the name and password when asked, and refuses empty fields; the user's patrol orders are
 * the user's own; the edition picker opens the galdano login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUserActivityTest {

    @Before
    public void setUp() {
        TestServer.startGaldano();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void launcherOpensTheLoginAfterItsDelay() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(shadowOf(start).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginUserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void seededUserReachesTheMainScreenAndIsRemembered() {
        LoginUserActivity login = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        login.findViewById(R.id.checkbox_btn).performClick();
        ((EditText) login.findViewById(R.id.username)).setText("admin");
        ((EditText) login.findViewById(R.id.password)).setText("admin123");
        login.findViewById(R.id.login).performClick();
        TestServer.await(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });

        LoginUserActivity again = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        assertEquals("admin", ((EditText) again.findViewById(R.id.username)).getText().toString());
        assertEquals("admin123", ((EditText) again.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void loggedInUserIsListedOnlyTheirOwnPatrolOrders() {
        TestServer.start("fuzhou");
        TestServer.put("fz_patrol_works", "{\"id\": 210, \"work_name\": \"护城河巡检\", \"create_time\": \"2024-05-11 08:30:00\","
                + " \"status\": 2, \"num\": \"0%\", \"PatrolUser\": [{\"user_id\": 1}], \"PatrolFacility\": []}");
        LoginUserActivity login = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        TestServer.type(login, R.id.username, "admin");
        TestServer.type(login, R.id.password, "admin123");
        login.findViewById(R.id.login).performClick();
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        InspectionActivity orders = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.list_rv);
        TestServer.awaitShown(list, "护城河巡检");
        assertFalse("another user's order", TestServer.texts(list).contains("晋安河泵站巡检"));
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        LoginUserActivity login = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        login.findViewById(R.id.login).performClick();
        assertEquals("请填写用户名和密码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.username)).setText("admin");
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.login).performClick();
        TestServer.await(() -> ShadowToast.shownToastCount() == 2);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void editionPickerOpensTheGaldanoLogin() {
        CheckVersionActivity picker = Robolectric.buildActivity(CheckVersionActivity.class).setup().get();
        picker.findViewById(R.id.galdano).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(LoginUserActivity.class.getName(), next.getComponent().getClassName());
    }
}
