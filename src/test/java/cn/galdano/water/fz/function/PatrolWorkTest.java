package cn.galdano.water.fz.function;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.TestServer.Gallery;
import cn.galdano.water.config.Constant;
import cn.galdano.water.fz.function.activity.OnGoingDetailActivity;
import cn.galdano.water.fz.function.activity.TaskDetailActivity;
import cn.galdano.water.fz.function.dialog.AddPlanDialog;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.function.model.PlanPatrolModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuzhou patrol work order (fz.function): its detail with the facilities to patrol, accepting,
 * collecting and submitting it, the report of one facility with its photo, and a new plan.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolWorkTest {

    @Before
    public void setUp() {
        TestServer.startFzLoggedIn();
        // The fuzhou main screen, which opens these, keeps the screen size here.
        Constant.point = new Point(1080, 1920);
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static String status(String workId) {
        return Json.text(TestServer.records("fz_patrol_works", "id", workId).get(0).get("status"));
    }

    private static OnGoingDetailActivity detail(String workId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnGoingDetailActivity.class)
                .putExtra("list_data_id", workId);
        return Robolectric.buildActivity(OnGoingDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aSentOrderIsShownAcceptedAndCollected() {
        final OnGoingDetailActivity a = detail("202");
        final TextView name = a.findViewById(R.id.name_tv);
        TestServer.await(() -> "晋安河泵站巡检".equals(name.getText().toString()));
        TestServer.assertShows(a.findViewById(R.id.recyclerView), "晋安河泵站");

        // A sent order asks to be accepted first.
        Dialog accept = ShadowDialog.getLatestDialog();
        assertTrue(accept.isShowing());
        accept.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> "3".equals(status("202")));

        // Nothing of it is patrolled yet, so it cannot be submitted.
        a.findViewById(R.id.post_check_tv).performClick();
        assertEquals("工单未完成，不可提交", ShadowToast.getTextOfLatestToast());
        assertEquals("3", status("202"));

        a.findViewById(R.id.collect_patrol_tv).performClick();
        TestServer.await(() -> !TestServer.records("fz_patrol_collection", "patrol_id", "202").isEmpty());

        // A tapped facility opens its report.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestServer.layout(list.getRootView());
        list.getChildAt(0).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("202", report.getStringExtra("work_id"));
        assertEquals("晋安河泵站", report.getStringExtra("faclity_name"));
    }

    @Test
    public void aFacilityReportNeedsAPhotoThenIsSentWithIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // not signed in at the facility yet
        TestServer.records("fz_patrol_works", "id", "202").get(0).getAsJsonArray("PatrolFacility").get(0).getAsJsonObject()
                .addProperty("yes_no", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("work_id", "202").putExtra("faclity_position", "0").putExtra("faclity_name", "晋安河泵站");
        final Activity a = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        assertEquals("晋安河泵站", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());
        TestServer.await(() -> a.findViewById(R.id.img_2).isSelected());

        a.findViewById(R.id.submit_tv).performClick();
        assertEquals("图片不为空", ShadowToast.getTextOfLatestToast());

        new File(Constant.photo_path).mkdirs();
        Gallery.holdsAPicture("media");
        a.findViewById(R.id.upload_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_photo_tv).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));

        // An abnormal result needs its explanation.
        a.findViewById(R.id.submit_tv).performClick();
        assertEquals("巡检结果异常时，需说明情况", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.img1_ll).performClick();
        ((TextView) a.findViewById(R.id.time_end)).setText("2024-05-09 10:30");
        a.findViewById(R.id.submit_tv).performClick();
        // far from the facility (no fix yet): signing in there is confirmed first
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(a::isFinishing);
        assertEquals(1, TestServer.records("fz_patrol_checks", "work_id", "202").size());
        assertFalse(TestServer.records("fz_patrol_files", "work_id", "202").isEmpty());
    }

    @Test
    public void aGalleryPickWithoutItsPathAddsNoPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("work_id", "202").putExtra("faclity_position", "0").putExtra("faclity_name", "晋安河泵站");
        final Activity a = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        TestServer.await(() -> a.findViewById(R.id.img_2).isSelected());
        a.findViewById(R.id.upload_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_photo_tv).performClick();
        // no gallery answers for the picked uri
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://fztest.gallery/1")));
        a.findViewById(R.id.submit_tv).performClick();
        assertEquals("图片不为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecordedVideoIsPlayedFromThePlayButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("work_id", "202").putExtra("faclity_position", "0").putExtra("faclity_name", "晋安河泵站");
        final Activity a = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        a.findViewById(R.id.upload_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl).performClick();
        Intent record = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(record, cn.galdano.water.fileManager.activity.CustomRecordActivity.RESULT_PATROL_VIDEO,
                new Intent().putExtra("url_video_patrol", "/sdcard/galdano/video/pump.mp4"));
        a.findViewById(R.id.play_video).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("/sdcard/galdano/video/pump.mp4", play.getData().toString());
    }

    @Test
    public void aFacilityWithoutPicturesAndAnOrderWithoutFacilitiesStillOpen() {
        JsonObject work = TestServer.records("fz_patrol_works", "id", "202").get(0);
        work.getAsJsonArray("PatrolFacility").get(0).getAsJsonObject().remove("Pic");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("work_id", "202").putExtra("faclity_position", "0").putExtra("faclity_name", "晋安河泵站");
        final Activity report = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        TestServer.await(() -> ((RecyclerView) report.findViewById(R.id.had_upload_pic_rv)).getAdapter() != null);

        work.add("PatrolFacility", new JsonArray());
        final OnGoingDetailActivity a = detail("202");
        final TextView name = a.findViewById(R.id.name_tv);
        TestServer.await(() -> "晋安河泵站巡检".equals(name.getText().toString()));
    }

    @Test
    public void anOrderWithAFacilityReportedAbnormalIsSubmitted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("work_id", "201").putExtra("faclity_position", "1").putExtra("faclity_name", "白马河闸");
        final Activity report = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        TestServer.await(() -> report.findViewById(R.id.img_2).isSelected());
        TestServer.type(report, R.id.excepytion_et, "闸门漏水");
        report.findViewById(R.id.submit_tv).performClick();
        TestServer.await(report::isFinishing);

        final OnGoingDetailActivity a = detail("201");
        final TextView name = a.findViewById(R.id.name_tv);
        TestServer.await(() -> "白马河日常巡检".equals(name.getText().toString()));
        a.findViewById(R.id.post_check_tv).performClick();
        TestServer.await(() -> "4".equals(status("201")));
    }

    @Test
    public void aNewPlanIsAssembledFromTheServersPlanData() {
        final PlanPatrolEntity[] plans = new PlanPatrolEntity[1];
        new PlanPatrolModel().getPlanList(new Callback<PlanPatrolEntity>() {
            @Override
            public void onSuccess(PlanPatrolEntity data) {
                plans[0] = data;
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onComplete() {
            }
        });
        TestServer.await(() -> plans[0] != null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddPlanDialog dialog = new AddPlanDialog(host);
        dialog.setData(host, plans[0]);
        final UploadPatrolInfo[] sent = new UploadPatrolInfo[1];
        dialog.SetUpListener(info -> sent[0] = info);
        dialog.show();
        TestServer.assertShows(dialog.findViewById(R.id.choose_group_rv), "巡检组");

        // A plan needs its name, which is typed in the edit dialog.
        dialog.findViewById(R.id.conform).performClick();
        assertEquals("计划名称不为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, sent[0]);

        dialog = new AddPlanDialog(host);
        dialog.setData(host, plans[0]);
        dialog.SetUpListener(info -> sent[0] = info);
        dialog.show();
        dialog.findViewById(R.id.name_plan_tv).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.problem_et)).setText("闸站周检");
        edit.findViewById(R.id.submit_tv).performClick();
        ((TextView) dialog.findViewById(R.id.time_patrol)).setText("2024-06-01 09:00");
        dialog.findViewById(R.id.conform).performClick();
        assertEquals("闸站周检", sent[0].getPlan_name());
        assertEquals("2024-06-01 09:00", sent[0].getCreate_time());
        assertTrue(sent[0].getUsers().isEmpty());
    }
}
