package cn.galdano.water.sz.onlinemonitor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.sz.SzMainActivity3;
import cn.galdano.water.sz.mine.activity.TargetCollectActivity;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.sz.onlinemonitor.activity.ExceptionHandleActivity;
import cn.galdano.water.sz.onlinemonitor.activity.FinishExceptionDetailActivity;
import cn.galdano.water.sz.onlinemonitor.activity.HandledExceptionActivity;
import cn.galdano.water.sz.onlinemonitor.activity.HistoryTargetActivity;
import cn.galdano.water.sz.onlinemonitor.activity.HistoryTargetActivity2;
import cn.galdano.water.sz.onlinemonitor.activity.OnlineTargetActivity;
import cn.galdano.water.sz.onlinemonitor.activity.PendingExceptionDetailActivity;
import cn.galdano.water.sz.onlinemonitor.activity.ProgressView;
import cn.galdano.water.websocket.MonitorSocketService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.addPhoto;
import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.click;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.layout;
import static cn.galdano.water.TestServer.next;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.row;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suzhou online monitoring: a station's last readings, updated by the readings pushed over the
 * websocket; an indicator followed (then shown followed and in the user's collection) and
 * unfollowed; the history of a station's indicators; the monitoring exceptions, completed with a
 * photo, and the handled ones with their details.
 */
@RunWith(RobolectricTestRunner.class)
public class SzOnlineMonitorTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static ProgressView gauge(RecyclerView rv, int row) {
        layout(rv.getRootView());
        return rv.getChildAt(row).findViewById(R.id.target_pv);
    }

    /** The monitor service the screen binds to; the pushed readings come over its websocket. */
    private static ServiceController<MonitorSocketService> monitorService() {
        int port = TestServer.start("galdano");
        MonitorSocketService.WEB_SOCKET_HOST = "ws://127.0.0.1:" + port + "/websocket";
        ServiceController<MonitorSocketService> service = Robolectric.buildService(MonitorSocketService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MonitorSocketService.class),
                service.get().onBind(new Intent()));
        return service;
    }

    @Test
    public void lastReadingsAreShownAndUpdatedByPushes() {
        ServiceController<MonitorSocketService> service = monitorService();
        OnlineTargetActivity a = Robolectric.buildActivity(OnlineTargetActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.target_rv);
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertShows(a.findViewById(R.id.point_tv), "建国门排口");
        assertShows(rv, "护城河");
        assertEquals("PH", gauge(rv, 0).getTarget());
        assertEquals(7.3f, gauge(rv, 0).getValue(), 0.001f);

        await(service.get()::isOpen);
        String push = "{\"stationCode\":\"PK-JGM-01\",\"indicators\":[{\"indicatorTypeId\":1,\"indicatorName\":\"PH\","
                + "\"indicatorValue\":8.1,\"createTime\":\"2019-09-02 10:00:00\"}]}";
        await(() -> StubServers.sendToSocket("galdano/websocket", push) == 1);
        await(() -> texts(rv).contains("2019-09-02 10:00:00"));
        assertEquals(8.1f, gauge(rv, 0).getValue(), 0.001f);
        assertEquals(1.9f, gauge(rv, 1).getValue(), 0.001f);

        // A reading of another station changes nothing here.
        StubServers.sendToSocket("galdano/websocket", push.replace("PK-JGM-01", "HCH-01").replace("8.1", "5.5"));
        await(() -> { shadowOf(android.os.Looper.getMainLooper()).idle(); return true; });
        assertEquals(8.1f, gauge(rv, 0).getValue(), 0.001f);
        service.destroy();
    }

    private static boolean followed(RecyclerView rv, int row) {
        layout(rv.getRootView());
        ImageView star = rv.getChildAt(row).findViewById(R.id.select_iv);
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.collect_sz;
    }

    @Test
    public void followedIndicatorShowsFollowedAndATapUnfollowsIt() {
        TestServer.put("sz_monitor_index_focus", "{\"user_id\": 2, \"monitor_id\": 2, \"facility_type_id\": 2, \"index_ids\": \"1\"}");
        ServiceController<MonitorSocketService> service = monitorService();
        OnlineTargetActivity a = Robolectric.buildActivity(OnlineTargetActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.target_rv);
        // PH of the first station is the followed one
        await(() -> rv.getAdapter().getItemCount() == 2 && followed(rv, 0));
        assertFalse(followed(rv, 1));
        click(rv.getChildAt(0).findViewById(R.id.select_iv));
        awaitToast("取消收藏");
        assertTrue(StubServers.store().list("sz_monitor_index_focus").isEmpty());
        assertFalse(followed(rv, 0));
        service.destroy();
    }

    @Test
    public void aFollowedIndicatorIsFollowedOnReopeningAndInTheUsersCollection() {
        // another user's follow
        TestServer.put("sz_monitor_index_focus", "{\"user_id\": 1, \"monitor_id\": 3, \"facility_type_id\": 2, \"index_ids\": \"1\"}");
        ServiceController<MonitorSocketService> service = monitorService();
        OnlineTargetActivity a = Robolectric.buildActivity(OnlineTargetActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.target_rv);
        await(() -> rv.getAdapter().getItemCount() == 2);
        click(rv.getChildAt(1).findViewById(R.id.select_iv));
        awaitToast("收藏成功");

        OnlineTargetActivity again = Robolectric.buildActivity(OnlineTargetActivity.class).setup().get();
        RecyclerView shown = again.findViewById(R.id.target_rv);
        await(() -> shown.getAdapter().getItemCount() == 2 && followed(shown, 1));
        assertFalse(followed(shown, 0));
        service.destroy();

        SzMainActivity3 main = Robolectric.buildActivity(SzMainActivity3.class).setup().get();
        click(main.findViewById(R.id.tab_user));
        await(() -> main.findViewById(R.id.collect_tv) != null);
        click(main.findViewById(R.id.collect_tv));
        RecyclerView list = next(main, TargetCollectActivity.class).findViewById(R.id.list_rv);
        // the ammonia nitrogen of the first outfall, and the list's footer
        await(() -> list.getAdapter().getItemCount() == 2);
        assertShows(row(list, 0), "建国门排口氨氮(mg/L)");
    }

    @Test
    public void stationHistoryIsShownPerIndicator() {
        String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 86400000L));
        synchronized (StubServers.store()) {
            StubServers.store().add("mon_station_records", "id", new JsonParser().parse(
                    "{\"monitor_id\":1,\"time\":\"" + yesterday + "\",\"ph\":7.6,\"do\":5.9,\"nh3n\":0.9}").getAsJsonObject());
        }
        HistoryTargetActivity2 a = Robolectric.buildActivity(HistoryTargetActivity2.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.target_rv);
        // One chart a indicator of the station (PH, dissolved oxygen, ammonia nitrogen).
        await(() -> rv.getAdapter().getItemCount() == 3);
        assertShows(a.findViewById(R.id.point_tv), "东便门水质站");
    }

    @Test
    public void handledExceptionsAreListedAndShown() {
        synchronized (StubServers.store()) {
            StubServers.store().add("patrol_cure", "id", new JsonParser().parse("{\"name\":\"平江河氨氮超标\",\"code\":\"YC20190902001\","
                    + "\"createtime\":\"2019-09-02 10:00:00\",\"progress\":4,\"situation_type_id\":2,\"handle_user_id\":\"2\",\"level\":2,"
                    + "\"addr\":\"平江河监测点\",\"complete_remark\":\"已排查上游排口\",\"complete_pics\":\"[\\\"done.jpg\\\"]\",\"order_detail\":{\"monitor_index_name\":\"氨氮\","
                    + "\"warning_indicator_value\":2.4,\"monitor_lower_limit\":0,\"monitor_upper_limit\":1.5}}").getAsJsonObject());
        }
        HandledExceptionActivity a = Robolectric.buildActivity(HandledExceptionActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.alarm_rv);
        await(() -> texts(rv).contains("平江河氨氮超标"));
        assertShows(rv, "平江河监测点");
        assertFalse(texts(rv).contains("雨水井盖破损"));

        FinishExceptionDetailActivity detail = openRow(a, rv, "平江河氨氮超标", FinishExceptionDetailActivity.class);
        assertShows(detail.findViewById(R.id.number_tv), "YC20190902001");
        assertShows(detail.findViewById(R.id.level_tv), "加急");
        assertShows(detail.findViewById(R.id.target_tv), "氨氮");
        assertShows(detail.findViewById(R.id.range_tv), "0.0-1.5");
    }

    @Test
    public void aHandledExceptionWithoutCompletionPhotosOpens() {
        TestServer.put("patrol_cure", "{\"name\":\"平江河总磷超标\",\"progress\":4,\"situation_type_id\":2,\"handle_user_id\":\"2\",\"level\":1,"
                + "\"complete_pics\":\"[]\",\"order_detail\":{\"monitor_index_name\":\"总磷\"}}");
        HandledExceptionActivity a = Robolectric.buildActivity(HandledExceptionActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.alarm_rv);
        await(() -> texts(rv).contains("平江河总磷超标"));
        FinishExceptionDetailActivity detail = openRow(a, rv, "平江河总磷超标", FinishExceptionDetailActivity.class);
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.complete_pics_rv)).getAdapter().getItemCount());
    }

    @Test
    public void pendingExceptionIsCompletedWithAPhoto() throws Exception {
        OrderInfo order = new Gson().fromJson("{\"order_description\":{\"id\":2,\"code\":\"WX20240505002\",\"name\":\"污水管道堵塞\","
                + "\"level\":2,\"progress\":3,\"situation_type_id\":2,\"createtime\":\"2024-05-05 15:40:00\"},"
                + "\"order_detail\":{\"monitor_index_name\":\"氨氮\",\"warning_indicator_value\":2.4,\"monitor_lower_limit\":0,"
                + "\"monitor_upper_limit\":1.5}}", OrderInfo.class);
        PendingExceptionDetailActivity a = Robolectric.buildActivity(PendingExceptionDetailActivity.class,
                new Intent().putExtra("infos_data", order)).setup().get();
        assertShows(a.findViewById(R.id.name_tv), "污水管道堵塞");
        assertShows(a.findViewById(R.id.value_tv), "2.4");
        assertShows(a.findViewById(R.id.range_tv), "0.0-1.5");

        a.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入处理说明", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.complete_remark_et)).setText("已疏通管道");
        a.findViewById(R.id.submit_tv).performClick();
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        addPhoto(a, (RecyclerView) a.findViewById(R.id.complete_pics_rv));
        a.findViewById(R.id.submit_tv).performClick();
        confirm();
        await(a::isFinishing);
        assertEquals(1, shadowOf(a).getResultCode());
        JsonObject done = records("patrol_cure", "id", "2").get(0);
        assertEquals("4", field(done, "progress"));
        assertEquals("已疏通管道", field(done, "complete_remark"));
    }

    @Test
    public void aPendingExceptionGalleryPickWithoutItsPathAddsNoPhoto() {
        OrderInfo order = new Gson().fromJson("{\"order_description\":{\"situation_type_id\":2},\"order_detail\":{}}", OrderInfo.class);
        PendingExceptionDetailActivity a = Robolectric.buildActivity(PendingExceptionDetailActivity.class,
                new Intent().putExtra("infos_data", order)).setup().get();
        RecyclerView photos = a.findViewById(R.id.complete_pics_rv);
        TestServer.addUnservedPhoto(a, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void exceptionHandlingPhotosShowInBothGrids() throws Exception {
        ExceptionHandleActivity a = Robolectric.buildActivity(ExceptionHandleActivity.class).setup().get();
        RecyclerView before = a.findViewById(R.id.before_rv);
        assertEquals(1, before.getAdapter().getItemCount());
        addPhoto(a, before);
        assertEquals(2, before.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.after_rv)).getAdapter().getItemCount());
    }

    @Test
    public void anExceptionHandlingGalleryPickWithoutItsPathAddsNoPhoto() {
        ExceptionHandleActivity a = Robolectric.buildActivity(ExceptionHandleActivity.class).setup().get();
        RecyclerView before = a.findViewById(R.id.before_rv);
        TestServer.addUnservedPhoto(a, before);
        assertEquals(1, before.getAdapter().getItemCount());
    }


    @Test
    public void stationHistoryWhoseRiverListCannotBeReachedEndsTheLoading() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("port_in", "1");
        // the screen shows its loading dialog until the river list answers or fails
        Robolectric.buildActivity(HistoryTargetActivity.class).setup();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("net error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stationHistoryScreenPicksTheFirstStation() {
        HistoryTargetActivity a = Robolectric.buildActivity(HistoryTargetActivity.class).setup().get();
        await(() -> texts(a.findViewById(R.id.point_tv)).contains("东便门水质站"));
    }
}
