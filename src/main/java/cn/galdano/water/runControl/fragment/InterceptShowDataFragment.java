/*
 * Switches one container, content2_fl, among four child fragments chosen with four radio buttons:
 * HostoryTredFragment, AlarmMsgFragment, ShowInterceptParamsFragment and LogRunFragment. All four
 * are created once in initFragment and reused. ShowInterceptParamsFragment is shown first,
 * matching the radio button checked in initView. showFragment is the only place that changes
 * currentFragment after setup.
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

//堰闸页面的数据页
public class InterceptShowDataFragment extends BaseFragment implements View.OnClickListener{
     RadioButton hostory_tred_rb;
     RadioButton alarm_msg_rb;
     RadioButton show_parm_rb;
     RadioButton log_run_rb;
    private FragmentManager fragmentManager = null;  //碎片管理器
    /**
     * A blank placeholder that is never added, unless a restored child replaces it, so the first
     * showFragment call always differs from it and adds the target.
     */
    private Fragment currentFragment = new Fragment(); //碎片
    private HostoryTredFragment hostoryTredFragment;
    private AlarmMsgFragment alarmMsgFragment;
    private ShowInterceptParamsFragment showInterceptParamsFragment;
    private LogRunFragment logRunFragment;
    private String bsn="";
    @Override
    protected void initPresenter() {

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

    private void initFragment() {
        // Children are added through this fragment's child fragment manager, so content2_fl is
        // looked up in this fragment's view tree.
        fragmentManager =getChildFragmentManager();
        hostoryTredFragment=new HostoryTredFragment();
        alarmMsgFragment=new AlarmMsgFragment();
        showInterceptParamsFragment=new ShowInterceptParamsFragment();
        // One Bundle is given to both AlarmMsgFragment and LogRunFragment. HostoryTredFragment and
        // ShowInterceptParamsFragment get no arguments.
        Bundle bundle=new Bundle();
        bundle.putString("bnm_fragment","YQJL02");
        bundle.putString("bnm_type","2");
        alarmMsgFragment.setArguments(bundle);
        logRunFragment=new LogRunFragment();
        logRunFragment.setArguments(bundle);
        // After a state restore the manager may already hold a child in content2_fl. Making it
        // currentFragment lets showFragment remove it before adding the parameters page, so two
        // children are not stacked in the container.
        Fragment restored = fragmentManager.findFragmentById(R.id.content2_fl);
        if (restored != null) {
            currentFragment = restored;
        }
        showFragment(showInterceptParamsFragment);
    }

    @Override
    protected void initData() {
         // getArguments() must be non-null, so this fragment has to be created with an arguments
         // Bundle.
         bsn = getArguments().getString("intercept_bsn");
    }

    @Override
    protected void initNet() {

    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_intercept_show_data;
    }
    /**
     * 碎片的显示和隐藏
     *
     * @param targetFragment 显示的碎片
     */
    private void showFragment(Fragment targetFragment) {
        if (currentFragment != targetFragment) {
            //如果当前碎片不等于传进来的碎片
            FragmentTransaction transaction = fragmentManager.beginTransaction(); //开启一个事务
            // The previous child is removed, not hidden, so its view is torn down and it is added
            // afresh the next time its button is pressed.
            transaction.remove(currentFragment);
            // Updated before commit, which only schedules the transaction, so a quick second click
            // already compares against the new page.
            currentFragment = targetFragment;
            if (!targetFragment.isAdded()) {
                //如果碎片没有被添加
                transaction.add(R.id.content2_fl, targetFragment).show(targetFragment).commit();
                //添加这个碎片
            } else {
                //如果已经添加了
                transaction.show(targetFragment).commit();
                //直接显示出来
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.hostory_tred_rb:
                showFragment(hostoryTredFragment);
                break;
            case  R.id.alarm_msg_rb:
                showFragment(alarmMsgFragment);
                break;
            case R.id.show_parm_rb:
                showFragment(showInterceptParamsFragment);
                break;
            case R.id.log_run_rb:
                showFragment(logRunFragment);
                break;

        }
    }
}
