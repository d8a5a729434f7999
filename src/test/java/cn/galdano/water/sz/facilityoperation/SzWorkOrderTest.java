package cn.galdano.water.sz.facilityoperation;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.facilityoperation.entity.WorkOrderInfo2;
import cn.galdano.water.dialog.SelectorDialog3;
import cn.galdano.water.sz.facilityoperation.activity.IssueReportActivity;
import cn.galdano.water.sz.facilityoperation.activity.ProblemDetailActivity;
import cn.galdano.water.sz.facilityoperation.activity.RepairInfoFragment;
import cn.galdano.water.sz.facilityoperation.activity.TodoWorkActivity;
import cn.galdano.water.sz.facilityoperation.activity.TodoWorkDetailActivity;
import cn.galdano.water.sz.facilityoperation.activity.WorkDetailActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.addPhoto;
import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.click;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.pick;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suzhou work orders: the pending orders of the user are accepted and completed with a photo, one
 * in hand opens with its problem photo, an order is read tab by tab, its repair step leading to
 * the pictures, and a device problem is reported from the river, area, facility and device lists.
 */
@RunWith(RobolectricTestRunner.class)
public class SzWorkOrderTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    /** Waits for the selector dialog offering text, and picks it. */
    static void choose(final String text) {
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SelectorDialog3 && d.isShowing() && texts(d.findViewById(R.id.listview)).contains(text);
        });
        pick(text);
    }

    @Test
    public void pendingOrderIsAcceptedThenCompletedWithAPhoto() throws Exception {
        final TodoWorkActivity list = Robolectric.buildActivity(TodoWorkActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.list_rv);
        await(() -> texts(rv).contains("雨水井盖破损"));
        assertShows(rv, "运维编号:WX20240506001");
        assertFalse(texts(rv).contains("污水管道堵塞"));

        // An order not yet accepted is accepted after asking.
        TestServer.clickRow(rv, "雨水井盖破损");
        confirm();
        await(() -> !texts(rv).contains("雨水井盖破损"));
        assertEquals("3", field(records("patrol_cure", "id", "1").get(0), "progress"));

        // Accepted orders are handled on their detail screen.
        list.findViewById(R.id.processing_tv).performClick();
        await(() -> texts(rv).contains("雨水井盖破损") && texts(rv).contains("污水管道堵塞"));
        TodoWorkDetailActivity detail = openRow(list, rv, "雨水井盖破损", TodoWorkDetailActivity.class);
        assertShows(detail.findViewById(R.id.name_tv), "雨水井盖破损");

        detail.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入处理说明", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.complete_remark_et)).setText("已更换井盖");
        detail.findViewById(R.id.submit_tv).performClick();
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());

        addPhoto(detail, (RecyclerView) detail.findViewById(R.id.complete_pics_rv));
        detail.findViewById(R.id.submit_tv).performClick();
        confirm();
        await(detail::isFinishing);
        assertEquals(1, shadowOf(detail).getResultCode());
        JsonObject done = records("patrol_cure", "id", "1").get(0);
        assertEquals("4", field(done, "progress"));
        assertEquals("已更换井盖", field(done, "complete_remark"));
        assertTrue(field(done, "complete_pics"), field(done, "complete_pics").contains(".jpg"));
    }

    @Test
    public void anOrderInHandOpensWithItsProblemPhoto() {
        TestServer.put("patrol_cure", "{\"name\": \"雨水口堵塞\", \"code\": \"WX-YSK\", \"createtime\": \"2024-05-07 09:00:00\", \"progress\": 3,"
                + " \"handle_user_id\": 2, \"situation_type_id\": 1, \"level\": 2, \"order_detail\": {\"water_name\": \"护城河\","
                + " \"situation_remark\": \"雨水口被落叶堵塞\", \"situation_pics\": \"[\\\"fm_well.jpg\\\"]\"}}");
        TodoWorkActivity list = Robolectric.buildActivity(TodoWorkActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.list_rv);
        await(() -> texts(rv).contains("雨水井盖破损"));
        list.findViewById(R.id.processing_tv).performClick();
        await(() -> texts(rv).contains("雨水口堵塞"));
        TodoWorkDetailActivity detail = openRow(list, rv, "雨水口堵塞", TodoWorkDetailActivity.class);
        assertShows(detail.findViewById(R.id.description_tv), "雨水口被落叶堵塞");
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.picture_rv)).getAdapter().getItemCount());
    }

    @Test
    public void anOrderGalleryPickWithoutItsPathAddsNoPhoto() {
        OrderInfo order = new Gson().fromJson("{\"order_description\":{\"situation_type_id\":1},\"order_detail\":{}}", OrderInfo.class);
        TodoWorkDetailActivity detail = Robolectric.buildActivity(TodoWorkDetailActivity.class,
                new Intent().putExtra("infos_data", order)).setup().get();
        RecyclerView photos = detail.findViewById(R.id.complete_pics_rv);
        TestServer.addUnservedPhoto(detail, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void deviceProblemIsReportedWithItsPhoto() throws Exception {
        IssueReportActivity a = Robolectric.buildActivity(IssueReportActivity.class).setup().get();
        a.findViewById(R.id.submit).performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.facility_rl).performClick();
        assertEquals("请先选择区域", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.river_rl).performClick();
        choose("护城河");
        a.findViewById(R.id.area_rl).performClick();
        choose("东城片区");
        a.findViewById(R.id.facility_rl).performClick();
        choose("东城1号泵站");
        a.findViewById(R.id.device_rl).performClick();
        choose("液位计");
        a.findViewById(R.id.level).performClick();
        pick("加急");
        ((EditText) a.findViewById(R.id.remark_et)).setText("液位计读数不变");
        a.findViewById(R.id.submit).performClick();
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = a.findViewById(R.id.recyclerView);
        addPhoto(a, photos);
        assertEquals(2, photos.getAdapter().getItemCount());
        a.findViewById(R.id.submit).performClick();
        confirm();
        awaitToast("上报成功");

        List<JsonObject> stored = records("fac_device_oprations", "explain", "液位计读数不变");
        assertEquals(1, stored.size());
        assertEquals("2", field(stored.get(0), "device_id"));
        assertEquals("2", field(stored.get(0), "dr_level"));
        assertEquals("2", field(stored.get(0), "dr_commit_user_id"));
        assertTrue(field(stored.get(0), "situation_pics").contains(".jpg"));
    }

    @Test
    public void workOrderIsReadTabByTabAndItsProblemWritten() {
        WorkOrderInfo2 order = new Gson().fromJson("{\"id\":5,\"code\":\"WX20190903005\",\"name\":\"相门闸门漏水\",\"level\":2,"
                + "\"createtime\":\"2019-09-03 09:00:00\",\"addr\":\"相门\",\"situation_type_id\":1}", WorkOrderInfo2.class);
        WorkDetailActivity a = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent().putExtra("infos_data", order)).setup().get();
        final View shown = a.getWindow().getDecorView();
        assertShows(shown, "WX20190903005");
        assertShows(shown, "相门闸门漏水");
        assertShows(shown, "加急");
        assertShows(shown, "设备");

        // Next goes to the on-site tab, where the problem is written on its own screen.
        a.findViewById(R.id.next_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.onsite_tv).isSelected());
        TextView problem = a.findViewById(R.id.problem_tv);
        problem.setText("闸门止水橡皮老化");
        problem.performClick();
        Intent write = shadowOf(a).getNextStartedActivity();
        ProblemDetailActivity detail = Robolectric.buildActivity(ProblemDetailActivity.class, write).setup().get();
        EditText text = detail.findViewById(R.id.problem_et);
        assertEquals("闸门止水橡皮老化", text.getText().toString());
        assertShows(detail.findViewById(R.id.count_tv), "20");
        text.setText("闸门止水橡皮老化漏水");
        detail.findViewById(R.id.submit_tv).performClick();
        assertTrue(detail.isFinishing());
        shadowOf(a).receiveResult(write, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("闸门止水橡皮老化漏水", problem.getText().toString());
    }

    @Test
    public void aRotatedOrderKeepsItsTabsAndTheirNextButton() {
        WorkOrderInfo2 order = new Gson().fromJson("{\"id\":5,\"code\":\"WX20190903005\",\"name\":\"相门闸门漏水\",\"level\":2}", WorkOrderInfo2.class);
        org.robolectric.android.controller.ActivityController<WorkDetailActivity> c = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent().putExtra("infos_data", order)).setup();
        click(c.get().findViewById(R.id.onsite_tv));
        c.recreate();
        WorkDetailActivity a = c.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the restored base and on-site tabs, none added again, and the base tab's next still works
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        assertShows(a.getWindow().getDecorView(), "WX20190903005");
        click(a.findViewById(R.id.next_tv));
        assertTrue(a.findViewById(R.id.onsite_tv).isSelected());
    }

    @Test
    public void repairTabLeadsToThePicturesWhereAPhotoIsAdded() throws Exception {
        WorkDetailActivity a = Robolectric.buildActivity(WorkDetailActivity.class).setup().get();
        click(a.findViewById(R.id.repair_tv));
        assertTrue(a.findViewById(R.id.repair_tv).isSelected());
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepairInfoFragment) {
                click(f.getView().findViewById(R.id.next_tv));
            }
        }
        assertTrue(a.findViewById(R.id.pic_tv).isSelected());
        RecyclerView photos = a.findViewById(R.id.pic_rv);
        assertEquals(1, photos.getAdapter().getItemCount());
        addPhoto(a, photos);
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void aPicturesTabGalleryPickWithoutItsPathAddsNoPhoto() {
        WorkDetailActivity a = Robolectric.buildActivity(WorkDetailActivity.class).setup().get();
        click(a.findViewById(R.id.pic_tv));
        RecyclerView photos = a.findViewById(R.id.pic_rv);
        TestServer.addUnservedPhoto(a, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

}
