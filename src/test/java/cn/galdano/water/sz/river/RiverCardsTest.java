package cn.galdano.water.sz.river;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.river.activity.ClearCardActivity;
import cn.galdano.water.sz.river.activity.ClearCardDetailActivity;
import cn.galdano.water.sz.river.activity.ClearCardReportActivity;
import cn.galdano.water.sz.river.activity.GreenCardActivity;
import cn.galdano.water.sz.river.activity.GreenCardDetailActivity;
import cn.galdano.water.sz.river.activity.GreenCardReportActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.row;
import static cn.galdano.water.TestServer.search;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The river's cleaning and greening work orders: listed and searched, shown, and answered with a
 * feedback report; a greening order added through its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RiverCardsTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    /**
     * Takes a photo with the camera app that trigger opens for screen a, the camera permitted.
     * Constant.photo_path was fixed by the first test that loaded it, in that test's own temporary
     * storage: external storage (and the FileProvider, which caches its roots) point at it again.
     */
    static void shoot(Activity a, View trigger) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new File(Constant.photo_path).mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.photo_path).getParentFile().getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        trigger.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream os = new FileOutputStream(new File(Constant.photo_path, out.getLastPathSegment()))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** The stand-in holds the uploaded picture of that name. */
    static void assertStored(String picture) {
        assertNotNull(picture, StubServers.store().file(picture));
    }

    /** The add tile (the last) of the photo grid of a report screen. */
    private static View addTile(Activity report) {
        RecyclerView photos = report.findViewById(R.id.recyclerView);
        TestServer.layout(photos);
        return row(photos, photos.getAdapter().getItemCount() - 1);
    }

    @Test
    public void cleaningOrdersAreSearchedShownAndAnswered() {
        final ClearCardActivity list = Robolectric.buildActivity(ClearCardActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("陈洁"));
        assertShows(rv, "吴净");

        search(list, "负责人名", "吴净");
        await(() -> !texts(rv).contains("陈洁"));
        assertShows(rv, "吴净");

        ClearCardDetailActivity detail = openRow(list, rv, "吴净", ClearCardDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.place_tv)).contains("宿蒙大沟"));
        assertShows(detail.findViewById(R.id.title_user_dialog), "宿蒙大沟保洁");
        assertShows(detail.findViewById(R.id.create_time), "2019-07-01");
        assertShows(detail.findViewById(R.id.createtime_tv), "2019-06-20 09:00:00");
        assertShows(detail.findViewById(R.id.status_tv), "未开始");
        assertShows(detail.findViewById(R.id.description_tv), "清理岸坡垃圾");

        detail.findViewById(R.id.report).performClick();
        ClearCardReportActivity report = Robolectric.buildActivity(ClearCardReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        View form = report.getWindow().getDecorView();
        type(form, R.id.solutionname, "宿蒙大沟保洁反馈");
        type(form, R.id.completecontent, "岸坡垃圾已清");
        ((TextView) report.findViewById(R.id.completetime)).setText("2019-07-08");
        report.findViewById(R.id.report).performClick();
        awaitToast("上传成功");
        JsonObject sent = records("river_clear_solutions", "solutionname", "宿蒙大沟保洁反馈").get(0);
        assertEquals("岸坡垃圾已清", field(sent, "completecontent"));
        assertEquals("2019-07-08", field(sent, "completetime"));
    }

    @Test
    public void cleaningOrdersAreSearchedByPlace() {
        ClearCardActivity list = Robolectric.buildActivity(ClearCardActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("陈洁"));

        search(list, "保洁位置", "宿蒙大沟");
        await(() -> !texts(rv).contains("陈洁"));
        assertShows(rv, "吴净");
    }

    @Test
    public void greeningOrdersAreShownAndAnswered() {
        final GreenCardActivity list = Robolectric.buildActivity(GreenCardActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("三八河岸绿化养护"));

        GreenCardDetailActivity detail = openRow(list, rv, "三八河岸绿化养护", GreenCardDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.greenchargename_tv)).contains("林绿"));
        assertShows(detail.findViewById(R.id.place_tv), "三八河北岸");
        assertShows(detail.findViewById(R.id.isbroken_tv), "否");

        detail.findViewById(R.id.report).performClick();
        GreenCardReportActivity report = Robolectric.buildActivity(GreenCardReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        type(report.getWindow().getDecorView(), R.id.solutionname, "九月绿化养护");
        type(report.getWindow().getDecorView(), R.id.place, "三八河北岸");
        report.findViewById(R.id.report).performClick();
        awaitToast("上传成功");
        assertEquals("三八河北岸", field(records("river_green_solutions", "solutionname", "九月绿化养护").get(0), "place"));
    }

    @Test
    public void cleaningAndGreeningFeedbackAreSentWithTheirPhotos() throws Exception {
        ClearCardReportActivity clear = Robolectric.buildActivity(ClearCardReportActivity.class).setup().get();
        shoot(clear, addTile(clear));
        type(clear.getWindow().getDecorView(), R.id.solutionname, "护坡保洁反馈");
        clear.findViewById(R.id.report).performClick();
        awaitToast("上传成功");
        assertStored(field(records("river_clear_solutions", "solutionname", "护坡保洁反馈").get(0), "solutionpics"));

        GreenCardReportActivity green = Robolectric.buildActivity(GreenCardReportActivity.class).setup().get();
        shoot(green, addTile(green));
        type(green.getWindow().getDecorView(), R.id.solutionname, "补种绿篱反馈");
        green.findViewById(R.id.report).performClick();
        await(() -> !records("river_green_solutions", "solutionname", "补种绿篱反馈").isEmpty());
        assertStored(field(records("river_green_solutions", "solutionname", "补种绿篱反馈").get(0), "solutionpics"));
    }

    @Test
    public void greeningOrderIsAddedThroughItsDialogAndFound() {
        GreenCardActivity list = Robolectric.buildActivity(GreenCardActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        list.findViewById(R.id.add).performClick();
        Dialog dialog = lastDialog();
        assertShows(dialog.findViewById(R.id.title_user_dialog), "绿化工单反馈");
        type(dialog.getWindow().getDecorView(), R.id.greename_tv, "宿蒙大沟绿化");
        type(dialog.getWindow().getDecorView(), R.id.greenchargename_tv, "郭青");
        type(dialog.getWindow().getDecorView(), R.id.isbroken_tv, "是");
        dialog.findViewById(R.id.confirm_user_dialog).performClick();
        awaitToast("操作成功");
        assertFalse(dialog.isShowing());
        assertEquals("郭青", field(records("river_green_orders", "greename", "宿蒙大沟绿化").get(0), "greenchargename"));

        search(list, "是否有破损(是/否)", "是");
        await(() -> texts(rv).contains("宿蒙大沟绿化"));
        assertFalse(texts(rv).contains("三八河岸绿化养护"));
    }
}
