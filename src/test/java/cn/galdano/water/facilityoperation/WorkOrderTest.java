package cn.galdano.water.facilityoperation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.facilityoperation.activity.DeviceMapActivity;
import cn.galdano.water.facilityoperation.activity.DeviceQueryActivity;
import cn.galdano.water.facilityoperation.activity.FinishWorkDetailActivity;
import cn.galdano.water.facilityoperation.activity.FinishedWorkActivity;
import cn.galdano.water.facilityoperation.activity.MapDrainageDetailDialog;
import cn.galdano.water.facilityoperation.activity.MapStationDetailDialog;
import cn.galdano.water.facilityoperation.activity.ShowPhotoDialog;
import cn.galdano.water.facilityoperation.activity.TodoWorkActivity;
import cn.galdano.water.facilityoperation.activity.TodoWorkDetailActivity;
import cn.galdano.water.facilityoperation.entity.DrainageOutletInfo;
import cn.galdano.water.facilityoperation.entity.StationInfo;
import cn.galdano.water.gaode.dialog.GaodeStorageDetailDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IMarker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.addPhoto;
import static cn.galdano.water.TestServer.addUnservedPhoto;
import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.row;
import static cn.galdano.water.TestServer.rowShowing;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The facility lists of the suzhou server: devices, all or of the facility chosen in the filter,
 * the work orders waiting to be taken, which a user can take, follow and unfollow, the one in
 * hand, opened with its problem photo and handled, and the finished ones by review; the device
 * map of the fuzhou server and the detail dialogs of the facility map of the suzhou server.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void devicesAreListedAndFilteredByFacility() {
        DeviceQueryActivity a = Robolectric.buildActivity(DeviceQueryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.device_rv);
        await(() -> texts(list).contains("1号潜水泵"));
        assertShows(list, "排口闸门");
        assertShows(list, "2019-05-06 10:00:00");

        a.findViewById(R.id.select_tv).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = filter.getContentView();
        await(() -> texts(content.findViewById(R.id.station_rv)).contains("建国门排口"));
        assertShows(content.findViewById(R.id.water_rv), "护城河");
        assertShows(content.findViewById(R.id.area_rv), "东城片区");
        content.findViewById(R.id.ok_tv).performClick();
        assertFalse(filter.isShowing());
        await(() -> !texts(list).contains("1号潜水泵"));
        assertShows(list, "排口闸门");
    }

    /** A river without areas leaves no facility to filter by: the last river's facility is not kept. */
    @Test
    public void aRiverWithoutAreasLeavesNoFacilityToFilterBy() {
        TestServer.put("waternames", "{\"id\": 3, \"name\": \"凉水河\"}");
        DeviceQueryActivity a = Robolectric.buildActivity(DeviceQueryActivity.class).setup().get();
        a.findViewById(R.id.select_tv).performClick();
        View content = TestServer.popup();
        await(() -> texts(content.findViewById(R.id.station_rv)).contains("建国门排口"));
        TestServer.clickRow(content.findViewById(R.id.water_rv), "凉水河");
        awaitToast("区域数量为0");
        assertFalse(texts(content.findViewById(R.id.station_rv)).contains("建国门排口"));
    }

    @Test
    public void waitingOrdersAreListedAndFollowed() {
        TodoWorkActivity a = Robolectric.buildActivity(TodoWorkActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_rv);
        await(() -> texts(list).contains("雨水井盖破损"));
        assertShows(list, "泵站水泵异响");
        assertFalse(texts(list).contains("污水管道堵塞"));

        rowShowing(list, "雨水井盖破损").findViewById(R.id.select_iv).performClick();
        await(() -> records("fac_cure_focus", "user_id", "2").size() == 1);
        assertEquals("1", TestServer.field(records("fac_cure_focus", "user_id", "2").get(0), "patrol_cure_id"));

        TodoWorkActivity again = Robolectric.buildActivity(TodoWorkActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.list_rv);
        await(() -> texts(list2).contains("雨水井盖破损"));
        await(() -> {
            ImageView mark = rowShowing(list2, "雨水井盖破损").findViewById(R.id.select_iv);
            return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.focus_sz;
        });
        ImageView other = rowShowing(list2, "泵站水泵异响").findViewById(R.id.select_iv);
        assertEquals(R.drawable.unfocus_sz, shadowOf(other.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aWaitingOrderIsAcceptedAndLeavesTheList() {
        TodoWorkActivity a = Robolectric.buildActivity(TodoWorkActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_rv);
        await(() -> texts(list).contains("雨水井盖破损"));
        TestServer.clickRow(list, "雨水井盖破损");
        confirm();
        await(() -> "3".equals(field(records("patrol_cure", "id", "1").get(0), "progress")));
        await(() -> !texts(list).contains("雨水井盖破损"));
    }

    @Test
    public void theClickedOrderIsAcceptedAfterTheListReloads() {
        TodoWorkActivity a = Robolectric.buildActivity(TodoWorkActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_rv);
        await(() -> texts(list).contains("泵站水泵异响"));
        TestServer.clickRow(list, "泵站水泵异响");
        Dialog accept = lastDialog();
        // while the dialog is open the order above it is taken elsewhere and a refresh answers
        StubServers.store().find("patrol_cure", "id", "1").addProperty("progress", 3);
        a.onRefresh();
        await(() -> !texts(list).contains("雨水井盖破损"));
        accept.findViewById(R.id.ok).performClick();
        await(() -> "3".equals(field(records("patrol_cure", "id", "3").get(0), "progress")));
    }

    @Test
    public void aFollowedOrderIsUnfollowed() {
        TestServer.put("fac_cure_focus", "{\"user_id\": 2, \"patrol_cure_id\": 1}");
        TodoWorkActivity a = Robolectric.buildActivity(TodoWorkActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_rv);
        await(() -> texts(list).contains("雨水井盖破损"));
        await(() -> {
            ImageView mark = rowShowing(list, "雨水井盖破损").findViewById(R.id.select_iv);
            return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.focus_sz;
        });
        rowShowing(list, "雨水井盖破损").findViewById(R.id.select_iv).performClick();
        await(() -> records("fac_cure_focus", "user_id", "2").isEmpty());
    }

    /** A finished order of the suzhou server: progress 4 waits for review, 5 is reviewed. */
    private static void finished(String name, int progress) {
        TestServer.put("patrol_cure", "{\"name\": \"" + name + "\", \"code\": \"WX-" + name + "\", \"createtime\": \"2024-05-07 09:00:00\","
                + " \"progress\": " + progress + ", \"situation_type_id\": 1, \"commit_user_id\": 1, \"level\": 2,"
                + " \"complete_remark\": \"已更换密封圈\", \"complete_pics\": \"[\\\"seal.jpg\\\"]\","
                + " \"check_remark\": \"处理合格\", \"checktime\": \"2024-05-08 10:00:00\","
                + " \"order_detail\": {\"water_name\": \"护城河\", \"situation_remark\": \"闸门底部渗水\"}}");
    }

    @Test
    public void finishedOrdersAreListedByReview() {
        finished("排口闸门漏水", 4);
        finished("泵站格栅堵塞", 5);
        FinishedWorkActivity a = Robolectric.buildActivity(FinishedWorkActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_rv);
        await(() -> texts(list).contains("排口闸门漏水"));
        assertFalse(texts(list).contains("泵站格栅堵塞"));
        assertFalse(texts(list).contains("雨水井盖破损"));

        a.findViewById(R.id.examined_tv).performClick();
        await(() -> texts(list).contains("泵站格栅堵塞"));
        assertFalse(texts(list).contains("排口闸门漏水"));
    }

    @Test
    public void aReviewedOrderOpensWithItsResultAndReview() {
        finished("排口闸门漏水", 4);
        finished("泵站格栅堵塞", 5);
        FinishedWorkActivity a = Robolectric.buildActivity(FinishedWorkActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_rv);
        await(() -> texts(list).contains("排口闸门漏水"));
        a.findViewById(R.id.examined_tv).performClick();
        await(() -> texts(list).contains("泵站格栅堵塞"));
        FinishWorkDetailActivity detail = openRow(a, list, "泵站格栅堵塞", FinishWorkDetailActivity.class);
        assertEquals("WX-泵站格栅堵塞", text(detail, R.id.number_tv));
        assertEquals("加急", text(detail, R.id.level_tv));
        assertEquals("护城河", text(detail, R.id.watername_tv));
        assertEquals("闸门底部渗水", text(detail, R.id.description_tv));
        assertEquals("已更换密封圈", text(detail, R.id.complete_remark_et));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.complete_pics_rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.examine_ll).getVisibility());
        assertEquals("处理合格", text(detail, R.id.examine_remark_et));
    }

    @Test
    public void aFinishedOrderWithoutCompletionPhotosOpens() {
        TestServer.put("patrol_cure", "{\"name\": \"排口闸门漏水\", \"progress\": 4, \"situation_type_id\": 1, \"level\": 1,"
                + " \"complete_pics\": \"[]\", \"order_detail\": {\"water_name\": \"护城河\"}}");
        FinishedWorkActivity a = Robolectric.buildActivity(FinishedWorkActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_rv);
        await(() -> texts(list).contains("排口闸门漏水"));
        FinishWorkDetailActivity detail = openRow(a, list, "排口闸门漏水", FinishWorkDetailActivity.class);
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.complete_pics_rv)).getAdapter().getItemCount());
    }

    @Test
    public void deviceMapMarksTheDevicesAndATappedPoolShowsItsDetail() {
        TestServer.start("fuzhou");
        DeviceMapActivity map = Robolectric.buildActivity(DeviceMapActivity.class).setup().get();
        AMap amap = ((MapView) map.findViewById(R.id.map)).getMap();
        await(() -> TestServer.mapHolds(amap, IMarker.class).size() == 7);
        for (IMarker m : TestServer.mapHolds(amap, IMarker.class)) {
            if ("晋安调蓄池".equals(new Marker(m).getTitle())) {
                // the map's engine hands the tapped marker to its click listener
                map.onMarkerClick(new Marker(m));
            }
        }
        Dialog detail = lastDialog();
        assertEquals(GaodeStorageDetailDialog.class, detail.getClass());
        assertEquals("晋安路9号", text(detail.getWindow().getDecorView(), R.id.address_tv));
    }

    /** Opens the order in hand named 雨水口堵塞, with its problem photo, from the processing tab. */
    private static TodoWorkDetailActivity orderInHand() {
        TestServer.put("patrol_cure", "{\"name\": \"雨水口堵塞\", \"code\": \"WX-YSK\", \"createtime\": \"2024-05-07 09:00:00\","
                + " \"progress\": 3, \"situation_type_id\": 1, \"level\": 2, \"order_detail\": {\"water_name\": \"护城河\","
                + " \"situation_remark\": \"雨水口被落叶堵塞\", \"situation_pics\": \"[\\\"fm_well.jpg\\\"]\"}}");
        TodoWorkActivity a = Robolectric.buildActivity(TodoWorkActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_rv);
        await(() -> texts(list).contains("雨水井盖破损"));
        a.findViewById(R.id.processing_tv).performClick();
        await(() -> texts(list).contains("雨水口堵塞"));
        return openRow(a, list, "雨水口堵塞", TodoWorkDetailActivity.class);
    }

    @Test
    public void anOrderInHandOpensWithItsProblemPhotoShownLarge() {
        TodoWorkDetailActivity detail = orderInHand();
        assertEquals("WX-YSK", text(detail, R.id.number_tv));
        assertEquals("雨水口被落叶堵塞", text(detail, R.id.description_tv));

        row(detail.findViewById(R.id.picture_rv), 0).performClick();
        Dialog photo = lastDialog();
        assertEquals(ShowPhotoDialog.class, photo.getClass());
        ImageView large = photo.findViewById(R.id.photo_iv);
        // the photo of the order, fm_well.jpg (48 x 36), from the server; Picasso hands its
        // results over in batches 200 ms later
        await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return large.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) large.getDrawable()).getBitmap().getHeight() == 36;
        });
        large.performClick();
        assertFalse(photo.isShowing());
    }

    @Test
    public void anOrderInHandIsHandledWithARemarkAndAPhoto() throws Exception {
        TodoWorkDetailActivity detail = orderInHand();
        type(detail, R.id.complete_remark_et, "已清理落叶");
        addPhoto(detail, detail.findViewById(R.id.complete_pics_rv));
        detail.findViewById(R.id.submit_tv).performClick();
        confirm();
        await(detail::isFinishing);
        assertEquals(1, shadowOf(detail).getResultCode());
        JsonObject order = records("patrol_cure", "name", "雨水口堵塞").get(0);
        assertEquals("4", field(order, "progress"));
        assertEquals("已清理落叶", field(order, "complete_remark"));
        assertTrue(field(order, "complete_pics"), field(order, "complete_pics").contains(".jpg"));
    }

    @Test
    public void anOrderInHandsPhotoFromAGalleryWithoutItsPathAddsNothing() {
        TodoWorkDetailActivity detail = orderInHand();
        RecyclerView photos = detail.findViewById(R.id.complete_pics_rv);
        addUnservedPhoto(detail, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    /**
     * The station and outfall detail dialogs of the facility map (its screen,
     * entity.DeviceMapActivity, cannot open: its layout's mapview is an AMap view), shown for the
     * facilities the map is given.
     */
    @Test
    public void mapDetailDialogsShowTheStationAndOutfallGiven() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JsonObject facilities = records("fac_map_facilities", "id", "1").get(0);
        MapStationDetailDialog station = new MapStationDetailDialog(host);
        station.setData(host, new Gson().fromJson(facilities.getAsJsonArray("data_monitor").get(1), StationInfo.class));
        station.show();
        View shown = station.getWindow().getDecorView();
        assertEquals("护城河监测站", text(shown, R.id.name_tv));
        assertEquals("正常", text(shown, R.id.status_tv));
        assertEquals("常规", text(shown, R.id.type_tv));
        assertShows(station.findViewById(R.id.recycleview), "氨氮");

        MapDrainageDetailDialog outfall = new MapDrainageDetailDialog(host);
        outfall.setData(host, new Gson().fromJson(facilities.getAsJsonArray("data_outfall").get(0), DrainageOutletInfo.class));
        outfall.show();
        assertEquals("建国门排口", text(outfall.getWindow().getDecorView(), R.id.name_tv));
        assertShows(outfall.findViewById(R.id.recycleview), "液位");
    }
}
