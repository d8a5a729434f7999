/*
 * Hosts a three-page ViewPager (HomeFragment, FunctionFragment, UserFragment2) driven by three tab
 * TextViews. A tab click only moves the pager. The pager's onPageSelected callback then marks the
 * matching tab through changeTab and switches the status bar: white and light on page 0,
 * transparent and dark on pages 1 and 2. currentSelectedView holds the one selected tab, so
 * changeTab can clear it before selecting the next.
 */
package cn.galdano.water.sz;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragmentActivity;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.home.activity.HomeFragment;
import cn.galdano.water.sz.mine.activity.UserFragment2;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SzMainActivity3 extends BaseFragmentActivity implements View.OnClickListener, BaseView, ViewPager.OnPageChangeListener {
    public static final String TAG = "SzMainActivity";

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_main)
    TextView tab_main;
    @BindView(R.id.tab_task)
    TextView tab_task;
    @BindView(R.id.tab_user)
    TextView tab_user;

    /**
     * Never null after initView, because changeTab dereferences it without a check.
     */
    private TextView currentSelectedView;

    @Override
    protected void setStatusBar() {
        LogUtils.debug(TAG, "setStatusBar");
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int setLayoutResource() {
        // Besides returning the layout id, this registers the activity with ActivityUtils so
        // onBackPressed can finish it along with the others, and it requests permissions.
        ActivityUtils.getInstance().addActivity(this);
        PermissionUtils.requestAllPermissions(this);
        return R.layout.activity_main_sz3;
    }

    @Override
    public void initView() {
        tab_main.setOnClickListener(this);
        tab_task.setOnClickListener(this);
        tab_user.setOnClickListener(this);

        // The order of this list fixes the page indexes: 0 HomeFragment, 1 FunctionFragment, 2
        // UserFragment2. onClick, onPageSelected and changeTab all rely on these numbers.
        HomeFragment fragment_tab1 = new HomeFragment();
        FunctionFragment fragment_tab2 = new FunctionFragment();
        UserFragment2 fragment_tab3 = new UserFragment2();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment_tab1);
        fragments.add(fragment_tab2);
        fragments.add(fragment_tab3);


        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // The tab state is set here by hand rather than left to onPageSelected, so
        // currentSelectedView is non-null before any page change reaches changeTab.
        tab_main.setSelected(true);
        currentSelectedView = tab_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_task:
                // Clicking the tab that is already selected does nothing. Otherwise setCurrentItem
                // leads to onPageSelected, which updates the tab highlight.
                if (tab_task.isSelected()) {
                    return;
                }
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab_main:
                if (tab_main.isSelected()) {
                    return;
                }
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_user:
                if (tab_user.isSelected()) {
                    return;
                }
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, every activity registered with ActivityUtils is
        // finished too.
        ActivityUtils.getInstance().finishAllActivity();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.debug(TAG, "onPageSelected");
        changeTab(position);

        // Pages 1 and 2 share one status bar style. Any other index leaves the status bar as it
        // was.
        switch (position) {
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
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void changeTab(int index) {
        // Example: moving from page 0 to page 2 deselects tab_main and selects tab_user. An index
        // outside 0 to 2 falls through the switch, so the previous tab is deselected and then
        // selected again.
        currentSelectedView.setSelected(false);

        switch (index) {
            case 0:
                currentSelectedView = tab_main;
                break;
            case 1:
                currentSelectedView = tab_task;
                break;
            case 2:
                currentSelectedView = tab_user;
                break;
        }

        currentSelectedView.setSelected(true);
    }

    /**
     * Serves the fixed fragment list by position. FragmentPagerAdapter keeps the fragments it has
     * created in the FragmentManager, so getItem is asked only for pages not yet created.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
