package cn.galdano.water.websocket;

import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.entity.RunControlInfo;
import cn.galdano.water.runControl.Observer.ObserverRun;
import cn.galdano.water.runControl.Observer.RunSubject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static org.junit.Assert.assertEquals;

/**
 * The websocket services: they connect on create, hand incoming frames on and send commands.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServicesTest {

    private int port;

    @Before
    public void setUp() {
        port = TestServer.start("galdano");
    }

    @After
    public void tearDown() {
        RunSubject.getInstance().removeAll();
        StubServers.stop();
    }

    @Test
    public void monitorServicePassesFramesToItsListenerAndSends() {
        MonitorSocketService.WEB_SOCKET_HOST = "ws://" + ConfigManager.getInstance().getDIp() + ":"
                + ConfigManager.getInstance().getDPort() + "/websocket";
        final List<String> frames = new ArrayList<>();
        ServiceController<MonitorSocketService> controller = Robolectric.buildService(MonitorSocketService.class).create();
        MonitorSocketService service = controller.get();
        service.setOnDataReceiverListener(new MonitorSocketService.OnDataReceiverListener() {
            @Override
            public void onTextMsg(String text) {
                frames.add(text);
            }
        });
        await(service::isOpen);

        await(() -> StubServers.sendToSocket("galdano/websocket", "{\"value\":1.25}") == 1);
        await(() -> !frames.isEmpty());
        assertEquals("{\"value\":1.25}", frames.get(0));

        service.sendMsg("{\"cmd\":\"query\"}");
        await(() -> !StubServers.store().list("monitor_socket_messages").isEmpty());
        assertEquals("query", StubServers.store().list("monitor_socket_messages").get(0).get("cmd").getAsString());
        controller.destroy();
    }

    /** The run control replies that reach RunSubject's observers from now on. */
    private List<RunControlInfo> runControlReplies() {
        final List<RunControlInfo> replies = new ArrayList<>();
        RunSubject.getInstance().add(new ObserverRun() {
            @Override
            public void update(RunControlInfo info) {
                replies.add(info);
            }
        });
        return replies;
    }

    @Test
    public void deviceServiceParsesRunControlReplies() {
        DeviceSocketService.WEB_SOCKET_HOST = "ws://127.0.0.1:" + port + "/websocket";
        final List<RunControlInfo> replies = runControlReplies();
        ServiceController<DeviceSocketService> controller = Robolectric.buildService(DeviceSocketService.class).create();
        await(controller.get()::isOpen);

        await(() -> StubServers.sendToSocket("galdano/websocket", "{\"OptResult\":1,\"Optid\":\"pump-3\"}") == 1);
        await(() -> !replies.isEmpty());
        assertEquals(1, replies.get(0).getOptResult());
        assertEquals("pump-3", replies.get(0).getOptid());
        controller.destroy();
    }

    @Test
    public void startedDeviceServiceKeepsOneConnectionAndSends() {
        DeviceSocketService.WEB_SOCKET_HOST = "ws://127.0.0.1:" + port + "/websocket";
        final List<RunControlInfo> replies = runControlReplies();
        ServiceController<DeviceSocketService> controller = Robolectric.buildService(DeviceSocketService.class).create().startCommand(0, 1);
        DeviceSocketService service = controller.get();
        await(service::isOpen);

        await(() -> StubServers.sendToSocket("galdano/websocket", "{\"OptResult\":1,\"Optid\":\"pump-3\"}") == 1);
        await(() -> !replies.isEmpty());
        service.sendMsg("{\"cmd\":\"query\"}");
        await(() -> !StubServers.store().list("monitor_socket_messages").isEmpty());
        assertEquals("query", StubServers.store().list("monitor_socket_messages").get(0).get("cmd").getAsString());
        controller.destroy();
    }
}
