package cn.galdano.water.onlinemonitor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.mqtt.push.MQTTService2;
import cn.galdano.water.onlinemonitor.activity.OnlineTargetActivity;
import cn.galdano.water.onlinemonitor.activity.ProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Online monitoring: the chosen outfall's or station's last record, one gauge per indicator, and
 * an indicator followed or unfollowed from its gauge; the screen's MQTT subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTargetTest {

    private ServiceController<MQTTService2> mqtt;

    /** The monitoring stand-ins, and the MQTT service that the screen binds to. */
    @Before
    public void setUp() {
        TestServer.startMonitoring();
        mqtt = Robolectric.buildService(MQTTService2.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MQTTService2.class),
                mqtt.get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        mqtt.destroy();
        StubServers.stop();
    }

    @Test
    public void firstOutfallShowsItsIndicatorsAndOneIsFollowed() {
        OnlineTargetActivity a = Robolectric.buildActivity(OnlineTargetActivity.class).setup().get();
        awaitShown(a.findViewById(R.id.point_tv), "建国门排口");
        final RecyclerView rv = a.findViewById(R.id.target_rv);
        awaitShown(rv, "护城河");
        await(() -> rv.getChildCount() == 2);
        ProgressView ammonia = rv.getChildAt(1).findViewById(R.id.target_pv);
        assertEquals("氨氮", ammonia.getTarget());
        assertEquals(1.9f, ammonia.getValue(), 0.001f);
        // the gauge runs one limit span beyond each limit: 0..1.5 gives -1.5..3
        assertEquals(3f, ammonia.getMaxValue(), 0.001f);
        assertEquals(-1.5f, ammonia.getMinValue(), 0.001f);

        rv.getChildAt(0).findViewById(R.id.select_iv).performClick();
        awaitToast("收藏成功");
        assertEquals(1, records("sz_monitor_index_focus", "index_ids", "1").size());
        rv.getChildAt(0).findViewById(R.id.select_iv).performClick();
        awaitToast("取消收藏");
        assertTrue(records("sz_monitor_index_focus", "index_ids", "1").isEmpty());
    }

    @Test
    public void otherFacilitiesAreChosenInThePopup() {
        TestServer.put("mon_station_last", "{\"stationCode\": \"PK-DZM-02\", \"river\": \"坝河\", \"timeStamp\": 1714960800000, \"indicators\": []}");
        OnlineTargetActivity a = Robolectric.buildActivity(OnlineTargetActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.target_rv);
        awaitShown(rv, "护城河");
        a.findViewById(R.id.select_tv).performClick();
        final View popup = TestServer.popup();

        // an outfall whose last record has no indicator: the blank image instead of the grid
        TestServer.clickRow(popup.findViewById(R.id.facility_rv), "东直门排口");
        popup.findViewById(R.id.ok_tv).performClick();
        await(() -> a.findViewById(R.id.blank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());

        // the stations (type 1): the first one's dissolved oxygen
        popup.findViewById(R.id.select1_rb).performClick();
        awaitShown(popup.findViewById(R.id.facility_rv), "东便门水质站");
        popup.findViewById(R.id.ok_tv).performClick();
        await(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() == 1);
        assertEquals("溶解氧", ((ProgressView) rv.getChildAt(0).findViewById(R.id.target_pv)).getTarget());
        assertEquals("东便门水质站", ((android.widget.TextView) a.findViewById(R.id.point_tv)).getText().toString());
    }

    @Test
    public void aTypeWithNoFacilitiesLeavesTheChoiceAsItWas() {
        StubServers.store().remove("mon_facilities", records("mon_facilities", "facility_type_id", "1").get(0));
        OnlineTargetActivity a = Robolectric.buildActivity(OnlineTargetActivity.class).setup().get();
        awaitShown(a.findViewById(R.id.point_tv), "建国门排口");
        a.findViewById(R.id.select_tv).performClick();
        final View popup = TestServer.popup();
        final View facilities = popup.findViewById(R.id.facility_rv);
        awaitShown(facilities, "东直门排口");

        // the stations (type 1): there are none
        popup.findViewById(R.id.select1_rb).performClick();
        await(() -> !TestServer.texts(facilities).contains("东直门排口"));
        popup.findViewById(R.id.ok_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("建国门排口", ((android.widget.TextView) a.findViewById(R.id.point_tv)).getText().toString());
    }

    @Test
    public void aMessageOnTheSubscribedTopicReachesTheScreen() throws Exception {
        StubServers.startMqtt(StubServers.MQTT_PORT);
        Robolectric.buildActivity(OnlineTargetActivity.class).setup();
        // the client subscribes on its own thread; until then the broker drops what is published
        await(() -> {
            StubServers.publish("szTopic", "PK-JGM-01 ph 7.3");
            Thread.sleep(100);
            return ShadowLog.getLogsForTag("OnlineTargetActivity").stream()
                    .anyMatch(l -> l.msg.equals("topic|message:szTopic|PK-JGM-01 ph 7.3"));
        });
    }
}
