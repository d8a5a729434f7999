/*
 * Hosts two tabs in one container: the water plant list (WaterFragment) and the pump list
 * (PumpFragment), plus a back button. selectTab() hides both fragments and then shows, or first
 * creates, the chosen one, all in a single transaction. Each fragment is created the first time
 * its tab is picked and is then only hidden and shown, so its list and scroll state survive tab
 * switches. Fragments are first looked up by tag, so after the activity is recreated the existing
 * ones are reused instead of being added a second time.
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
 * 水厂/泵闸状态
 */
public class WaterPumpActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final String TAG = "WaterPumpActivity";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rb)
    RadioGroup rb;
    /**
     * Null until the tab is first chosen or the fragment is found by its tag.
     */
    private Fragment mWaterFactoryFragment;
    private Fragment mPumpFragment;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_water_factory;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        back.setOnClickListener(this);

        // Radio ids map to tab 0 or 1; any other id is ignored.
        rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.factory_rb:
                        selectTab(0);
                        break;
                    case R.id.pump_rb:
                        selectTab(1);
                        break;
                }
            }
        });

        // Shows the water tab at start without changing which radio button is checked.
        selectTab(0);
    }

    private void selectTab(int index) {
        LogUtils.debug(TAG, "selectTab:" + index);
        // Tag lookup picks up fragments the FragmentManager restored, e.g. "tab_water" after a
        // rotation, so a new WaterFragment is not added on top of the old one.
        if (mWaterFactoryFragment == null) mWaterFactoryFragment = getSupportFragmentManager().findFragmentByTag("tab_water");
        if (mPumpFragment == null) mPumpFragment = getSupportFragmentManager().findFragmentByTag("tab_pump");
        // Hide and show go into one transaction, so both tabs are never visible at once.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 先隐藏掉所有Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                // 如果mWaterFactoryFragment为空，则创建一个并添加到界面上
                if (mWaterFactoryFragment == null) {
                    mWaterFactoryFragment = new WaterFragment();
                    fragmentTransaction.add(R.id.content, mWaterFactoryFragment, "tab_water");
                } else {
                    // 如果mWaterFactoryFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(mWaterFactoryFragment);
                }
                break;
            case 1:
                // 如果mPumpFragment为空，则创建一个并添加到界面上
                if (mPumpFragment == null) {
                    mPumpFragment = new PumpFragment();
                    fragmentTransaction.add(R.id.content, mPumpFragment, "tab_pump");
                } else {
                    // 如果mPumpFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(mPumpFragment);
                }
                break;
            default:
                break;
        }
        // commit() schedules the transaction to run on the main thread rather than applying it at
        // once.
        fragmentTransaction.commit();
    }

    /**
     * Hides each fragment that exists; a null one has not been created yet and needs nothing.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (mPumpFragment != null) {
            // 隐藏mPumpFragment
            fragmentTransaction.hide(mPumpFragment);
        }
        if (mWaterFactoryFragment != null) {
            // 隐藏mWaterFactoryFragment
            fragmentTransaction.hide(mWaterFactoryFragment);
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
