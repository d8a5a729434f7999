/*
 * Hosts the four-page main screen: a ViewPager holding home, monitor, function and mine fragments,
 * with four tab TextViews as selectors. The tab views and the pager are filled in by
 * MainActivity_ViewBinding. initView wires the listeners, builds the adapter and marks the home
 * tab selected. A tab click only moves the pager; the pager's onPageSelected callback then updates
 * the highlighted tab through changeTab and switches the status bar style, so the pager position
 * decides which tab is highlighted. Back press runs the default handling and then asks
 * ActivityUtils to finish all activities.
 */
package cn.galdano.water;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.base.mvp.BaseFragmentActivity;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, BaseView, ViewPager.OnPageChangeListener {
    /**
     * Tab and pager views are assigned by MainActivity_ViewBinding and must be bound before
     * initView runs, because initView dereferences each of them.
     */
    TextView tab_home;
    TextView tab_monitor;
    TextView tab_ops;
    TextView tab_user;
    ViewPager viewPager;

    /**
     * The tab that currently shows the selected state. changeTab dereferences it, so it has to be
     * set before any page-selected callback; initView sets it to tab_home.
     */
    private TextView currentSelectedView;

    public static final String TAG = "SzMainActivity";

    @Override
    protected void setStatusBar() {
        LogUtils.debug(TAG, "setStatusBar");
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int setLayoutResource() {
        // These run as a side effect of supplying the layout id. The activity is registered with
        // ActivityUtils, whose finishAllActivity is called from onBackPressed, and permissions are
        // requested.
        ActivityUtils.getInstance().addActivity(this);
        PermissionUtils.requestAllPermissions(this);
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tab_home.setOnClickListener(this);
        tab_monitor.setOnClickListener(this);
        tab_ops.setOnClickListener(this);
        tab_user.setOnClickListener(this);

        // List order fixes the page indices: home 0, monitor 1, function 2, mine 3. onClick,
        // onPageSelected and changeTab all use these same numbers.
        cn.galdano.water.home.activity.HomeFragment homeFragment = new cn.galdano.water.home.activity.HomeFragment();
        MonitorFragment monitorFragment = new MonitorFragment();
        FunctionFragment functionFragment = new FunctionFragment();
        MineFragment mineFragment = new MineFragment();
        List<Fragment> list = new ArrayList<>();
        list.add(homeFragment);
        list.add(monitorFragment);
        list.add(functionFragment);
        list.add(mineFragment);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), list));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // The starting tab is marked directly here, so currentSelectedView holds tab_home,
        // matching page 0, before the pager reports any selection.
        currentSelectedView = tab_home;
        tab_home.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Each branch ignores a click on the tab that is already selected and otherwise only moves
        // the pager; the highlight changes later, when onPageSelected calls changeTab. For
        // example, tapping tab_ops calls setCurrentItem(2), and onPageSelected(2) then moves the
        // selection from the old tab to tab_ops.
        switch (v.getId()) {
            case R.id.tab_home:
                if(tab_home.isSelected()){
                    return;
                }
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_monitor:
                if(tab_monitor.isSelected()){
                    return;
                }
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab_ops:
                if(tab_ops.isSelected()){
                    return;
                }
                viewPager.setCurrentItem(2);
                break;
            case R.id.tab_user:
                if(tab_user.isSelected()){
                    return;
                }
                viewPager.setCurrentItem(3);
                break;
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.getInstance().finishAllActivity();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.debug(TAG, "onPageSelected");
        changeTab(position);
        // Page 0 gets the same white, light-mode status bar that setStatusBar applies at start;
        // pages 1 to 3 get a transparent bar in dark mode.
        switch (position){
            case 0:
                StatusBarUtil.setColor(this, Color.WHITE, 0);
                StatusBarUtil.setLightMode(this);
                break;
            case 1:
                StatusBarUtil.setTransparentForImageViewInFragment(this, null);
                StatusBarUtil.setDarkMode(this);
                break;
            case 2:
                StatusBarUtil.setTransparentForImageViewInFragment(this, null);
                StatusBarUtil.setDarkMode(this);
                break;
            case 3:
                StatusBarUtil.setTransparentForImageViewInFragment(this, null);
                StatusBarUtil.setDarkMode(this);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void changeTab(int position) {
        // The old tab is cleared first. A position outside 0 to 3 leaves currentSelectedView
        // unchanged, so that tab is simply selected again.
        currentSelectedView.setSelected(false);
        switch (position) {
            case 0:
                currentSelectedView = tab_home;
                break;
            case 1:
                currentSelectedView = tab_monitor;
                break;
            case 2:
                currentSelectedView = tab_ops;
                break;
            case 3:
                currentSelectedView = tab_user;
                break;
        }
        currentSelectedView.setSelected(true);
    }

    /**
     * Serves fragments from the list by index, so getCount is the list size and positions must lie
     * within 0 to size minus one.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public int getCount() {
            return fragments.size();
        }
    }

}
