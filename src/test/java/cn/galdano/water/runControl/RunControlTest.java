package cn.galdano.water.runControl;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.runControl.activity.GateControlActivity;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.runControl.activity.PumpControlActivity;
import cn.galdano.water.runControl.activity.RunControlMainPageActivity;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.websocket.DeviceSocketService;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Run control of a pump station and an intercept well: the live state from the real-time API and
 * from pushed commands, the set parameters, the history charts, the alarms and the run log.
 */
@RunWith(RobolectricTestRunner.class)
public class RunControlTest {

    private ServiceController<DeviceSocketService> socket;

    /** The device cloud's websocket stand-in and the app's own socket service bound to it. */
    @Before
    public void setUp() {
        TestServer.startMonitoring();
        StubServers.start("21800");
        DeviceSocketService.WEB_SOCKET_HOST = "ws://" + ConfigManager.getInstance().getDIp() + ":21800/websocket";
        socket = Robolectric.buildService(DeviceSocketService.class).create();
        await(socket.get()::isOpen);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeviceSocketService.class),
                socket.get().onBind(new Intent(app, DeviceSocketService.class)));
        // the screens are opened from the run-control home, which measures the screen that the
        // history charts size themselves by
        Robolectric.buildActivity(RunControlMainPageActivity.class).setup();
    }

    @After
    public void tearDown() {
        socket.destroy();
    }

    private static String hoursAgo(int h) {
        return TimeUtils.format(System.currentTimeMillis() - h * 3600_000L, "yyyy-MM-dd HH:mm:ss");
    }

    @Test
    public void pumpStationShowsItsLiveStateAndTheBoxsPushes() {
        PumpControlActivity a = Robolectric.buildActivity(PumpControlActivity.class,
                new Intent().putExtra("name", "明珠泵站")).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("明珠泵站", text(root, R.id.title));
        // from the real-time API
        await(() -> "启动".equals(text(root, R.id.run_1)));
        assertEquals("远程", text(root, R.id.local_remote_1));
        assertEquals("1.24 m", text(root, R.id.liquid_level_5));
        // the screen logs in to its box over the socket service; the box pushes its tags back
        await(() -> "启动".equals(text(root, R.id.run_3)) && "就地".equals(text(root, R.id.local_remote_3)));
        assertFalse(TestServer.records("device_box_messages", "Optid", "003").isEmpty());
    }

    /** The device cloud pushes one tag of the box over the app's device socket. */
    private static void push(String tag, String val) {
        String info = "{\"OptResult\": 0, \"Optid\": \"004\", \"Optvalue\": {\"cmds\": {\"tag\": \"" + tag + "\", \"val\": \"" + val + "\"}}}";
        await(() -> StubServers.sendToSocket("21800/websocket", info) == 1);
    }

    @Test
    public void pumpStationShowsAStateThatIsClearedAgain() {
        PumpControlActivity a = Robolectric.buildActivity(PumpControlActivity.class,
                new Intent().putExtra("name", "明珠泵站")).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> "远程".equals(text(root, R.id.local_remote_1)) && "启动".equals(text(root, R.id.run_3)));
        // back to local: a later auto signal does not show 自动
        push("Pump1_Re_Lo", "0");
        push("Re_Pump1_Auto", "1");
        // the screen stops, then runs forward; a routine reverse "0" keeps 正转
        push("Screen_Run_FWD", "0");
        push("Screen_Run_REV", "0");
        push("Screen_Run_FWD", "1");
        push("Screen_Run_REV", "0");
        // an alarm that returns to "0" is no longer listed
        push("Pump1_Frequency_Alarm", "1");
        await(() -> text(root, R.id.Fault_type_1).contains("变频故障"));
        push("Pump1_Frequency_Alarm", "0");
        await(() -> !text(root, R.id.Fault_type_1).contains("变频故障"));
        assertEquals("就地", text(root, R.id.local_remote_1));
        assertEquals("正转", text(root, R.id.run_4));
    }

    @Test
    public void pumpParametersSkipAnEmptyPushAndShowTheCurrentInAmperes() {
        PumpControlActivity a = Robolectric.buildActivity(PumpControlActivity.class,
                new Intent().putExtra("name", "明珠泵站")).setup().get();
        View root = a.getWindow().getDecorView();
        TestServer.click(a.findViewById(R.id.show_data_rb));
        await(() -> "2.50 M".equals(text(root, R.id.start_2)));
        push("Re_E_Stop_LV_ST", "");
        push("Re_Screen_REV_Current_Set", "12");
        await(() -> "12.00 A".equals(text(root, R.id.grid_reverses_current)));
    }

    @Test
    public void pumpStationDataTabOutlivesARotation() {
        org.robolectric.android.controller.ActivityController<PumpControlActivity> c = Robolectric.buildActivity(PumpControlActivity.class,
                new Intent().putExtra("name", "明珠泵站")).setup();
        TestServer.click(c.get().findViewById(R.id.show_data_rb));
        await(() -> "2.50 M".equals(text(c.get().getWindow().getDecorView(), R.id.start_2)));
        c.recreate();
        View root = c.get().getWindow().getDecorView();
        await(() -> "远程".equals(text(root, R.id.local_remote_1)));
    }

    @Test
    public void pumpStationDataTabs() {
        String lastHour = hoursAgo(1).substring(10, 13) + ":00|";
        for (int h = 3; h > 0; h--) {
            TestServer.put("mon_history", "{\"bnm\": \"MZZBZ\", \"point\": \"Pump1_Rt_Frequency\", \"ts\": \"" + hoursAgo(h) + "\", \"val\": 42}");
        }
        TestServer.put("mon_history", "{\"bnm\": \"MZZBZ\", \"point\": \"Rt_Level\", \"ts\": \"" + hoursAgo(2) + "\", \"val\": 1.8}");
        TestServer.put("mon_history_table", "{\"bnm\": \"MZZBZ\", \"type\": \"4\", \"Create_Time\": \"" + hoursAgo(1) + "\", \"PointCode\": \"Screen_Alarm\", \"PointValue\": 1}");
        TestServer.put("mon_history_table", "{\"bnm\": \"MZZBZ\", \"type\": \"1\", \"Create_Time\": \"" + hoursAgo(1) + "\", \"PointCode\": \"Pump2_Run\", \"PointValue\": 0}");
        PumpControlActivity a = Robolectric.buildActivity(PumpControlActivity.class,
                new Intent().putExtra("name", "明珠泵站")).setup().get();
        View root = a.getWindow().getDecorView();

        TestServer.click(a.findViewById(R.id.show_data_rb));
        await(() -> "2.50 M".equals(text(root, R.id.start_2)));

        TestServer.click(a.findViewById(R.id.hostory_tred_rb));
        final RecyclerView charts = a.findViewById(R.id.hostory_rv);
        await(() -> charts.getAdapter() != null && texts(charts) != null && charts.getChildCount() > 0);
        String frequency = TestServer.drawn(charts.getChildAt(0).findViewById(R.id.run_colimar));
        assertTrue(frequency, frequency.contains("1#、2#、3#泵频率反馈"));
        // 1#泵 ticked: one point an hour (the interval 1H), the third one labelled with its hour
        ((android.widget.CheckBox) a.findViewById(R.id.cb_1)).setChecked(true);
        a.findViewById(R.id.query).performClick();
        await(() -> TestServer.drawn(charts.getChildAt(0).findViewById(R.id.run_colimar)).contains(lastHour));

        TestServer.click(a.findViewById(R.id.alarm_msg_rb));
        RecyclerView alarms = a.findViewById(R.id.alarm_rv);
        awaitShown(alarms, "格栅故障");
        assertTrue(texts(alarms).contains("警报"));
        assertFalse(texts(alarms).contains("Pump2_Run"));

        TestServer.click(a.findViewById(R.id.log_run_rb));
        final RecyclerView log = a.findViewById(R.id.alarm_rv);
        awaitShown(log, "Pump2_Run");
        assertTrue(texts(log).contains("停止"));
        assertFalse(texts(log).contains("Screen_Alarm"));
    }

    /** On a screen wide enough for the charts' axis (its width less 330 px). */
    @Test
    @Config(qualifiers = "w600dp")
    public void touchingAPointOfALongerLaterSeriesMarksIt() throws Exception {
        for (int h = 2; h > 0; h--) {
            TestServer.put("mon_history", "{\"bnm\": \"MZZBZ\", \"point\": \"Pump1_Rt_Frequency\", \"ts\": \"" + hoursAgo(h) + "\", \"val\": 30}");
            TestServer.put("mon_history", "{\"bnm\": \"MZZBZ\", \"point\": \"Pump2_Rt_Frequency\", \"ts\": \"" + hoursAgo(h) + "\", \"val\": 20}");
        }
        for (int h = 4; h > 0; h--) {
            TestServer.put("mon_history", "{\"bnm\": \"MZZBZ\", \"point\": \"Pump3_Rt_Frequency\", \"ts\": \"" + hoursAgo(h) + "\", \"val\": " + (40 + h) + "}");
        }
        PumpControlActivity a = Robolectric.buildActivity(PumpControlActivity.class,
                new Intent().putExtra("name", "明珠泵站")).setup().get();
        TestServer.click(a.findViewById(R.id.show_data_rb));
        TestServer.click(a.findViewById(R.id.hostory_tred_rb));
        final RecyclerView charts = a.findViewById(R.id.hostory_rv);
        await(() -> charts.getAdapter() != null && texts(charts) != null && charts.getChildCount() > 0);
        ((android.widget.CheckBox) a.findViewById(R.id.cb_1)).setChecked(true);
        ((android.widget.CheckBox) a.findViewById(R.id.cb_2)).setChecked(true);
        ((android.widget.CheckBox) a.findViewById(R.id.cb_3)).setChecked(true);
        a.findViewById(R.id.query).performClick();
        // the third pump's first point (44 Hz) is marked once its series is drawn
        await(() -> TestServer.drawn(charts.getChildAt(0).findViewById(R.id.run_colimar)).contains("44.00Hz"));

        // a touch on the third pump's fourth point (41 Hz), past the two points of pumps 1 and 2
        View chart = charts.getChildAt(0).findViewById(R.id.run_colimar);
        float xPoint = (float) field(chart, "XPoint"), xScale = (float) field(chart, "XScale");
        java.lang.reflect.Method yCoord = chart.getClass().getDeclaredMethod("YCoord", String.class);
        yCoord.setAccessible(true);
        float y = (float) yCoord.invoke(chart, "41.00");
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, xPoint + 4.9f * xScale, y, 0));
        String drawn = TestServer.drawn(chart);
        assertTrue(drawn, drawn.contains("41.00Hz"));
    }

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void historyNeedsAnInterval() {
        PumpControlActivity a = Robolectric.buildActivity(PumpControlActivity.class,
                new Intent().putExtra("name", "明珠泵站")).setup().get();
        TestServer.click(a.findViewById(R.id.show_data_rb));
        TestServer.click(a.findViewById(R.id.hostory_tred_rb));
        await(() -> ((RecyclerView) a.findViewById(R.id.hostory_rv)).getAdapter() != null);
        TestServer.texts(a.findViewById(R.id.hostory_rv));
        ((TextView) a.findViewById(R.id.hz_et)).setText("");
        a.findViewById(R.id.query).performClick();
        assertEquals("频率不为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interceptWellShowsItsStateParametersAndVideo() {
        InterceptWellControlActivity a = Robolectric.buildActivity(InterceptWellControlActivity.class,
                new Intent().putExtra("name", "1号截流井")).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> "打开".equals(text(root, R.id.electric_brake)));
        assertEquals("5.0 mm", text(root, R.id.Former_level));
        await(() -> "3.0 mm".equals(text(root, R.id.After_level)));

        TestServer.click(a.findViewById(R.id.show_data_rb));
        await(() -> "2.50 m".equals(text(root, R.id.Water_crest_height)));
        assertEquals("3.20 m", text(root, R.id.Flood_level_setting));

        TestServer.click(a.findViewById(R.id.video_rb));
        RecyclerView cameras = a.findViewById(R.id.video_control_rv);
        awaitShown(cameras, "摄像头9");
        TestServer.rowShowing(cameras, "摄像头0").findViewById(R.id.ll).performClick();
        assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interceptWellLevelsShowUnderACommaDecimalLocale() {
        Locale old = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            InterceptWellControlActivity a = Robolectric.buildActivity(InterceptWellControlActivity.class,
                    new Intent().putExtra("name", "1号截流井")).setup().get();
            View root = a.getWindow().getDecorView();
            await(() -> "5.0 mm".equals(text(root, R.id.Former_level)));
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    public void aRotatedGateShowsItsChannelTabAlone() {
        org.robolectric.android.controller.ActivityController<GateControlActivity> c = Robolectric.buildActivity(GateControlActivity.class,
                new Intent().putExtra("ID", "1").putExtra("name", "西湖闸")).setup();
        awaitToast("1   西湖闸");
        TestServer.click(c.get().findViewById(R.id.show_data_rb));
        ShadowToast.reset();
        c.recreate();
        awaitToast("1   西湖闸");
        // the restored data tab goes, the channel tab comes alone
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void gateLooksItsStationUpAndShowsItsDataTabs() {
        GateControlActivity a = Robolectric.buildActivity(GateControlActivity.class,
                new Intent().putExtra("ID", "1").putExtra("name", "西湖闸")).setup().get();
        // the channel page asks the fuzhou server for the gate by its id
        awaitToast("1   西湖闸");
        TestServer.click(a.findViewById(R.id.show_data_rb));
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.show_data_rb)).isChecked());
        TestServer.click(a.findViewById(R.id.hostory_tred_rb));
        RecyclerView charts = a.findViewById(R.id.hostory_rv);
        assertEquals(View.VISIBLE, charts.getVisibility());
        // the tab's first history answer is shown before the test ends (else it reaches the next
        // test's set-up)
        await(() -> charts.getAdapter() != null);
    }
}
