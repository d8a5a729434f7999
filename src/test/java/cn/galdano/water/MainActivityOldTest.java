package cn.galdano.water;

import android.content.Intent;

import cn.galdano.water.account.ContactActivity;
import cn.galdano.water.aq.upload.DataUploadActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.manhole.ManholeCoverActivity;
import cn.galdano.water.map.MapActivity;
import cn.galdano.water.monitor.MapMonitorActivity;
import cn.galdano.water.patrolMaintain.TaskActivity;
import cn.galdano.water.pump.PumpActivity;
import cn.galdano.water.query.DeviceQueryActivity;
import cn.galdano.water.systemsetting.activity.BaseDataActivity;
import cn.galdano.water.systemsetting.activity.LaerConfigurationActivity;
import cn.galdano.water.systemsetting.activity.LayerConfigurationActivity;
import cn.galdano.water.systemsetting.activity.UserGroupActivity;
import cn.galdano.water.systemsetting.activity.UserManagementActivity;
import cn.galdano.water.video.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.galdano.water.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old galdano home screen: the signed-in user in its drawer, and each tile and drawer entry
 * opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityOldTest {

    @Test
    public void drawerShowsTheUserAndEachEntryOpensItsScreen() {
        ConfigManager.getInstance().getDSpUtils().putString2SP("username", "admin");
        ConfigManager.getInstance().getDSpUtils().putString2SP("email", "admin@galdano.test");
        MainActivityOld home = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        assertEquals("admin", text(home, R.id.username));
        assertEquals("admin@galdano.test", text(home, R.id.email));

        Object[][] entries = {
                {R.id.map_main, MapActivity.class},
                {R.id.search_main, DeviceQueryActivity.class},
                {R.id.post_main, DataUploadActivity.class},
                {R.id.monitor_main, MapMonitorActivity.class},
                {R.id.video_main, VideoActivity.class},
                {R.id.task_main, TaskActivity.class},
                {R.id.pump_monitor, PumpActivity.class},
                {R.id.manhole_monitor, ManholeCoverActivity.class},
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
