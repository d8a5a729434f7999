package cn.galdano.water.socketio;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.activity.AqLoginUserActivity;
import cn.galdano.water.service.AppService;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubserver.StubServers;

/**
 * The push channel: on the anqing login's broadcast the running app service joins the user's
 * socket.io namespace, through which the server pushes to the app, and leaves it when it stops.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketIOReceiverTest {

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void loginJoinsTheUsersPushChannel() {
        TestServer.start("galdano", "1");
        TestServer.start("anqing");
        ServiceController<AppService> service = Robolectric.buildService(AppService.class).create();
        AqLoginUserActivity login = Robolectric.buildActivity(AqLoginUserActivity.class).setup().get();
        TestServer.type(login, R.id.username, "aqadmin");
        TestServer.type(login, R.id.password, "aq123456");
        login.findViewById(R.id.btn_login).performClick();
        // the service's socket is the galdano server's, for the user its settings hold
        TestServer.await(() -> StubServers.emit("/websocket/1", "patrol_public", new JsonObject()) == 1);
        service.destroy();
        TestServer.await(() -> StubServers.emit("/websocket/1", "patrol_public", new JsonObject()) == 0);
    }

    @Test
    public void theFuzhouEditionLeavesItsPushChannelWhenTheServiceStops() {
        ConfigManager.getInstance().setCurrentEdition("fuzhou");
        TestServer.start("galdano", "1");
        TestServer.start("fuzhou", "3");
        // both sockets call the fixed socket.io port
        StubServers.start("10012");
        ServiceController<AppService> service = Robolectric.buildService(AppService.class).create();
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent("userid_change"));
        // the repair-order and patrol sockets both join the fuzhou user's namespace at one address
        TestServer.await(() -> StubServers.emit("/websocket/3", "patrol_public", new JsonObject()) == 2);
        service.destroy();
        TestServer.await(() -> StubServers.emit("/websocket/3", "patrol_public", new JsonObject()) == 0);
    }
}
