package cn.galdano.water.sz.device;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.device.activity.DevicePatrolActivity;
import cn.galdano.water.sz.device.activity.DevicePatrolDetailActivity;
import cn.galdano.water.sz.device.activity.DevicePatrolReportActivity;
import cn.galdano.water.sz.device.activity.DeviceRepairActivity;
import cn.galdano.water.sz.device.activity.DeviceRepairDetailActivity;
import cn.galdano.water.sz.device.activity.DeviceRepairReportActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.pick;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logged-in user's device patrol and repair work orders: listed, filtered, shown and
 * answered with a report (with a photo from the camera); a list the server refuses stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceWorkOrdersTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @Test
    public void patrolOrdersOfTheUserAreFilteredShownAndReported() {
        final DevicePatrolActivity list = Robolectric.buildActivity(DevicePatrolActivity.class).setup().get();
        final ListView rows = list.findViewById(R.id.listview);
        await(() -> texts(rows).contains("泵站月度巡检"));
        assertShows(rows, "汛期闸门应急巡检");
        assertFalse(texts(rows).contains("水质仪季度巡检"));

        list.findViewById(R.id.type).performClick();
        pick("应急性");
        assertFalse(texts(rows).contains("泵站月度巡检"));

        DevicePatrolDetailActivity detail = openRow(list, rows, "汛期闸门应急巡检", DevicePatrolDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.Road)).contains("外城河路"));
        assertShows(detail.findViewById(R.id.DeviceName), "外城河节制闸");

        detail.findViewById(R.id.report).performClick();
        DevicePatrolReportActivity report = Robolectric.buildActivity(DevicePatrolReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        View form = report.getWindow().getDecorView();
        type(form, R.id.PatrolDeviceSN, "SZ-GATE-002");
        type(form, R.id.PatrolDeviceName, "外城河节制闸");
        type(form, R.id.QuestionMemo, "闸门启闭有卡滞");
        report.findViewById(R.id.report).performClick();
        awaitToast("上报成功");
        JsonObject sent = records("device_patrol_messages", "QuestionMemo", "闸门启闭有卡滞").get(0);
        assertEquals("SZ-GATE-002", field(sent, "PatrolDeviceSN"));
        assertEquals("2", field(sent, "userid"));
    }

    @Test
    public void repairOrdersOfTheUserAreFilteredShownAndReportedWithAPhoto() throws Exception {
        final DeviceRepairActivity list = Robolectric.buildActivity(DeviceRepairActivity.class).setup().get();
        final ListView rows = list.findViewById(R.id.listview);
        await(() -> texts(rows).contains("1号泵异响检修"));
        assertFalse(texts(rows).contains("水质仪探头更换"));

        list.findViewById(R.id.status).performClick();
        pick("已结束");
        assertFalse(texts(rows).contains("1号泵异响检修"));

        DeviceRepairDetailActivity detail = openRow(list, rows, "节制闸启闭机保养", DeviceRepairDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.fixContent)).contains("加注润滑油"));
        assertShows(detail.findViewById(R.id.status), "已结束");

        detail.findViewById(R.id.report).performClick();
        DeviceRepairReportActivity report = Robolectric.buildActivity(DeviceRepairReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertShows(report.findViewById(R.id.title), "设备维修上报");

        // Without the camera permission the photo button asks for it; once allowed it opens the camera.
        report.findViewById(R.id.add_pic).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(report).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(shadowOf(report).getNextStartedActivityForResult().intent.getAction()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pinPhotoFolder();
        report.findViewById(R.id.add_pic).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(Constant.photo_path, out.getLastPathSegment());
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(2, ((LinearLayout) report.findViewById(R.id.photo_content)).getChildCount());

        View form = report.getWindow().getDecorView();
        type(form, R.id.DeviceName, "外城河节制闸");
        type(form, R.id.DeviceReason, "启闭机缺油");
        type(form, R.id.DeviceWay, "加油保养");
        report.findViewById(R.id.report).performClick();
        awaitToast("上报成功");
        JsonObject sent = records("device_solutions", "DeviceReason", "启闭机缺油").get(0);
        assertEquals("加油保养", field(sent, "DeviceWay"));
        String pic = field(sent, "DevicePics");
        assertNotNull(stubserver.StubServers.store().file(pic));
    }

    @Test
    public void patrolReportIsSentWithItsPhoto() throws Exception {
        DevicePatrolReportActivity report = Robolectric.buildActivity(DevicePatrolReportActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pinPhotoFolder();
        report.findViewById(R.id.add_pic).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream os = new FileOutputStream(new File(Constant.photo_path, out.getLastPathSegment()))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, null);

        type(report.getWindow().getDecorView(), R.id.QuestionMemo, "闸墩裂缝");
        report.findViewById(R.id.report).performClick();
        awaitToast("上报成功");
        String pic = field(records("device_patrol_messages", "QuestionMemo", "闸墩裂缝").get(0), "QuestionPics");
        assertNotNull(pic, stubserver.StubServers.store().file(pic));
    }

    /**
     * Constant.photo_path was fixed by the first test that loaded it, in that test's own temporary
     * storage: point external storage (and the FileProvider, which caches its roots) at it again.
     */
    private static void pinPhotoFolder() throws Exception {
        File root = new File(Constant.photo_path).getParentFile().getParentFile();
        new File(Constant.photo_path).mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aRefusedListStaysEmptyAndSaysWhy() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("port_in", "1");
        DevicePatrolActivity list = Robolectric.buildActivity(DevicePatrolActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, ((ListView) list.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void patrolTypeAndStatusFiltersNarrowTogether() {
        final DevicePatrolActivity list = Robolectric.buildActivity(DevicePatrolActivity.class).setup().get();
        final ListView rows = list.findViewById(R.id.listview);
        await(() -> texts(rows).contains("泵站月度巡检"));
        list.findViewById(R.id.type).performClick();
        pick("应急性");
        list.findViewById(R.id.status).performClick();
        pick("进行中");
        // 泵站月度巡检 is in progress but planned, 汛期闸门应急巡检 is urgent but not started.
        assertEquals(0, rows.getAdapter().getCount());
    }
}
