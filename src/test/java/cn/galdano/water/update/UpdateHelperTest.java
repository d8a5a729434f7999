package cn.galdano.water.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.ConfirmDialog;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check of the login screens against the edition's server.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateHelperTest {

    private Activity activity;

    @Before
    public void setUp() {
        TestServer.start("galdano");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.versionName = "1.9";
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void newerServerVersionIsOffered() {
        // the seeded 1.0 is older than the installed 1.9: nothing is offered
        new UpdateHelper(activity).checkVersion();
        assertNull(waitForDialog(1500));

        serverHasVersion110();

        new UpdateHelper(activity).checkVersion();
        Dialog dialog = waitForDialog(5000);
        assertTrue(dialog instanceof ConfirmDialog);
        assertEquals("发现新版本1.10，是否更新？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void updateTheServerDoesNotHaveIsNotInstalled() {
        serverHasVersion110();

        new UpdateHelper(activity).checkVersion();
        waitForDialog(5000).findViewById(R.id.ok).performClick();
        // the server answers 404 for the file: the download fails and nothing is installed
        TestServer.awaitToast("下载失败");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreachableServerOffersNothing() {
        ConfigManager.getInstance().getDSpUtils().putString2SP("port_in", "1");
        new UpdateHelper(activity).checkVersion();
        assertNull(waitForDialog(1500));
    }

    /** The server offers galdano 1.10 (version code 10), newer than the installed 1.9. */
    private static void serverHasVersion110() {
        JsonObject v = new JsonObject();
        v.addProperty("edition", "galdano");
        v.addProperty("versionCode", 10);
        v.addProperty("versionName", "1.10");
        v.addProperty("url", "/app/download/water.apk");
        StubServers.store().add("app_versions", "id", v);
    }

    private static Dialog waitForDialog(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                return d;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
