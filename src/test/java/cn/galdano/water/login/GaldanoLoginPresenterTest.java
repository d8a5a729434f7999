package cn.galdano.water.login;

import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.presenter.LoginPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The galdano login: a seeded user gets a token kept for the later requests; a wrong password is
 * refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class GaldanoLoginPresenterTest {
    private final String[] result = new String[1];

    @Before
    public void setUp() {
        TestServer.startGaldano();
        ConfigManager.getInstance().getDSpUtils().putString2SP("token", "");
        ConfigManager.getInstance().getSzSpUtils().putString2SP("token", "");
        ConfigManager.getInstance().getDSpUtils().putString2SP("userid", "");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private LoginPresenter presenter() {
        LoginPresenter presenter = new LoginPresenter();
        presenter.setCallback(new LoginPresenter.Callback() {
            @Override
            public void success() {
                result[0] = "ok";
            }

            @Override
            public void fail(String msg) {
                result[0] = "fail:" + msg;
            }
        });
        return presenter;
    }

    @Test
    public void seededUserLogsIn() {
        presenter().login_d("admin", "admin123");
        TestServer.await(() -> result[0] != null);
        assertEquals("ok", result[0]);
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        assertFalse(token.isEmpty());
        assertNotNull(StubServers.store().user(token));
        assertEquals("1", ConfigManager.getInstance().getDSpUtils().getStringFromSP("userid"));
        assertEquals(token, ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        presenter().login_d("admin", "wrong");
        TestServer.await(() -> result[0] != null);
        assertTrue(result[0], result[0].startsWith("fail:"));
        assertEquals("", ConfigManager.getInstance().getDSpUtils().getStringFromSP("token"));
    }
}
