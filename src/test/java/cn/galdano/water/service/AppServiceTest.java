package cn.galdano.water.service;

import android.app.Application;
import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's background service as the start screen launches it: it runs in the foreground and
 * listens for the location and user broadcasts until it is destroyed.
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
}
