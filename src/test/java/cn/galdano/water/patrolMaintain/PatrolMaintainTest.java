package cn.galdano.water.patrolMaintain;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.support.design.widget.TabLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.next;
import static cn.galdano.water.TestServer.popup;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The work management screens of patrolMaintain (galdano): patrol and repair orders, maintenance
 * plans and their work report, the reports made, dispatch requests and the patrol tracks.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolMaintainTest {

    @Before
    public void setUp() {
        TestServer.startPatrol();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static Callable<Boolean> stored(final String coll, final String key, final String value,
                                            final String fieldName, final String expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !records(coll, key, value).isEmpty()
                        && expected.equals(field(records(coll, key, value).get(0), fieldName));
            }
        };
    }

    @Test
    public void patrolOrderIsListedOpenedAndReceived() {
        PatrolManageActivity manage = Robolectric.buildActivity(PatrolManageActivity.class).setup().get();
        ListView list = manage.findViewById(R.id.listView);
        awaitShown(list, "建国门片区巡检单");
        assertFalse("only orders not received", texts(list).contains("东单泵站巡检单"));

        clickRow(list, "建国门片区巡检单");
        PatrolActivity patrol = next(manage, PatrolActivity.class);
        assertEquals("接收工单", ((TextView) patrol.findViewById(R.id.button)).getText().toString());
        patrol.findViewById(R.id.button).performClick();
        lastDialog().findViewById(R.id.yes).performClick();
        await(stored("patrol_orders", "id", "1", "status", "3"));
        awaitToast("提交成功");
        assertEquals("完成工单", text(patrol, R.id.button));
        assertEquals(3, ((TabLayout) patrol.findViewById(R.id.tabLayout_order)).getTabCount());

        ((RadioButton) manage.findViewById(R.id.processing)).setChecked(true);
        awaitShown(list, "东单泵站巡检单");
        assertTrue(texts(list).contains("建国门片区巡检单"));
        patrol.findViewById(R.id.button).performClick();
        lastDialog().findViewById(R.id.yes).performClick();
        await(stored("patrol_orders", "id", "1", "status", "4"));
    }

    @Test
    public void repairOrdersAreListedAndOpened() {
        PatrolManageActivity manage = Robolectric.buildActivity(PatrolManageActivity.class).setup().get();
        ListView list = manage.findViewById(R.id.listView);
        awaitShown(list, "建国门片区巡检单");
        ((RadioButton) manage.findViewById(R.id.repair)).setChecked(true);
        ((RadioButton) manage.findViewById(R.id.processing)).setChecked(true);
        awaitShown(list, "建国门井盖更换");
        ((RadioButton) manage.findViewById(R.id.not_received)).setChecked(true);
        awaitShown(list, "东单泵站漏水维修");
        assertFalse(texts(list).contains("建国门井盖更换"));

        clickRow(list, "东单泵站漏水维修");
        RepairActivity repair = next(manage, RepairActivity.class);
        ((TabLayout) repair.findViewById(R.id.tabLayout_order)).getTabAt(1).select();
        awaitShown(repair.getWindow().getDecorView(), "泵体漏水");
        // a repair's status is changed among the repairs, not the patrol orders
        repair.findViewById(R.id.button).performClick();
        lastDialog().findViewById(R.id.yes).performClick();
        await(stored("repairs", "id", "1", "status", "4"));
        assertEquals("2", field(records("patrol_orders", "id", "1").get(0), "status"));
    }

    @Test
    public void repairOrdersOpenOnTheNotReceivedFilter() {
        PatrolManageActivity manage = Robolectric.buildActivity(PatrolManageActivity.class).setup().get();
        ListView list = manage.findViewById(R.id.listView);
        awaitShown(list, "建国门片区巡检单");
        // the status buttons still show 未接收 when the kind changes
        ((RadioButton) manage.findViewById(R.id.repair)).setChecked(true);
        awaitShown(list, "东单泵站漏水维修");
        assertFalse(texts(list).contains("建国门井盖更换"));
    }

    @Test
    public void maintenancePlanIsReceivedFromItsMenu() {
        MaintainManageActivity manage = Robolectric.buildActivity(MaintainManageActivity.class).setup().get();
        ListView list = manage.findViewById(R.id.listView);
        ((TextView) manage.findViewById(R.id.start_time_tv)).setText("2024/05/01");
        ((RadioButton) manage.findViewById(R.id.received)).setChecked(true);
        awaitShown(list, "东单雨水口清掏");
        ((RadioButton) manage.findViewById(R.id.not_received)).setChecked(true);
        awaitShown(list, "建国门管道清疏");
        assertFalse(texts(list).contains("东单雨水口清掏"));

        clickRow(list, "建国门管道清疏");
        MaintainActivity plan = next(manage, MaintainActivity.class);
        plan.findViewById(R.id.menu).performClick();
        View menu = popup();
        View receive = menu.findViewById(R.id.receive);
        assertEquals(View.VISIBLE, receive.getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.work_report).getVisibility());
        receive.performClick();
        await(stored("maintain_plans", "id", "1", "status", "5"));
    }

    @Test
    public void planListIsScrolledWhileTheNextFilterLoads() {
        for (int i = 0; i < 60; i++) {
            TestServer.put("maintain_plans", "{\"id\": " + (100 + i) + ", \"name\": \"清掏" + i
                    + "\", \"plan_day\": \"2024/05/06\", \"status\": 5}");
        }
        MaintainManageActivity manage = Robolectric.buildActivity(MaintainManageActivity.class).setup().get();
        ListView list = manage.findViewById(R.id.listView);
        ((TextView) manage.findViewById(R.id.start_time_tv)).setText("2024/05/01");
        ((RadioButton) manage.findViewById(R.id.received)).setChecked(true);
        awaitShown(list, "清掏0");
        ((RadioButton) manage.findViewById(R.id.not_received)).setChecked(true);
        // scrolled before the answer comes
        list.scrollListBy(list.getHeight());
        awaitShown(list, "建国门管道清疏");
    }

    @Test
    public void workReportHeadIsSavedThenShown() {
        WorkCompletionActivity report = Robolectric.buildActivity(WorkCompletionActivity.class,
                new android.content.Intent().putExtra("id", "2")).setup().get();
        final View form = report.findViewById(R.id.add_upload_head);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.getVisibility() == View.VISIBLE;
            }
        });
        type(report, R.id.leader_edit, "赵工");
        type(report, R.id.work_people_edit, "3");
        type(report, R.id.work_time_edit, "2.5");
        type(report, R.id.pipe_diameter_edit, "400");
        report.findViewById(R.id.add_work_info_btn).performClick();
        await(stored("upload_heads", "plan_id", "2", "leader", "赵工"));
        awaitShown(report.findViewById(R.id.upload_display), "赵工");
        assertEquals(View.GONE, form.getVisibility());

        report.findViewById(R.id.complete_commit).performClick();
        await(stored("maintain_plans", "id", "2", "status", "7"));
        next(report, MaintainManageActivity.class);
    }

    @Test
    public void workCarIsAddedThroughItsDialog() {
        WorkCompletionActivity report = Robolectric.buildActivity(WorkCompletionActivity.class,
                new android.content.Intent().putExtra("id", "3")).setup().get();
        awaitShown(report.findViewById(R.id.upload_display), "王工");
        report.findViewById(R.id.upload_work_car).performClick();
        WorkCarActivity cars = next(report, WorkCarActivity.class);
        ListView list = cars.findViewById(R.id.listView);
        awaitShown(list, "车牌：京A12345");

        cars.findViewById(R.id.menu).performClick();
        popup().findViewById(R.id.add).performClick();
        Dialog add = lastDialog();
        type(add, R.id.plate_number, "京B67890");
        type(add, R.id.type, "洒水车");
        type(add, R.id.machine_team, "2");
        add.findViewById(R.id.add).performClick();
        assertTrue("an empty mileage keeps the dialog open", add.isShowing());

        type(add, R.id.mileage, "15");
        add.findViewById(R.id.add).performClick();
        assertFalse(add.isShowing());
        awaitShown(list, "车牌：京B67890");
        assertEquals("1", field(records("upload_cars", "plate_number", "京B67890").get(0), "upload_id"));
    }

    @Test
    public void reportsAreListedAndOpened() {
        ReportedActivity reported = Robolectric.buildActivity(ReportedActivity.class).setup().get();
        ListView list = reported.findViewById(R.id.listView);
        awaitShown(list, "名称:建国门1号井井盖破损");
        assertTrue(texts(list).contains("巡查上报"));
        clickRow(list, "建国门1号井井盖破损");
        ReportDetialsActivity detail = next(reported, ReportDetialsActivity.class);
        assertEquals("巡查上报", text(detail, R.id.report_detial_type));
        assertEquals("井盖有裂纹", text(detail, R.id.report_remark));
    }

    @Test
    public void dispatchRequestIsSent() {
        DispatchApplyActivity apply = Robolectric.buildActivity(DispatchApplyActivity.class).setup().get();
        type(apply, R.id.department, "养护一队");
        type(apply, R.id.dispatch_handler, "王工");
        type(apply, R.id.original_number, "YH-001");
        type(apply, R.id.target_number, "YH-009");
        type(apply, R.id.dispatch_reason, "人手不足");
        apply.findViewById(R.id.commit).performClick();
        await(stored("dispatch_applies", "department", "养护一队", "dispatch_reason", "人手不足"));
    }

    @Test
    public void taskMenuOpensTheFourScreens() {
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        assertEquals("工作管理", text(task, R.id.title));
        task.findViewById(R.id.patrol).performClick();
        next(task, PatrolManageActivity.class);
        task.findViewById(R.id.maintain).performClick();
        next(task, MaintainManageActivity.class);
        task.findViewById(R.id.report).performClick();
        next(task, ReportedActivity.class);
        task.findViewById(R.id.locus).performClick();
        LocusManageActivity tracks = next(task, LocusManageActivity.class);
        assertTrue(texts(tracks.findViewById(R.id.listView)).contains("5-XX巡检工单"));
        tracks.findViewById(R.id.record).performClick();
        LocusRecordingActivity recording = next(tracks, LocusRecordingActivity.class);
        assertEquals("轨迹记录", text(recording, R.id.title));
    }

    @Test
    public void workDevicesMaterialsAndContentsAreAdded() {
        android.content.Intent head = new android.content.Intent().putExtra("upload_id", 1);
        WorkDeviceActivity devices = Robolectric.buildActivity(WorkDeviceActivity.class, head).setup().get();
        awaitShown(devices.findViewById(R.id.listView), "设备编号：SB-01");
        devices.findViewById(R.id.menu).performClick();
        popup().findViewById(R.id.add).performClick();
        Dialog device = lastDialog();
        type(device, R.id.device_number, "SB-02");
        type(device, R.id.hours_of_use, "1.5");
        device.findViewById(R.id.add).performClick();
        awaitShown(devices.findViewById(R.id.listView), "设备编号：SB-02");

        WorkMaterialsActivity materials = Robolectric.buildActivity(WorkMaterialsActivity.class, head).setup().get();
        awaitShown(materials.findViewById(R.id.listView), "名称：水泥");
        materials.findViewById(R.id.menu).performClick();
        popup().findViewById(R.id.add).performClick();
        Dialog material = lastDialog();
        type(material, R.id.name, "砂石");
        type(material, R.id.quantity, "8");
        material.findViewById(R.id.add).performClick();
        awaitShown(materials.findViewById(R.id.listView), "名称：砂石");

        WorkContentActivity contents = Robolectric.buildActivity(WorkContentActivity.class, head).setup().get();
        contents.findViewById(R.id.menu).performClick();
        popup().findViewById(R.id.add).performClick();
        Dialog content = lastDialog();
        type(content, R.id.duration, "3");
        type(content, R.id.mud_amount, "2");
        type(content, R.id.work_amount, "80");
        type(content, R.id.people_number, "5");
        content.findViewById(R.id.add).performClick();
        await(stored("upload_contents", "work_amount", "80.0", "people_number", "5"));
    }

    @Test
    public void trackRecordingIsToggledThroughTheService() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocusRecordingActivity recording = Robolectric.buildActivity(LocusRecordingActivity.class).setup().get();
        android.content.Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocusService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(LocusService.class, start).create().startCommand(0, 1);

        recording.findViewById(R.id.record).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(LocusService.isRecoding);
        assertEquals("停止记录", text(recording, R.id.record));

        recording.findViewById(R.id.record).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(LocusService.isRecoding);
    }

    /** Takes a photo through a screen's add_photo tile and the camera's answer; returns its file. */
    private static java.io.File takePhoto(android.app.Activity screen) throws Exception {
        // The photo folder is fixed once per run (Constant.photo_path), as on a device: keep the
        // external storage where it points, and let the file provider read its roots again.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                new java.io.File(Constant.photo_path).getParentFile().getParentFile().toPath());
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        screen.findViewById(R.id.add_photo).performClick();
        android.content.Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File photo = new java.io.File(Constant.photo_path, out.getLastPathSegment());
        photo.getParentFile().mkdirs();
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(screen).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(R.id.photo_content)).getChildCount());
        return photo;
    }

    @Test
    public void planPhotoIsTakenAndUploaded() throws Exception {
        PictureActivity pictures = Robolectric.buildActivity(PictureActivity.class,
                new android.content.Intent().putExtra("id", "1")).setup().get();
        ShadowToast.reset();
        pictures.findViewById(R.id.commit).performClick();
        assertEquals("图片数量为0", ShadowToast.getTextOfLatestToast());

        java.io.File photo = takePhoto(pictures);
        pictures.findViewById(R.id.commit).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !records("maintain_files", "filename", photo.getName()).isEmpty();
            }
        });
        assertEquals("True", field(records("maintain_files", "filename", photo.getName()).get(0), "prepare"));
    }

    @Test
    public void planVideoIsRecordedAndUploaded() throws Exception {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                new android.content.Intent().putExtra("id", "2")).setup().get();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                new java.io.File(Constant.video_path).getParentFile().getParentFile().toPath());
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        video.findViewById(R.id.add_video).performClick();
        android.content.Intent camera = shadowOf(video).getNextStartedActivityForResult().intent;
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File clip = new java.io.File(Constant.video_path, out.getLastPathSegment());
        clip.getParentFile().mkdirs();
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(clip)) {
            os.write(new byte[64]);
        }
        // the camera wrote the requested file and answers without data
        shadowOf(video).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        assertEquals(1, ((android.view.ViewGroup) video.findViewById(R.id.video_content)).getChildCount());
        video.findViewById(R.id.commit).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !records("maintain_files", "filename", clip.getName()).isEmpty();
            }
        });
    }

    @Test
    public void workPreparationPhotoIsReported() throws Exception {
        WorkPrepareActivity prepare = Robolectric.buildActivity(WorkPrepareActivity.class,
                new android.content.Intent().putExtra("id", "2")).setup().get();
        java.io.File photo = takePhoto(prepare);
        prepare.findViewById(R.id.commit).performClick();
        await(stored("maintain_files", "filename", photo.getName(), "status", "6"));
        await(stored("maintain_plans", "id", "2", "status", "6"));
        awaitToast("上报成功");
        assertTrue(prepare.isFinishing());
    }

    @Test
    public void patrolPointIsCheckedInWhereTheInspectorStands() {
        PatrolManageActivity manage = Robolectric.buildActivity(PatrolManageActivity.class).setup().get();
        ListView list = manage.findViewById(R.id.listView);
        ((RadioButton) manage.findViewById(R.id.processing)).setChecked(true);
        awaitShown(list, "东单泵站巡检单");
        clickRow(list, "东单泵站巡检单");
        next(manage, PatrolActivity.class);
        // the device's notification sound, which a check-in plays
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        TestServer.locate(116.41801, 39.91301);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records("patrol_checks", "point_id", "104").size() == 2;
            }
        });
        assertEquals("2", field(records("patrol_checks", "point_id", "104").get(1), "publicid"));
    }

    @Test
    public void orderIsLeftBeforeItsCheckedPointsArrive() {
        PatrolManageActivity manage = Robolectric.buildActivity(PatrolManageActivity.class).setup().get();
        ListView list = manage.findViewById(R.id.listView);
        ((RadioButton) manage.findViewById(R.id.processing)).setChecked(true);
        awaitShown(list, "东单泵站巡检单");
        clickRow(list, "东单泵站巡检单");
        await(() -> shadowOf(manage).peekNextStartedActivity() != null);
        // opened and left at once, while the map still waits for the points already checked
        Robolectric.buildActivity(PatrolActivity.class, shadowOf(manage).getNextStartedActivity())
                .create().start().resume().pause().stop().destroy();
        ((RadioButton) manage.findViewById(R.id.not_received)).setChecked(true);
        await(() -> texts(list).contains("建国门片区巡检单"));
    }

    @Test
    public void orderTabsShowItsMapDetailsAndReports() {
        PatrolManageActivity manage = Robolectric.buildActivity(PatrolManageActivity.class).setup().get();
        ListView list = manage.findViewById(R.id.listView);
        ((RadioButton) manage.findViewById(R.id.processing)).setChecked(true);
        awaitShown(list, "东单泵站巡检单");
        clickRow(list, "东单泵站巡检单");
        PatrolActivity patrol = next(manage, PatrolActivity.class);
        TabLayout tabs = patrol.findViewById(R.id.tabLayout_order);
        assertEquals(3, tabs.getTabCount());
        assertTrue(patrol.findViewById(R.id.mapview_map) != null);

        tabs.getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertEquals("泵站周边巡查", text(patrol, R.id.order_remark));
        tabs.getTabAt(2).select();
        awaitShown(patrol.findViewById(R.id.rl_fragment), "名称:东单泵站围栏缺失");
        assertFalse(texts(patrol.findViewById(R.id.rl_fragment)).contains("建国门1号井井盖破损"));
    }

    @Test
    public void otherWorkScreensOpenWithTheirLayouts() {
        MaintainManageActivity manage = Robolectric.buildActivity(MaintainManageActivity.class).setup().get();
        ((TextView) manage.findViewById(R.id.start_time_tv)).setText("2024/05/01");
        ((RadioButton) manage.findViewById(R.id.received)).setChecked(true);
        ListView list = manage.findViewById(R.id.listView);
        awaitShown(list, "东单雨水口清掏");
        clickRow(list, "东单雨水口清掏");
        MaintainActivity plan = next(manage, MaintainActivity.class);
        shadowOf(getMainLooper()).idle();
        assertEquals("东单雨水口清掏", text(plan, R.id.planName));
        ((TabLayout) plan.findViewById(R.id.tabLayout_order)).getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertTrue(plan.findViewById(R.id.mapview_map) != null);

        ShadowToast.reset();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                new android.content.Intent().putExtra("id", "2")).setup().get();
        video.findViewById(R.id.commit).performClick();
        assertEquals("视频数量为0", ShadowToast.getTextOfLatestToast());
        WorkPrepareActivity prepare = Robolectric.buildActivity(WorkPrepareActivity.class,
                new android.content.Intent().putExtra("id", "2")).setup().get();
        assertTrue(prepare.findViewById(R.id.add_photo) != null);
        LocusActivity track = Robolectric.buildActivity(LocusActivity.class,
                new android.content.Intent().putExtra("locus_id", 2)).setup().get();
        assertTrue(track.findViewById(R.id.MapView) != null);

        LocusRecordingActivity recording = Robolectric.buildActivity(LocusRecordingActivity.class).setup().get();
        recording.upload(null);
        Dialog upload = lastDialog();
        type(upload, R.id.order, "2-XX巡检工单");
        upload.findViewById(R.id.submit).performClick();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changingAnOrderTheServerNoLongerHoldsFails() {
        PatrolInfo gone = new com.google.gson.Gson().fromJson(
                "{\"id\":99,\"status\":2,\"patrolOrder\":{\"name\":\"已撤回工单\",\"contents\":[]}}", PatrolInfo.class);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("patrol", gone);
        PatrolActivity patrol = Robolectric.buildActivity(PatrolActivity.class,
                new android.content.Intent().putExtra("patrol", bundle)).setup().get();
        ShadowToast.reset();
        patrol.findViewById(R.id.button).performClick();
        lastDialog().findViewById(R.id.yes).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(records("patrol_orders", "id", "99").isEmpty());
    }
}
