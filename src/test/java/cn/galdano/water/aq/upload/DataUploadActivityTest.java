package cn.galdano.water.aq.upload;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.content.FileProvider;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;

import static cn.galdano.water.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anqing data upload: photos taken are added to the report, the current position is turned
 * into an address, and the report is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DataUploadActivityTest {

    /**
     * Constant.photo_path and FileProvider's roots are each fixed once per test JVM, while each
     * test gets its own external storage; put this test's external storage where photo_path
     * lies, as on a device, and let the provider read its roots again.
     */
    @Before
    public void sameExternalStorage() throws Exception {
        String base = Constant.photo_path.substring(0, Constant.photo_path.length() - "/waterapp/image".length());
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(base));
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void photosAndAddressAreAddedAndTheReportIsSent() {
        TestServer.start("galdano");
        TestServer.locate(117.0636, 30.5429);

        DataUploadActivity a = Robolectric.buildActivity(DataUploadActivity.class).setup().get();
        assertEquals("数据上传", ((TextView) a.findViewById(R.id.title)).getText().toString());

        a.findViewById(R.id.add_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.photo_content)).getChildCount());

        a.findViewById(R.id.location_ll).performClick();
        final TextView location = a.findViewById(R.id.location);
        await(() -> location.getText().toString().contains("人民路88号"));

        a.findViewById(R.id.report_upload).performClick();
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsAdded() {
        ActivityController<DataUploadActivity> c = Robolectric.buildActivity(DataUploadActivity.class).setup();
        c.get().findViewById(R.id.add_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(c.get()).getNextStartedActivityForResult();
        DataUploadActivity a = c.recreate().get();
        shadowOf(a).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent());
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.photo_content)).getChildCount());
    }

    @Test
    public void aCancelledPhotoAddsNothing() {
        DataUploadActivity a = Robolectric.buildActivity(DataUploadActivity.class).setup().get();
        a.findViewById(R.id.add_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, ((LinearLayout) a.findViewById(R.id.photo_content)).getChildCount());
    }
}
