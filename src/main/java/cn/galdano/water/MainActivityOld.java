/*
 * Serves as a home screen. On creation it registers itself with ActivityUtils, asks for
 * permissions, sets the ArcGIS runtime license, inflates the layout, lets ButterKnife bind the
 * banner, and then wires each tile and drawer menu entry to one shared click handler. Every click
 * lands in onClick, which switches on the view id and either opens the side drawer, starts another
 * activity, or starts one and then closes the drawer. The drawer header shows the username and
 * email read through ConfigManager's getDSpUtils store. Back presses are handed to
 * ActivityUtils.finishAllActivity in place of the default handling.
 */
package cn.galdano.water;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galdano.water.account.ContactActivity;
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
import cn.galdano.water.aq.upload.DataUploadActivity;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.video.VideoActivity;
import cn.galdano.water.view.CustomPicText;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

/**
 * The activity is its own View.OnClickListener, so one onClick serves every registered view.
 * Adding a clickable view needs both a setOnClickListener(this) call in initView or initDrawer and
 * a matching case in onClick, or the click falls through to default and does nothing.
 */
public class MainActivityOld extends Activity implements View.OnClickListener {

    // bound by MainActivityOld_ViewBinding
    ImageView banner;

    ///initDrawer
    private DrawerLayout drawerLayout;
    /**
     * drawerLayout and drawer are assigned in initDrawer and are read only by onClick. onClick
     * therefore relies on initDrawer having run, which initView guarantees by calling it first.
     */
    private LinearLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is what lets finishAllActivity in onBackPressed reach this activity
        // along with the screens it later starts.
        ActivityUtils.getInstance().addActivity(this);
        PermissionUtils.requestAllPermissions(this);
        // The license is set before the layout is inflated and before any map screen can be
        // launched from this activity's tiles.
        ArcGISRuntimeEnvironment.setLicense("ARCGIS_LICENSE_KEY_PLACEHOLDER");
        setContentView(R.layout.activity_main_old);
        // The order matters here. bind must follow setContentView so banner_image exists, and it
        // must precede initView because initView calls setOnClickListener on banner, which would
        // still be null otherwise.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * initDrawer runs first so the drawer fields are set before any tile listener exists that
     * could reach onClick.
     */
    private void initView() {
        initDrawer();
        ImageView me = (ImageView) findViewById(R.id.main_me);
        CustomPicText map = (CustomPicText) findViewById(R.id.map_main);
        CustomPicText search = (CustomPicText) findViewById(R.id.search_main);
        CustomPicText postData = (CustomPicText) findViewById(R.id.post_main);
        CustomPicText monitor = (CustomPicText) findViewById(R.id.monitor_main);
        CustomPicText video = (CustomPicText) findViewById(R.id.video_main);
        CustomPicText task = (CustomPicText) findViewById(R.id.task_main);
        CustomPicText pumpMonitor = (CustomPicText) findViewById(R.id.pump_monitor);
        CustomPicText manholeCover = (CustomPicText) findViewById(R.id.manhole_monitor);
        
        // banner is filled by MainActivityOld_ViewBinding, not by findViewById like the views
        // above, so this line depends on ButterKnife.bind in onCreate.
        banner.setOnClickListener(this);
        me.setOnClickListener(this);
        map.setOnClickListener(this);
        search.setOnClickListener(this);
        postData.setOnClickListener(this);
        monitor.setOnClickListener(this);
        video.setOnClickListener(this);
        task.setOnClickListener(this);
        pumpMonitor.setOnClickListener(this);
        manholeCover.setOnClickListener(this);
    }

    private void initDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer = (LinearLayout) findViewById(R.id.drawer);

