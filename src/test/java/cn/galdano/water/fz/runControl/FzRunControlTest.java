package cn.galdano.water.fz.runControl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity;
import cn.galdano.water.fz.runControl.dialog.RightOpenDialog;
import cn.galdano.water.fz.runControl.fragment.AlarmMsgFragment;
import cn.galdano.water.fz.runControl.fragment.ChooseChannelFragment;
import cn.galdano.water.fz.runControl.fragment.VideoControlFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuzhou run-control pages: a station's alarms from the history API (port 10080, on the
 * edition's ip), a gate's channel page, the camera list, and the river chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class FzRunControlTest {

    @Before
    public void setUp() {
        TestServer.start("fuzhou");
        StubServers.start("10080");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    /** Shows fragment in a fuzhou host screen opened with intent. */
    private static BaseFragmentActivity host(Fragment fragment, Intent intent) {
        BaseFragmentActivity a = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return a;
    }

    @Test
    public void alarmsOfTheLastMonthAreListed() {
        String hourAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - 3600000));
        put("mon_history_table", "{\"bnm\": \"MZZBZ\", \"type\": \"4\", \"Create_Time\": \"" + hourAgo + "\", \"PointCode\": \"Screen_Alarm\", \"PointValue\": 1}");
        put("mon_history_table", "{\"bnm\": \"DHBZ\", \"type\": \"4\", \"Create_Time\": \"" + hourAgo + "\", \"PointCode\": \"Pump1_Alarm\", \"PointValue\": 1}");
        AlarmMsgFragment f = new AlarmMsgFragment();
        Bundle args = new Bundle();
        args.putString("bnm_fragment", "MZZBZ");
        f.setArguments(args);
        BaseFragmentActivity a = host(f, new Intent());
        final RecyclerView alarms = a.findViewById(R.id.alarm_rv);
        TestServer.await(() -> TestServer.shows(alarms, "格栅故障"));
        assertEquals(1, alarms.getAdapter().getItemCount());
    }

    @Test
    public void theChannelPageLooksItsGateUpAndTheCamerasAreListed() {
        host(new ChooseChannelFragment(), new Intent().putExtra("ID", "1"));
        TestServer.awaitToast("1   西湖闸");

        BaseFragmentActivity a = host(new VideoControlFragment(), new Intent());
        TestServer.assertShows(a.findViewById(R.id.video_control_rv), "摄像头0");
        TestServer.assertShows(a.findViewById(R.id.video_control_rv), "福州市");
    }

    @Test
    public void aChosenRiverIsBroadcast() {
        put("manager_rivers", "{\"ID\": 32, \"Name\": \"光明港\"}");
        put("manager_rivers", "{\"ID\": 33, \"Name\": \"闽江\"}");
        BaseFragmentActivity a = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        RightOpenDialog dialog = new RightOpenDialog(a);
        dialog.show();
        final RecyclerView rivers = dialog.findViewById(R.id.river_rv);
        TestServer.await(() -> TestServer.shows(rivers, "光明港"));
        // shortest names first
        assertEquals("闽江", ((TextView) rivers.getChildAt(0).findViewById(R.id.river_rb)).getText().toString());
        rivers.getChildAt(1).findViewById(R.id.river_rb).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals("Refresh_Data", refresh.getAction());
        assertEquals("32", refresh.getStringExtra("river_id"));
        assertFalse(dialog.isShowing());
    }
}
