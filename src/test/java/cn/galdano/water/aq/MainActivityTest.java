package cn.galdano.water.aq;

import android.content.Intent;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.account.ContactActivity;
import cn.galdano.water.aq.map.MapActivity;
import cn.galdano.water.aq.pump.PumpActivity;
import cn.galdano.water.aq.systemsetting.BaseDataActivity;
import cn.galdano.water.aq.systemsetting.LayerConfigurationActivity;
import cn.galdano.water.aq.systemsetting.UserGroupActivity;
import cn.galdano.water.aq.systemsetting.UserManagementActivity;
import cn.galdano.water.aq.upload.DataUploadActivity;
import cn.galdano.water.aq.video.VideoActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.manhole.ManholeCoverActivity;
import cn.galdano.water.monitor.MapMonitorActivity;
import cn.galdano.water.patrolMaintain.TaskActivity;
import cn.galdano.water.query.DeviceQueryActivity;
import cn.galdano.water.fz.mvp.activity.PersonalInfoActivity;
import cn.galdano.water.systemsetting.activity.LaerConfigurationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anqing home screen: the signed-in user in the drawer, and each tile and drawer entry opens
 * its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tilesAndDrawerEntriesOpenTheirScreens() {
        ConfigManager.getInstance().getAqSpUtils().putString2SP("username", "aqadmin");
        ConfigManager.getInstance().getAqSpUtils().putString2SP("email", "admin@anqing.test");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("aqadmin", ((TextView) home.findViewById(R.id.username)).getText().toString());
        assertEquals("admin@anqing.test", ((TextView) home.findViewById(R.id.email)).getText().toString());

        Object[][] entries = {
                {R.id.map_main, MapActivity.class},
                {R.id.search_main, DeviceQueryActivity.class},
                {R.id.post_main, DataUploadActivity.class},
                {R.id.monitor_main, MapMonitorActivity.class},
                {R.id.video_main, VideoActivity.class},
                {R.id.task_main, TaskActivity.class},
                {R.id.pump_monitor, PumpActivity.class},
                {R.id.manhole_monitor, ManholeCoverActivity.class},
                {R.id.mine_info, PersonalInfoActivity.class},
                {R.id.mine_contact, ContactActivity.class},
                {R.id.user_management, UserManagementActivity.class},
                {R.id.user_group_management, UserGroupActivity.class},
                {R.id.basic_data_management, BaseDataActivity.class},
                {R.id.layer_configuration, LayerConfigurationActivity.class},
                {R.id.layer_field_configuration, LaerConfigurationActivity.class},
        };
        for (Object[] e : entries) {
            home.findViewById((Integer) e[0]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
        }
    }
}