        TextView contactTextView = (TextView) findViewById(R.id.mine_contact);
        TextView settingTextView = (TextView) findViewById(R.id.mine_setting);
        TextView userNameTextview = (TextView) findViewById(R.id.username);
        TextView userManagement = (TextView)findViewById(R.id.user_management);
        TextView userGroupManagement = (TextView)findViewById(R.id.user_group_management);
        TextView basicDataManagement = (TextView)findViewById(R.id.basic_data_management);
        TextView layerConfiguration = (TextView)findViewById(R.id.layer_configuration);
        TextView layerFieldConfiguration = (TextView)findViewById(R.id.layer_field_configuration);
        // Username and email come from the store returned by getDSpUtils under the keys "username"
        // and "email". They are read once here, so a change made while this activity is alive is
        // not shown until it is recreated.
        userNameTextview.setText(ConfigManager.getInstance().getDSpUtils().getStringFromSP("username"));
        TextView userEmailTextview = (TextView) findViewById(R.id.email);
        userEmailTextview.setText(ConfigManager.getInstance().getDSpUtils().getStringFromSP("email"));
        contactTextView.setOnClickListener(this);
        settingTextView.setOnClickListener(this);
        userManagement.setOnClickListener(this);
        userGroupManagement.setOnClickListener(this);
        basicDataManagement.setOnClickListener(this);
        layerConfiguration.setOnClickListener(this);
        layerFieldConfiguration.setOnClickListener(this);
    }


    /**
     * A new Intent is built on every click, and each case that launches a screen only sets its
     * target class, with no extras or flags. For example, tapping the map tile gives an Intent
     * whose component is MapActivity, started on top of this activity.
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.main_me:
                // DrawerLayout.openDrawer needs drawer to be a direct child of drawerLayout with a
                // layout gravity set in activity_main_old, or it throws.
                drawerLayout.openDrawer(drawer);
                break;

            case R.id.map_main:
                i.setClass(this, MapActivity.class);
                startActivity(i);
                break;

            case R.id.search_main:
                i.setClass(this, DeviceQueryActivity.class);
                startActivity(i);
                break;

            case R.id.post_main:
                i.setClass(this, DataUploadActivity.class);
                startActivity(i);
                break;

            case R.id.monitor_main:
                i.setClass(this, MapMonitorActivity.class);
                startActivity(i);
                break;

            case R.id.video_main:
                i.setClass(this, VideoActivity.class);
                startActivity(i);
                break;

            case R.id.task_main:
                i.setClass(this, TaskActivity.class);
                startActivity(i);
                break;

            case R.id.pump_monitor:
                i.setClass(this, PumpActivity.class);
                startActivity(i);
                break;
            case R.id.manhole_monitor:
                i.setClass(this, ManholeCoverActivity.class);
                startActivity(i);
                break;
            // Drawer entries start the target first and close the drawer afterwards, so the panel
            // is already shut when the user returns to this screen.
            case R.id.mine_contact:
                i.setClass(this, ContactActivity.class);
                startActivity(i);
                drawerLayout.closeDrawer(drawer);
                break;

            case R.id.mine_setting:
                drawerLayout.closeDrawer(drawer);
                break;

            case R.id.user_management:
                i.setClass(this,UserManagementActivity.class);
                startActivity(i);
                drawerLayout.closeDrawer(drawer);
                break;

            case R.id.user_group_management:
                i.setClass(this,UserGroupActivity.class);
                startActivity(i);
                drawerLayout.closeDrawer(drawer);
                break;

            case R.id.basic_data_management:
                i.setClass(this,BaseDataActivity.class);
                startActivity(i);
                drawerLayout.closeDrawer(drawer);
                break;

            case R.id.layer_configuration:
                i.setClass(this,LayerConfigurationActivity.class);
                startActivity(i);
                drawerLayout.closeDrawer(drawer);
                break;

            case R.id.layer_field_configuration:
                i.setClass(this,LaerConfigurationActivity.class);
                startActivity(i);
                drawerLayout.closeDrawer(drawer);
                break;


            default:
                break;
        }
    }

    /**
     * super.onBackPressed is not called, so the default finish of just this activity does not
     * happen. Back is routed entirely through ActivityUtils.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.getInstance().finishAllActivity();
    }
}
