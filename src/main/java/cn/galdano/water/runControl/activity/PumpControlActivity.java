/*
 * Runs the pump screen: the shared three-tab layout, relabelled, backed by the gate control, gate
 * data and video fragments. It binds DeviceSocketService and polls every 500 ms until the binder
 * is stored, then sends a credentials message and a login message for the box serial in bsn. That
 * serial is also the data fragment's "pump_bsn" argument, and it has the same value
 * GateControlActivity puts in its login. Tab changes remove the fragment in currentFragment and
 * add the chosen one. onDestroy unbinds and stops the poll.
 */
package cn.galdano.water.runControl.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity;
import cn.galdano.water.fz.mvp.entity.DeviceLoginInfo;
import cn.galdano.water.fz.mvp.entity.DeviceSocketInfo;
import cn.galdano.water.fz.mvp.entity.Optvalue;
import cn.galdano.water.fz.mvp.entity.UserPwdInfo;
import cn.galdano.water.runControl.fragment.GateControlFragment;
import cn.galdano.water.runControl.fragment.GateShowDataFragment;
import cn.galdano.water.runControl.fragment.VideoControlFragment;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.websocket.DeviceSocketService;

import com.google.gson.Gson;

public class PumpControlActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.choose_channel_rb)
    RadioButton choose_channel_rb;
    @BindView(R.id.show_data_rb)
    RadioButton show_data_rb;
    @BindView(R.id.content_fl)
    FrameLayout content_fl;
    @BindView(R.id.video_rb)
    RadioButton video_rb;
    private Intent intent;

    private FragmentManager fragmentManager = null;
    /**
     * A placeholder that is never added to content_fl, so the first switch compares unequal to
     * every tab and removes something non-null.
     */
    private Fragment currentFragment = new Fragment();//当前的fragment

    private GateShowDataFragment gateShowDataFragment;

    private GateControlFragment gateControlFragment;

    private VideoControlFragment videoControlFragment;

    /**
     * Stays null until the binder is delivered; the poll checks it, and loginDevice dereferences
     * it directly.
     */
    private DeviceSocketService mService = null;

    /**
     * Serial used both in the optid "004" message and as the "pump_bsn" argument of the data
     * fragment.
     */
    private String bsn = "2-30002-001851-00156";

    private String Name;
    /**
     * Made during activity construction on the main thread, so the poll runs on the same thread as
     * the service callbacks and onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the other two control screens; the tab texts are overwritten in iniview.
        setContentView(R.layout.activity_run_control);

        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        iniview();
        initFragment();
    }

    private void iniview() {
        intent = new Intent(getContext(), DeviceSocketService.class);
        // Asynchronous: the service arrives later through mConnection, which is why the runnable
        // is posted next instead of logging in here.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        handler.post(runnable);
        Name = getIntent().getStringExtra("name");
        title.setText(Name);
        // Replaces the first two tab labels of the shared layout; the video tab keeps its layout
        // text.
        choose_channel_rb.setText("控制监控");
        show_data_rb.setText("数据显示");
        back.setOnClickListener(this);
        choose_channel_rb.setOnClickListener(this);
        show_data_rb.setOnClickListener(this);
        video_rb.setOnClickListener(this);
    }

    /**
     * Example: if the binder arrives 0.7 s after the first run, runs at 0 and 0.5 s log "定时" and
     * repost. The run at 1.0 s logs in once and logs "结束定时".
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mService == null) {
                //循环执行此方法
                handler.postDelayed(this, 500);
                LogUtils.debug("XJL", "定时");
            } else {
                loginDevice();
                handler.removeCallbacks(runnable);
                LogUtils.debug("XJL", "结束定时");
            }
        }
    };

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DeviceSocketService.MyBinder binder = (DeviceSocketService.MyBinder) service;
            // Once this field is set, the next poll run performs the login and stops rescheduling.
            mService = binder.getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.debug("XJL", "onServiceDisconnected:");
        }
    };


    /**
     * Sends optid "003" with a UserPwdInfo first, then optid "004" with an Optvalue holding bsn,
     * each as Gson JSON, and logs the second one. It is reached only through the runnable after
     * mService is set.
     */
    private void loginDevice() {
        Gson gson = new Gson();
        UserPwdInfo pwdInfo = new UserPwdInfo();
        pwdInfo.setPassword("<PASSWORD>");
        pwdInfo.setUsername("<USERNAME>");

        DeviceSocketInfo deviceSocketInfo = new DeviceSocketInfo();
        deviceSocketInfo.setOptvalue(pwdInfo);
        deviceSocketInfo.setOptid("003");
        deviceSocketInfo.setOptResult("xxxxxxxxxxxx");
        mService.sendMsg(gson.toJson(deviceSocketInfo));

        Optvalue optvalue = new Optvalue();
        optvalue.setBoxsn(bsn);

        DeviceLoginInfo deviceLoginInfo = new DeviceLoginInfo();
        deviceLoginInfo.setOptid("004");
        deviceLoginInfo.setOptvalue(optvalue);
        deviceLoginInfo.setOptResult("是的发送到发送到");

        mService.sendMsg(gson.toJson(deviceLoginInfo));
        LogUtils.debug("XJL", gson.toJson(deviceLoginInfo));
    }


    @Override
    protected void onDestroy() {
        // Unbinds before cancelling the poll; since both run on the main thread, no poll can slip
        // in between the two calls.
        unbindService(mConnection);
        handler.removeCallbacks(runnable);
        LogUtils.debug("XJL", "unbindService");
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The back button closes the screen; each tab maps to one fragment, and re-tapping the
        // visible tab changes nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_channel_rb:
                showFragment(gateControlFragment);
                break;
            case R.id.show_data_rb:
                showFragment(gateShowDataFragment);
                break;
            case R.id.video_rb:
                showFragment(videoControlFragment);
                break;
        }
    }

    /**
     * 切换显示fragment
     */
    private void showFragment(Fragment fragment) {
        // Example: from the control tab, tapping video removes gateControlFragment and adds
        // videoControlFragment. Returning to control re-adds gateControlFragment, since its
        // earlier removal left it not added.
        if (currentFragment != fragment) {
            FragmentTransaction t1 = fragmentManager.beginTransaction();
            t1.remove(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                t1.add(R.id.content_fl, fragment).show(fragment).commit();
            } else {
                t1.show(fragment).commit();
            }
        }
    }


    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Checked to match the control fragment installed at the end of this method; setChecked
        // raises no click.
        choose_channel_rb.setChecked(true);
        fragmentManager = getSupportFragmentManager();
        // Non-null only when the activity is recreated from saved state with a fragment already in
        // content_fl.
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.content_fl);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }

        gateControlFragment = new GateControlFragment();


        gateShowDataFragment = new GateShowDataFragment();
        // The serial is attached before any transaction adds the fragment, so the fragment has it
        // when it starts.
        Bundle bundle=new Bundle();
        bundle.putString("pump_bsn",bsn);
        gateShowDataFragment.setArguments(bundle);

        videoControlFragment = new VideoControlFragment();
        // currentFragment is the placeholder or the tab restored after a rotation here, so this
        // always adds the control fragment and removes a restored one.
        showFragment(gateControlFragment);
    }
}
