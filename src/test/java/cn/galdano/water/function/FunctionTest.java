package cn.galdano.water.function;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;
import cn.galdano.water.function.activity.AdminPatrolActivity;
import cn.galdano.water.function.activity.InspectionActivity;
import cn.galdano.water.function.activity.OnGoingDetailActivity;
import cn.galdano.water.function.activity.PlanPatrolActivity;
import cn.galdano.water.function.activity.TaskDetailActivity;
import cn.galdano.water.function.adapter.AdminPatrolAdapter;
import cn.galdano.water.function.dialog.ChooseDeviceDialog;
import cn.galdano.water.function.entity.AdminPatrolInfo;
import cn.galdano.water.function.entity.PlanPatrolEntity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.drawn;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.longClickRow;
import static cn.galdano.water.TestServer.next;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.rowShowing;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuzhou patrol work orders of the function package: the inspector's orders by state, taking
 * one, patrolling its facilities; the patrol plans and the administrator's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionTest {

    @Before
    public void setUp() {
        TestServer.startPatrol();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static Callable<Boolean> status(final String coll, final String id, final String status) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records(coll, "id", id).isEmpty() ? false : status.equals(field(records(coll, "id", id).get(0), "status"));
            }
        };
    }

    @Test
    public void inspectorsOrdersAreCountedListedAndTaken() {
        InspectionActivity orders = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.list_rv);
        awaitShown(list, "晋安河泵站巡检");
        assertFalse("only orders to take", texts(list).contains("白马河日常巡检"));
        assertFalse("only the inspector's orders", texts(list).contains("晋安调蓄池巡检"));
        assertTrue(drawn(orders.findViewById(R.id.tab_no_accept)).contains("1|"));
        assertTrue(drawn(orders.findViewById(R.id.tab_no_over)).contains("1|"));

        TestServer.layout(list.getRootView());
        list.getChildAt(0).findViewById(R.id.detail_tv).performClick();
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        await(status("fz_patrol_works", "202", "3"));
        awaitToast("晋安河泵站巡检：接单成功");
        // the tab reloads without the taken order before the user moves on
        await(() -> !texts(list).contains("晋安河泵站巡检"));

        orders.findViewById(R.id.tab_no_finish).performClick();
        awaitShown(list, "白马河日常巡检");
        assertTrue(texts(list).contains("晋安河泵站巡检"));
    }

    @Test
    public void takenOrdersFacilityIsPatrolled() {
        Constant.point = new Point(); // as the fuzhou main screen leaves it (see the report)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        InspectionActivity orders = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.list_rv);
        awaitShown(list, "晋安河泵站巡检");
        orders.findViewById(R.id.tab_no_finish).performClick();
        awaitShown(list, "白马河日常巡检");
        TestServer.layout(list.getRootView());
        list.getChildAt(0).findViewById(R.id.detail_tv).performClick();
        OnGoingDetailActivity order = next(orders, OnGoingDetailActivity.class);
        ViewGroup facilities = order.findViewById(R.id.recyclerView);
        awaitShown(facilities, "白马河闸");
        assertEquals("白马河日常巡检", text(order, R.id.name_tv));

        clickRow(facilities, "白马河闸");
        TaskDetailActivity facility = next(order, TaskDetailActivity.class);
        awaitShown(facility.getWindow().getDecorView(), "白马河闸");
        facility.findViewById(R.id.img1_ll).performClick();
        facility.findViewById(R.id.submit_tv).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "100%".equals(field(records("fz_patrol_works", "id", "201").get(0), "num"));
            }
        });
        JsonElement gate = records("fz_patrol_works", "id", "201").get(0).getAsJsonArray("PatrolFacility").get(1);
        assertTrue(gate.getAsJsonObject().get("patrol_status").getAsBoolean());
    }

    @Test
    public void uploadedFacilityPictureIsDeleted() {
        TaskDetailActivity facility = openGate();
        final RecyclerView pictures = facility.findViewById(R.id.had_upload_pic_rv);
        pictures.getChildAt(0).findViewById(R.id.photo).performLongClick();
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        awaitToast("删除成功");
        JsonObject gate = records("fz_patrol_works", "id", "201").get(0).getAsJsonArray("PatrolFacility").get(1).getAsJsonObject();
        assertEquals(0, gate.getAsJsonArray("Pic").size());
    }

    @Test
    public void planIsAddedFromAGroupsPatrolerAndARiversFacility() {
        PlanPatrolActivity plans = Robolectric.buildActivity(PlanPatrolActivity.class).setup().get();
        awaitShown(plans.findViewById(R.id.plan_patrol_rv), "白马河周巡检计划");
        plans.findViewById(R.id.add_tv).performClick();
        Dialog add = lastDialog();
        add.findViewById(R.id.name_plan_tv).performClick();
        Dialog name = lastDialog();
        type(name, R.id.problem_et, "晋安河巡检计划");
        name.findViewById(R.id.submit_tv).performClick();

        clickRow((ViewGroup) add.findViewById(R.id.choose_group_rv), "巡检组");
        Dialog patrolers = lastDialog();
        clickRow((ViewGroup) patrolers.findViewById(R.id.choose_patroler_rv), "李检");
        patrolers.findViewById(R.id.submit_tv).performClick();
        assertTrue(texts(add.findViewById(R.id.choosed_pratol_rv)).contains("李检"));

        clickRow((ViewGroup) add.findViewById(R.id.choosed_river_rv), "晋安河");
        Dialog devices = lastDialog();
        clickRow((ViewGroup) devices.findViewById(R.id.choose_patroler_rv), "晋安河泵站");
        devices.findViewById(R.id.submit_tv).performClick();
        add.findViewById(R.id.conform).performClick();
        awaitToast("添加成功");
        plans.onRefresh();
        awaitShown(plans.findViewById(R.id.plan_patrol_rv), "晋安河巡检计划");
        JsonObject plan = records("fz_patrol_plans", "plan_name", "晋安河巡检计划").get(0);
        JsonObject user = plan.getAsJsonArray("PlanPatrolUser").get(0).getAsJsonObject();
        assertEquals("302", field(user, "user_id"));
        assertEquals("巡检组", field(user, "group_name"));
        JsonObject pump = plan.getAsJsonArray("PlanPatrolFacility").get(0).getAsJsonObject();
        assertEquals("晋安河泵站", field(pump, "Name"));
        assertEquals("3", field(pump, "type_id"));
    }

    @Test
    public void planKeepsAPumpStationAndAGateThatShareAnId() {
        PlanPatrolActivity plans = Robolectric.buildActivity(PlanPatrolActivity.class).setup().get();
        awaitShown(plans.findViewById(R.id.plan_patrol_rv), "白马河周巡检计划");
        plans.findViewById(R.id.add_tv).performClick();
        Dialog add = lastDialog();
        // the rivers show once a patroler is chosen
        clickRow((ViewGroup) add.findViewById(R.id.choose_group_rv), "巡检组");
        Dialog patrolers = lastDialog();
        clickRow((ViewGroup) patrolers.findViewById(R.id.choose_patroler_rv), "李检");
        patrolers.findViewById(R.id.submit_tv).performClick();
        clickRow((ViewGroup) add.findViewById(R.id.choosed_river_rv), "白马河");
        Dialog gates = lastDialog();
        clickRow((ViewGroup) gates.findViewById(R.id.choose_patroler_rv), "白马河闸");
        gates.findViewById(R.id.submit_tv).performClick();
        clickRow((ViewGroup) add.findViewById(R.id.choosed_river_rv), "晋安河");
        Dialog pumps = lastDialog();
        clickRow((ViewGroup) pumps.findViewById(R.id.choose_patroler_rv), "晋安河泵站");
        pumps.findViewById(R.id.submit_tv).performClick();
        assertTrue(texts(add.findViewById(R.id.choosed_device_rv)).contains("白马河闸"));
        assertTrue(texts(add.findViewById(R.id.choosed_device_rv)).contains("晋安河泵站"));
    }

    @Test
    public void planBecomesAWorkOrderAndIsDeleted() {
        PlanPatrolActivity plans = Robolectric.buildActivity(PlanPatrolActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.plan_patrol_rv);
        awaitShown(list, "白马河周巡检计划");
        clickRow(list, "白马河周巡检计划");
        Dialog detail = lastDialog();
        assertTrue(texts(detail.findViewById(R.id.device_rv)).contains("设施名称: 白马河闸"));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.name_tv).contains("张巡"));
        detail.findViewById(R.id.submit_tv).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records("fz_patrol_works", "work_name", "白马河周巡检计划").size() == 1;
            }
        });
        JsonObject work = records("fz_patrol_works", "work_name", "白马河周巡检计划").get(0);
        assertEquals("1", field(work, "status"));
        assertEquals(2, work.getAsJsonArray("PatrolFacility").size());

        longClickRow(list, "白马河周巡检计划");
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records("fz_patrol_plans", "id", "1").isEmpty();
            }
        });
    }

    @Test
    public void administratorDispatchesAnOrderOnceAndDeletesOne() {
        StubServers.start("10012");
        AdminPatrolActivity admin = Robolectric.buildActivity(AdminPatrolActivity.class).setup().get();
        RecyclerView list = admin.findViewById(R.id.plan_patrol_rv);
        awaitShown(list, "晋安调蓄池巡检");
        clickRow(list, "晋安调蓄池巡检");
        Dialog detail = lastDialog();
        assertTrue(text(detail.getWindow().getDecorView(), R.id.status_tv).contains("未派发"));
        detail.findViewById(R.id.send_tv).performClick();
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        await(status("fz_patrol_works", "203", "2"));
        awaitToast("派单成功");

        awaitShown(list, "晋安河泵站巡检");
        clickRow(list, "晋安河泵站巡检");
        ShadowToast.reset();
        lastDialog().findViewById(R.id.send_tv).performClick();
        awaitToast("工单不可重复派发");

        longClickRow(list, "白马河月度巡检");
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records("fz_patrol_works", "id", "204").isEmpty();
            }
        });
    }

    @Test
    public void orderDetailShowsItsCompletionRate() {
        AdminPatrolActivity admin = Robolectric.buildActivity(AdminPatrolActivity.class).setup().get();
        RecyclerView list = admin.findViewById(R.id.plan_patrol_rv);
        awaitShown(list, "白马河日常巡检");
        clickRow(list, "白马河日常巡检");
        assertEquals("完成率: 50%", text(lastDialog().getWindow().getDecorView(), R.id.rate_tv));
    }

    @Test
    public void recycledOrderRowShowsNoPatrolersOfTheOrderBefore() {
        List<AdminPatrolInfo.DataBeanX.DataBean> orders = new Gson().fromJson("[{\"work_name\":\"甲\",\"status\":1,"
                + "\"PatrolUser\":[{\"name\":\"张巡\"}]},{\"work_name\":\"乙\",\"status\":1,\"PatrolUser\":[]}]",
                new TypeToken<List<AdminPatrolInfo.DataBeanX.DataBean>>() {}.getType());
        AdminPatrolAdapter adapter = new AdminPatrolAdapter();
        adapter.setDatas(RuntimeEnvironment.getApplication(), orders);
        RecyclerView.Adapter rows = adapter;
        RecyclerView.ViewHolder row = rows.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        rows.bindViewHolder(row, 0);
        rows.bindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.patroler_tv));
    }

    @Test
    public void recycledDeviceRowShowsItsOwnChoice() {
        PlanPatrolActivity plans = Robolectric.buildActivity(PlanPatrolActivity.class).setup().get();
        ChooseDeviceDialog devices = new ChooseDeviceDialog(plans);
        devices.setData(plans, new Gson().fromJson("{\"data\":{\"river\":[{\"ID\":1,\"name\":\"白马河\","
                + "\"gate\":[{\"name\":\"白马河闸\"},{\"name\":\"白马河二闸\"}]}]}}", PlanPatrolEntity.class), 0, null);
        devices.show();
        RecyclerView list = devices.findViewById(R.id.choose_patroler_rv);
        clickRow(list, "白马河闸");
        RecyclerView.ViewHolder row = list.getChildViewHolder(rowShowing(list, "白马河闸"));
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 1);
        assertEquals(plans.getResources().getColor(R.color.color56), ((TextView) row.itemView.findViewById(R.id.name)).getCurrentTextColor());
    }

    @Test
    public void signAndPictureDialogsShowWhatTheyAreGiven() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        final boolean[] signed = new boolean[1];
        cn.galdano.water.function.dialog.SignDialog sign = new cn.galdano.water.function.dialog.SignDialog(activity);
        sign.setData(1500, activity);
        sign.SetSignListener(new cn.galdano.water.function.dialog.SignDialog.SignListener() {
            @Override
            public void signListener(boolean yes) {
                signed[0] = yes;
            }
        });
        sign.show();
        assertTrue(text(sign.getWindow().getDecorView(), R.id.title).contains("1.500Km"));
        sign.findViewById(R.id.confirm_user_dialog).performClick();
        assertTrue(signed[0]);

        cn.galdano.water.function.dialog.ShowPicDialog pic = new cn.galdano.water.function.dialog.ShowPicDialog(activity);
        pic.setData("gate2.jpg", activity);
        pic.show();
        assertTrue(pic.findViewById(R.id.pic_iv) instanceof android.widget.ImageView);
    }

    private static TaskDetailActivity openGate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        TaskDetailActivity facility = Robolectric.buildActivity(TaskDetailActivity.class, new Intent()
                .putExtra("work_id", "201").putExtra("faclity_position", "1").putExtra("faclity_name", "白马河闸")).setup().get();
        final RecyclerView pictures = facility.findViewById(R.id.had_upload_pic_rv);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TestServer.layout(pictures.getRootView());
                return pictures.getChildCount() == 1;
            }
        });
        return facility;
    }

    private static JsonObject gate() {
        return records("fz_patrol_works", "id", "201").get(0).getAsJsonArray("PatrolFacility").get(1).getAsJsonObject();
    }

    @Test
    public void facilityThatAsksForASignInIsSignedBeforeItsReport() {
        gate().addProperty("yes_no", false);
        TaskDetailActivity facility = openGate();
        facility.findViewById(R.id.img1_ll).performClick();
        facility.findViewById(R.id.submit_tv).performClick();
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return gate().get("patrol_status").getAsBoolean();
            }
        });
        JsonObject check = records("fz_patrol_checks", "work_id", "201").get(0);
        assertEquals("2", field(check, "patrol_facility_id"));
    }

    @Test
    public void pickedFacilityPictureIsUploadedWithTheReport() {
        TaskDetailActivity facility = openGate();
        facility.findViewById(R.id.upload_pic).performClick();
        lastDialog().findViewById(R.id.get_photo_tv).performClick();
        Intent pick = shadowOf(facility).getNextStartedActivity();
        android.content.ContentValues image = new android.content.ContentValues();
        image.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "gate.jpg");
        android.net.Uri picked = facility.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        android.database.Cursor c = facility.getContentResolver().query(picked,
                new String[]{android.provider.MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        java.io.File shot = new java.io.File(c.getString(0));
        c.close();
        shot.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        new java.io.File(Constant.photo_path).mkdirs();
        shadowOf(facility).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        facility.findViewById(R.id.img1_ll).performClick();
        facility.findViewById(R.id.submit_tv).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !records("fz_patrol_files", "work_id", "201").isEmpty();
            }
        });
        assertEquals("2", field(records("fz_patrol_files", "work_id", "201").get(0), "patrol_facility_id"));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return facility.isFinishing();
            }
        });
    }

    @Test
    public void facilityPictureAndVideoFromAGalleryWithoutTheirPathAddNothing() {
        TaskDetailActivity facility = openGate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // no gallery answers for the picked uris
        android.net.Uri unserved = android.net.Uri.parse("content://galdanotest.none/1");
        facility.findViewById(R.id.upload_pic).performClick();
        lastDialog().findViewById(R.id.get_photo_tv).performClick();
        shadowOf(facility).receiveResult(shadowOf(facility).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(unserved));
        facility.findViewById(R.id.upload_video).performClick();
        lastDialog().findViewById(R.id.get_photo_tv).performClick();
        shadowOf(facility).receiveResult(shadowOf(facility).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(unserved));
        assertEquals(0, ((RecyclerView) facility.findViewById(R.id.pic_rv)).getAdapter().getItemCount());
        assertFalse(facility.isFinishing());
    }

    @Test
    public void recordedFacilityVideoIsPlayedFromThePlayButton() {
        TaskDetailActivity facility = openGate();
        facility.findViewById(R.id.upload_video).performClick();
        lastDialog().findViewById(R.id.rl).performClick();
        Intent record = shadowOf(facility).getNextStartedActivity();
        shadowOf(facility).receiveResult(record, cn.galdano.water.fileManager.activity.CustomRecordActivity.RESULT_PATROL_VIDEO,
                new Intent().putExtra("url_video_patrol", "/sdcard/galdano/video/gate.mp4"));
        facility.findViewById(R.id.play_video).performClick();
        Intent play = shadowOf(facility).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("/sdcard/galdano/video/gate.mp4", play.getData().toString());
    }

    @Test
    public void orderIsSubmittedOnlyWhenAllItsFacilitiesArePatrolled() {
        Constant.point = new Point();
        OnGoingDetailActivity order = Robolectric.buildActivity(OnGoingDetailActivity.class,
                new Intent().putExtra("list_data_id", "201")).setup().get();
        awaitShown(order.findViewById(R.id.name_tv), "白马河日常巡检");
        order.findViewById(R.id.post_check_tv).performClick();
        awaitToast("白马河日常巡检：工单未完成，不可提交");

        records("fz_patrol_works", "id", "201").get(0).addProperty("num", "100%");
        order = Robolectric.buildActivity(OnGoingDetailActivity.class,
                new Intent().putExtra("list_data_id", "201")).setup().get();
        awaitShown(order.findViewById(R.id.name_tv), "白马河日常巡检");
        order.findViewById(R.id.post_check_tv).performClick();
        await(status("fz_patrol_works", "201", "4"));
        awaitToast("白马河日常巡检：提交成功");
        assertTrue(order.isFinishing());
    }
}
