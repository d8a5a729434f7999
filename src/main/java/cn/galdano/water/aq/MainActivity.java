/*
 * Serves as the home screen built on the activity_main_aq layout. onCreate registers the activity
 * with ActivityUtils, runs its own runtime permission request, inflates the layout and wires each
 * tile and drawer menu entry to one onClick. onClick switches on the clicked view's id to open the
 * drawer, start a screen, or start one and close the drawer. Among the drawer entries, mine_info
 * leads to PersonalInfoActivity. The drawer header reads the username and email through
 * ConfigManager's getAqSpUtils store. Back presses go to ActivityUtils.finishAllActivity.
 */
package cn.galdano.water.aq;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.account.ContactActivity;
import cn.galdano.water.manhole.ManholeCoverActivity;
import cn.galdano.water.aq.map.MapActivity;
import cn.galdano.water.monitor.MapMonitorActivity;
import cn.galdano.water.patrolMaintain.TaskActivity;
import cn.galdano.water.aq.pump.PumpActivity;
import cn.galdano.water.query.DeviceQueryActivity;
import cn.galdano.water.aq.systemsetting.BaseDataActivity;
import cn.galdano.water.systemsetting.activity.LaerConfigurationActivity;
import cn.galdano.water.aq.systemsetting.LayerConfigurationActivity;
import cn.galdano.water.aq.systemsetting.UserGroupActivity;
import cn.galdano.water.aq.systemsetting.UserManagementActivity;
import cn.galdano.water.aq.upload.DataUploadActivity;
import cn.galdano.water.aq.video.VideoActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.activity.PersonalInfoActivity;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.view.CustomPicText;

/**
 * The activity listens to its own views, so every clickable view needs a setOnClickListener(this)
 * call in initView or initDrawer and a case in onClick. A view with only one of the two does
 * nothing when tapped.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    ///initDrawer
    private DrawerLayout drawerLayout;
    /**
     * Both drawer fields are set in initDrawer and used only by onClick to open or close the
     * panel, so initDrawer must have run before any click arrives.
     */
    private LinearLayout drawer;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplication();
        // Registration lets onBackPressed's finishAllActivity reach this activity too.
        ActivityUtils.getInstance().addActivity(this);
        // The permission request is sent before setContentView. Android shows its dialog
        // asynchronously, so the layout below is set up without waiting for the user's answer.
        requestPermissions();
        setContentView(R.layout.activity_main_aq);
        // bind runs after setContentView so bound views exist in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // initDrawer runs before the tile listeners are attached, so drawerLayout is never null
        // when onClick handles main_me.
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

        TextView mineInfo = (TextView)findViewById(R.id.mine_info);
        TextView contactTextView = (TextView)findViewById(R.id.mine_contact);
        TextView settingTextView = (TextView)findViewById(R.id.mine_setting);
        TextView userNameTextview = (TextView) findViewById(R.id.username);
        TextView userManagement = (TextView)findViewById(R.id.user_management);
        TextView userGroupManagement = (TextView)findViewById(R.id.user_group_management);
        TextView basicDataManagement = (TextView)findViewById(R.id.basic_data_management);
        TextView layerConfiguration = (TextView)findViewById(R.id.layer_configuration);
        TextView layerFieldConfiguration = (TextView)findViewById(R.id.layer_field_configuration);


        // Reads the "username" and "email" entries once from the getAqSpUtils store. A change made
        // while this activity is alive is not shown until it is recreated.
        userNameTextview.setText(ConfigManager.getInstance().getAqSpUtils().getStringFromSP("username"));
        TextView userEmailTextview = (TextView) findViewById(R.id.email);
        userEmailTextview.setText(ConfigManager.getInstance().getAqSpUtils().getStringFromSP("email"));
        mineInfo.setOnClickListener(this);
        contactTextView.setOnClickListener(this);
        settingTextView.setOnClickListener(this);
        userManagement.setOnClickListener(this);
        userGroupManagement.setOnClickListener(this);
        basicDataManagement.setOnClickListener(this);
        layerConfiguration.setOnClickListener(this);
        layerFieldConfiguration.setOnClickListener(this);
    }


    /**
     * Each click builds a fresh Intent that only carries a target class. The cases differ only in
     * which class they set and whether they close the drawer afterwards.
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.main_me:
                // openDrawer requires drawer to be a direct child of drawerLayout with a layout
                // gravity in activity_main_aq, or DrawerLayout throws.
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
            case R.id.mine_info:
                i.setClass(this, PersonalInfoActivity.class);
                startActivity(i);
                // The drawer is closed after startActivity, so it is already shut when the user
                // returns from the started screen. The same order is used by every drawer entry
                // below.
                drawerLayout.closeDrawer(drawer);
                break;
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
     * super.onBackPressed is skipped, so the default single-activity finish never runs. Back
     * behaviour rests wholly on ActivityUtils.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.getInstance().finishAllActivity();
    }

    // Asks for all runtime permissions at once when storage access is not yet granted.
    private void requestPermissions() {
        try {
            // Runtime permission checks apply only from API 23 on; below that, permissions are
            // granted at install time, so nothing is requested. The check reads
            // WRITE_EXTERNAL_STORAGE alone, and that single result decides whether the whole list
            // below is requested.
            if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Requests ten permissions in one call. The request code 0x10 (16) is the value
                // Android passes back to onRequestPermissionsResult for this request.
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.LOCATION_HARDWARE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS }, 0x10);
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so a failure while requesting permissions
            // does not abort onCreate before setContentView.
            e.printStackTrace();
        }
    }
}
