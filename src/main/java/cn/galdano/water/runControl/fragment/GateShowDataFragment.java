/*
 * Hosts four child pages (history trend, alarm messages, parameters and run log) under a row of
 * radio buttons and swaps them in the content2_fl container. initFragment creates all four pages
 * and opens the parameters page, which matches the radio button checked in initView. Each click
 * passes the chosen page to showFragment, which removes the page currently shown and adds or shows
 * the new one in a single transaction. currentFragment tracks the page on screen between these
 * calls.
 */
package cn.galdano.water.runControl.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseFragment;

public class GateShowDataFragment extends BaseFragment implements View.OnClickListener {

    RadioButton hostory_tred_rb, alarm_msg_rb, show_parm_rb, log_run_rb;

    //fragment的管理类
    private FragmentManager fragmentManager = null;
    //当前的fragment
    private Fragment currentFragment = new Fragment();
    //4个不同的加载fragment
    private HostoryTredFragment hostoryTredFragment;
    private AlarmMsgFragment alarmMsgFragment;
    private ShowPumpParamsFragment showPumpParamsFragment;
    private LogRunFragment logRunFragment;

    private String bsn = "";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_intercept_show_data;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initView() {
        show_parm_rb.setChecked(true);
        initview();
        initFragment();
    }

    private void initview() {
        hostory_tred_rb.setOnClickListener(this);
        alarm_msg_rb.setOnClickListener(this);
        show_parm_rb.setOnClickListener(this);
        log_run_rb.setOnClickListener(this);
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // The child pages go through this fragment's own child fragment manager.
        fragmentManager = getChildFragmentManager();
        hostoryTredFragment = new HostoryTredFragment();

        alarmMsgFragment = new AlarmMsgFragment();
        // The same Bundle, with the same two values, becomes the arguments of both the alarm page
        // and the run log page.
        Bundle bundle = new Bundle();
        bundle.putString("bnm_fragment", "MZZBZ");
        bundle.putString("bnm_type", "1");
        alarmMsgFragment.setArguments(bundle);

        logRunFragment = new LogRunFragment();
        logRunFragment.setArguments(bundle);

        showPumpParamsFragment = new ShowPumpParamsFragment();
        showFragment(showPumpParamsFragment);
    }

    @Override
    protected void initData() {
        // getArguments() must be non-null and is read for the "pump_bsn" key; a missing key leaves
        // bsn null.
        bsn = getArguments().getString("pump_bsn");
    }

    private void showFragment(Fragment goalFragment) {
        // 如果正在显示的是该fragment，则不再处理。直接return
        if (currentFragment == goalFragment)
            return;

        FragmentTransaction mtransaction = fragmentManager.beginTransaction();
        // The old page is removed rather than hidden, so its view is torn down each time another
        // tab is chosen.
        mtransaction.remove(currentFragment);
        currentFragment = goalFragment;

        // 如果没有被添加过，则add；如果添加过，直接show
        if (!goalFragment.isAdded()) {
            mtransaction.add(R.id.content2_fl, goalFragment)
                    .show(goalFragment).commit();
        } else {
            mtransaction.show(goalFragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hostory_tred_rb:
                showFragment(hostoryTredFragment);
                break;
            case R.id.alarm_msg_rb:
                showFragment(alarmMsgFragment);
                break;
            case R.id.log_run_rb:
                showFragment(logRunFragment);
                break;
            case R.id.show_parm_rb:
                showFragment(showPumpParamsFragment);
                break;
            default:
                break;
        }
    }
}
