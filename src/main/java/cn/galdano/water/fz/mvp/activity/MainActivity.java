/*
 * Hosts a three-page ViewPager (a home fragment, TaskFragment and UserFragment) and keeps three
 * tab TextViews in step with it. A tab click only asks the pager to move. The pager's
 * onPageSelected callback then calls changeTab to move the selected state and restyles the status
 * bar for that page. currentSelectedView holds the one selected tab between these calls. onCreate
 * also registers the activity with ActivityUtils, so a back press can close all registered
 * activities, and stores the screen size in the shared Constant.point.
 */
package cn.galdano.water.fz.mvp.activity;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.fz.home.HomeFzFragment;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity;
import cn.galdano.water.fz.mvp.fragment.TaskFragment;
import cn.galdano.water.fz.userCenter.UserFragment;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_task)
    TextView tab_task;
    @BindView(R.id.tab_user)
    TextView tab_user;
    @BindView(R.id.tab_main)
    TextView tab_main;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    private Fragment mTaskFragment;
    private Fragment mUserFragment;
    private Fragment mHomeFzFragment;
    private TextView currentSelectedView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
        // The layout must be set before ButterKnife.bind below, which looks the bound views up in
        // it.
        setContentView(R.layout.activity_main2);
        // The first status bar style matches page 0, the same style onPageSelected applies when
        // the pager returns there.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        ButterKnife.bind(this);


        tab_task.setOnClickListener(this);
        tab_user.setOnClickListener(this);
        tab_main.setOnClickListener(this);

        mTaskFragment = new TaskFragment();
        mUserFragment = new UserFragment();
        mHomeFzFragment = new HomeFzFragment();


        //init viewpager
        List<Fragment> list = new ArrayList<>();
        // List order fixes the page indexes that onClick, onPageSelected and changeTab all rely
        // on: 0 home, 1 task, 2 user.
        list.add(mHomeFzFragment);
        list.add(mTaskFragment);
        list.add(mUserFragment);


        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), list));
        viewPager.addOnPageChangeListener(this);
        //当前页面设置
        viewPager.setCurrentItem(0);

        // The first tab is marked here so changeTab always has a tab to clear; with a null
        // currentSelectedView the first page change would throw.
        currentSelectedView = tab_main;
        currentSelectedView.setSelected(true);


        // The screen size in pixels goes into a static shared object, replaced each time onCreate
        // runs.
        Constant.point = new Point();
        getWindowManager().getDefaultDisplay().getSize(Constant.point);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tab_main:
                // A click on the tab already selected returns without touching the pager;
                // otherwise the pager move triggers onPageSelected, which updates the tabs.
                if (!tab_main.isSelected())
                    viewPager.setCurrentItem(0);
                else
                    return;
                break;
            case R.id.tab_task:
                if (!tab_task.isSelected())
                    viewPager.setCurrentItem(1);
                else
                    return;
                break;
            case R.id.tab_user:
                if (!tab_user.isSelected())
                    viewPager.setCurrentItem(2);
                else
                    return;
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, every activity registered through ActivityUtils is
        // finished, not just this one.
        ActivityUtils.getInstance().finishAllActivity();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        changeTab(position);
        switch (position) {
            case 0:
                StatusBarUtil.setColor(this, Color.WHITE, 0);
                StatusBarUtil.setLightMode(this);
                break;
            case 1:
                // Pages 1 and 2 get the same transparent, dark-mode bar; only page 0 goes back to
                // white.
                StatusBarUtil.setTransparentForImageViewInFragment(this, null);
                StatusBarUtil.setDarkMode(this);
                break;
            case 2:
                StatusBarUtil.setTransparentForImageViewInFragment(this, null);
                StatusBarUtil.setDarkMode(this);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Clears the old tab first, then selects the view for page id. For an id outside 0 to 2, such
     * as 5, currentSelectedView stays as it was and is selected again, so the tabs show no change.
     */
    public void changeTab(int id) {

        currentSelectedView.setSelected(false);
        switch (id) {
            case 0:
                currentSelectedView = tab_main;
                break;
            case 1:
                currentSelectedView = tab_task;
                break;
            case 2:
                currentSelectedView = tab_user;
                break;
            default:
                break;
        }
        currentSelectedView.setSelected(true);
    }


    /**
     * Serves the fixed fragment list to the pager: getItem returns the same instance for a
     * position each time, and getCount is the list size, three here.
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
