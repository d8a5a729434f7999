/*
 * Three-tab main screen that swaps fragments in R.id.content. Clicking a tab marks only that
 * TextView as selected and calls selectTab. selectTab hides every known fragment and then shows or
 * lazily adds the chosen one, using tags so that fragments the FragmentManager already holds are
 * reused. Pressing back also finishes every activity registered with ActivityUtils.
 */
package cn.galdano.water.sz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragmentActivity;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.sz.map.activity.MapFragment;
import cn.galdano.water.sz.mine.activity.UserFragment;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;

public class SzMainActivity extends BaseFragmentActivity implements View.OnClickListener, BaseView {

    public static final String TAG = "SzMainActivity";

    /**
     * Cached references to the tab fragments; each stays null until its tab is first chosen or the
     * fragment is found by tag.
     */
    private Fragment mMapFragment;
    private Fragment mTaskFragment;
    private Fragment mUserFragment;

    TextView tab_map;
    TextView tab_task;
    TextView tab_user;

    @Override
    protected void setStatusBar() {
        LogUtils.debug(TAG, "setStatusBar");
        // Passing null as the view argument gives the translucent status bar with no view to
        // offset.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);//设置状态栏
    }

    @Override
    public int setLayoutResource() {
        // Besides returning the layout, this registers the activity with ActivityUtils and
        // requests permissions, so both happen whenever the base class asks for the layout.
        ActivityUtils.getInstance().addActivity(this);
        PermissionUtils.requestAllPermissions(this);
        return R.layout.activity_main_sz;
    }

    @Override
    public void initView() {
        tab_map.setOnClickListener(this);
        tab_task.setOnClickListener(this);
        tab_user.setOnClickListener(this);

        // Starts on the map tab: its TextView is marked selected and its fragment is added through
        // selectTab(0).
        tab_map.setSelected(true);
        tab_task.setSelected(false);
        tab_user.setSelected(false);
        selectTab(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Each case sets exactly one tab TextView as selected, then switches the fragment by
        // index: map 0, task 1, user 2.
        switch (view.getId()) {
            case R.id.tab_map:
                tab_map.setSelected(true);
                tab_task.setSelected(false);
                tab_user.setSelected(false);
                selectTab(0);
                break;
            case R.id.tab_task:
                tab_map.setSelected(false);
                tab_task.setSelected(true);
                tab_user.setSelected(false);
                selectTab(1);
                break;
            case R.id.tab_user:
                tab_map.setSelected(false);
                tab_task.setSelected(false);
                tab_user.setSelected(true);
                selectTab(2);
                break;
        }
    }

    /**
     * The tag lookups first recover fragments the FragmentManager already holds, for example after
     * the activity is recreated, so they are shown rather than added a second time. For example,
     * selectTab(0) then selectTab(1) adds the map fragment, then hides it and adds the task
     * fragment. A later selectTab(0) hides both and shows the map fragment again.
     */
    private void selectTab(int tabIndex) {
        FragmentManager fm = getSupportFragmentManager();
        if (mMapFragment == null) mMapFragment = fm.findFragmentByTag("tab_map");
        if (mTaskFragment == null) mTaskFragment = fm.findFragmentByTag("tab_task");
        if (mUserFragment == null) mUserFragment = fm.findFragmentByTag("tab_user");
        FragmentTransaction ft = fm.beginTransaction();
        // Hides every fragment found so far, so only the chosen one ends up visible. An index
        // outside 0 to 2 leaves all of them hidden.
        hideFragments(ft);
        switch (tabIndex) {
            case 0:
                if (mMapFragment == null) {
                    mMapFragment = new MapFragment();
                    ft.add(R.id.content, mMapFragment, "tab_map");
                } else {
                    ft.show(mMapFragment);
                }
                break;
            case 1:
                if (mTaskFragment == null) {
                    mTaskFragment = new TaskFragment();
                    ft.add(R.id.content, mTaskFragment, "tab_task");
                } else {
                    ft.show(mTaskFragment);
                }
                break;
            case 2:
                if (mUserFragment == null) {
                    mUserFragment = new UserFragment();
                    ft.add(R.id.content, mUserFragment, "tab_user");
                } else {
                    ft.show(mUserFragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it immediately.
        ft.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (mMapFragment != null)
            ft.hide(mMapFragment);
        if (mTaskFragment != null)
            ft.hide(mTaskFragment);
        if (mUserFragment != null)
            ft.hide(mUserFragment);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, every activity registered with ActivityUtils is
        // finished, which includes this one.
        super.onBackPressed();
        ActivityUtils.getInstance().finishAllActivity();
    }
}
