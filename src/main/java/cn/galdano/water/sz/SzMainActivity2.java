/*
 * Four-page main screen built on a ViewPager holding home, alarm, function and user fragments, in
 * the same order as the four tab TextViews. A tab click only moves the pager. onPageSelected then
 * updates the tab highlight through changeTab and switches the status bar style, so swipes and
 * clicks follow the same path. currentSelectedView tracks the one highlighted tab.
 */
package cn.galdano.water.sz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragmentActivity;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.home.activity.HomeFragment;
import cn.galdano.water.sz.mine.activity.UserFragment2;
import cn.galdano.water.sz.view.AlarmFragment;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SzMainActivity2 extends BaseFragmentActivity implements View.OnClickListener, BaseView ,ViewPager.OnPageChangeListener{

    /**
     * Uses the same tag string as SzMainActivity, so log lines from both screens share it.
     */
    public static final String TAG = "SzMainActivity";

    TextView tab_main;
    TextView tab_alarm;
    TextView tab_task;
    TextView tab_user;
    /**
     * The tab currently shown as selected. changeTab dereferences it, so it must be set before any
     * page change.
     */
    private TextView currentSelectedView;
    ViewPager viewPager;

    @Override
    protected void setStatusBar() {
        LogUtils.debug(TAG, "setStatusBar");
        // White status bar with alpha 0 and dark icons, matching the style onPageSelected applies
        // to page 0.
        StatusBarUtil.setColor(this, 0xffffffff,0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int setLayoutResource() {
        ActivityUtils.getInstance().addActivity(this);
        PermissionUtils.requestAllPermissions(this);
        return R.layout.activity_main_sz2;
    }

    @Override
    public void initView() {
        tab_main.setOnClickListener(this);
        tab_alarm.setOnClickListener(this);
        tab_task.setOnClickListener(this);
        tab_user.setOnClickListener(this);


        // List order sets the page index: home 0, alarm 1, function 2, user 3, matching the tab
        // indices used in onClick and changeTab.
        HomeFragment homeFragment = new HomeFragment();
        AlarmFragment alarmFragment = new AlarmFragment();
        FunctionFragment functionFragment = new FunctionFragment();
        UserFragment2 userFragment = new UserFragment2();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(alarmFragment);
        fragments.add(functionFragment);
        fragments.add(userFragment);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Page 0 is already current on a new adapter, so no onPageSelected fires here. The first
        // tab is therefore highlighted by hand and currentSelectedView is set before any later
        // page change.
        viewPager.setCurrentItem(0);
        currentSelectedView = tab_main;
        currentSelectedView.setSelected(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_main:
                // A click on the tab that is already selected is ignored. Otherwise the tab
                // highlight is not touched here; it changes when onPageSelected calls changeTab.
                if (tab_main.isSelected())
                    return;
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_alarm:
                if (tab_alarm.isSelected())
                    return;
                viewPager.setCurrentItem(1);
               break;
            case R.id.tab_task:
                if (tab_task.isSelected())
                    return;
                viewPager.setCurrentItem(2);
                break;
            case R.id.tab_user:
                if (tab_user.isSelected())
                    return;
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.getInstance().finishAllActivity();
    }

    /**
     * Serves the fixed fragment list by position. FragmentPagerAdapter calls getItem only when its
     * FragmentManager holds no fragment for that position.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // position must be below the list size, otherwise get throws
            // IndexOutOfBoundsException.
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            // The page count is fixed at four by initView.
            return fragments.size();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.debug(TAG, "onPageSelected");
        changeTab(position);
        switch (position){
            case 0:
                StatusBarUtil.setColor(this, 0xffffffff,0);
                StatusBarUtil.setLightMode(this);
                break;
            case 1:
            case 2:
            case 3:
                StatusBarUtil.setTransparentForImageViewInFragment(this, null);//设置状态栏
                StatusBarUtil.setDarkMode(this);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void changeTab(int position) {
        // Clears the old highlight first, then marks the tab for the new position. For position 2,
        // tab_main loses its selection and tab_task gains it. A position outside 0 to 3 leaves
        // currentSelectedView unchanged, so the same tab is selected again.
        currentSelectedView.setSelected(false);
        switch (position){
            case 0:
                currentSelectedView = tab_main;
                break;
            case 1:
                currentSelectedView = tab_alarm;
                break;
            case 2:
                currentSelectedView = tab_task;
                break;
            case 3:
                currentSelectedView = tab_user;
                break;
        }
        currentSelectedView.setSelected(true);
    }
}
