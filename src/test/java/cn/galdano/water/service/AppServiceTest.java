package cn.galdano.water.service;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import cn.galdano.water.TestServer;
import cn.galdano.water.gaode.GaodeLocationAPI;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.StubServers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's background service as the start screen launches it: it runs in the foreground and
 * listens for the location and user broadcasts until it is destroyed; on the location broadcast
 * the device's place is uploaded as a point of the river patrol's route.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {

    @Test
    public void serviceRunsInForegroundAndReleasesItsReceivers() {
        ServiceController<AppService> controller = Robolectric.buildService(AppService.class).create().startCommand(0, 1);
        AppService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("com_galdano_water_1", notification.getChannelId());
        assertTrue(listensFor("upload_location"));
        assertTrue(listensFor("userid_change"));

        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertFalse(listensFor("upload_location"));
        assertFalse(listensFor("userid_change"));
    }

    private static boolean listensFor(String action) {
        Application app = RuntimeEnvironment.getApplication();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(action)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void locationBroadcastUploadsWhereTheDeviceIs() throws Exception {
        TestServer.start("suzhou", "2");
        // one process has one location client; an earlier test's client is bound to its own application
        Field instance = GaodeLocationAPI.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ServiceController<AppService> controller = Robolectric.buildService(AppService.class).create().startCommand(0, 1);
        // as the river patrol's alarm sends it
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("upload_location").setPackage(app.getPackageName()));
        TestServer.await(() -> {
            // the device's GPS keeps reporting where it is; the location client reads it on its own thread
            TestServer.locate(120.6320, 31.3176);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            return !StubServers.store().list("river_patrol_routes").isEmpty();
        });
        JsonObject point = StubServers.store().list("river_patrol_routes").get(0);
        // in the map's (GCJ-02) coordinates, some hundred metres off the GPS fix
        assertEquals(120.6320, point.get("longitude").getAsDouble(), 0.01);
        assertEquals(31.3176, point.get("latitude").getAsDouble(), 0.01);
        assertEquals("1", point.get("p_river_id").getAsString());
        controller.destroy();
        StubServers.stop();
    }
}
