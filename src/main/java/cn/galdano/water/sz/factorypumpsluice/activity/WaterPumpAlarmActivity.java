/*
 * Hosts two alarm tabs in one container: water plant alarms (WaterAlarmFragment) and pump alarms
 * (PumpAlarmFragment), plus a back button. selectTab() hides both fragments and then shows, or
 * first creates, the chosen one in a single transaction. Each fragment is created the first time
 * its tab is picked and is then only hidden and shown, so its state survives tab switches.
 * Fragments are first looked up by the tags "tab_water_alarm" and "tab_pump_alarm", so after the
 * activity is recreated the existing ones are reused rather than added again.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragmentActivity;
import cn.galdano.water.util.LogUtils;

/**
 * 水厂/泵闸告警
 */
public class WaterPumpAlarmActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final String TAG = "WaterPumpActivity";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rb)
    RadioGroup rb;
    /**
     * Null until the tab is first chosen or the fragment is found by its tag.
     */
    private Fragment mWaterAlarmFragment;
    private Fragment mPumpAlarmFragment;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_water_pump_alarm;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);

        // water_rb maps to tab 0 and pump_rb to tab 1; any other id is ignored.
        rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.pump_rb:
                        selectTab(1);
                        break;
                    case R.id.water_rb:
                        selectTab(0);
                        break;
                }
            }
        });

        // Shows the water alarm tab at start without changing which radio button is checked.
        selectTab(0);
    }

    private void selectTab(int index) {
        LogUtils.debug(TAG, "selectTab:" + index);
        // Tag lookup finds fragments the FragmentManager restored after recreation, so no
        // duplicates are added to the container.
        if (mWaterAlarmFragment == null) mWaterAlarmFragment = getSupportFragmentManager().findFragmentByTag("tab_water_alarm");
        if (mPumpAlarmFragment == null) mPumpAlarmFragment = getSupportFragmentManager().findFragmentByTag("tab_pump_alarm");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 先隐藏掉所有Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                // The first time tab 0 is chosen, the fragment is created and added under its tag.
                if (mWaterAlarmFragment == null) {
                    mWaterAlarmFragment = new WaterAlarmFragment();
                    fragmentTransaction.add(R.id.content, mWaterAlarmFragment, "tab_water_alarm");
                } else {
                    // 如果mWaterAlarmFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(mWaterAlarmFragment);
                }
                break;
            case 1:
                // 如果mPumpAlarmFragment为空，则创建一个并添加到界面上
                if (mPumpAlarmFragment == null) {
                    mPumpAlarmFragment = new PumpAlarmFragment();
                    fragmentTransaction.add(R.id.content, mPumpAlarmFragment, "tab_pump_alarm");
                } else {
                    // 如果mPumpAlarmFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(mPumpAlarmFragment);
                }
                break;
            default:
                break;
        }
        // commit() schedules the whole hide-and-show as one step on the main thread.
        fragmentTransaction.commit();
    }

    /**
     * Hides each fragment that exists; a null one has not been created yet.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (mPumpAlarmFragment != null) {
            // 隐藏mPumpAlarmFragment
            fragmentTransaction.hide(mPumpAlarmFragment);
        }
        if (mWaterAlarmFragment != null) {
            // 隐藏mWaterAlarmFragment
            fragmentTransaction.hide(mWaterAlarmFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
