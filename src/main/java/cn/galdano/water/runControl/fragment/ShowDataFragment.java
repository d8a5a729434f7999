/*
 * Switches among three child pages shown inside content2_fl, driven by three radio buttons.
 * initView checks the first button and wires the clicks. initFragment then creates the three page
 * instances once and shows the parameters page. Each click goes through showFragment, which in one
 * transaction removes the page held in currentFragment and adds or shows the chosen one.
 * currentFragment is the only record of what is on screen, so every switch must go through
 * showFragment.
 */
package cn.galdano.water.runControl.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseFragment;

public class ShowDataFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.show_data_rb)
    RadioButton show_data_rb;
    @BindView(R.id.hostory_tred_rb)
    RadioButton hostory_tred_rb;
    @BindView(R.id.alarm_msg_rb)
    RadioButton alarm_msg_rb;

    private ShowParamsFragment showParamsFragment;


    private FragmentManager fragmentManager=null;
    /**
     * Starts as a blank Fragment that is never one of the three pages, so the first showFragment
     * call always runs its transaction.
     */
    private Fragment currentFragment = new Fragment();

    private HostoryTredFragment hostoryTredFragment;

    private AlarmMsgFragment alarmMsgFragment;






    @Override
    public int getContentViewId() {
        return R.layout.fragment_show_data;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initView() {

        // Checked to match the page that initFragment shows first.
        show_data_rb.setChecked(true);

        initview();



      // Must run before any click is handled, since onClick passes the page fields created here
      // and showFragment needs fragmentManager.
      initFragment();

    }




    private void initview() {


        show_data_rb.setOnClickListener(this);
        hostory_tred_rb.setOnClickListener(this);
        alarm_msg_rb.setOnClickListener(this);


    }


    private void initFragment() {

        // This uses the child fragment manager, so the pages live in this fragment's content2_fl
        // and go away with it. A page restored after recreation is taken as current so it gets removed.
        fragmentManager = getChildFragmentManager();
        Fragment restored = fragmentManager.findFragmentById(R.id.content2_fl);
        if (restored != null) currentFragment = restored;

        showParamsFragment = new ShowParamsFragment();
        hostoryTredFragment=new HostoryTredFragment();
        alarmMsgFragment=new AlarmMsgFragment();

        showFragment(showParamsFragment);

    }


    private void showFragment(Fragment targetFg) {

        // Clicking the button of the page already on screen does nothing.
        if (currentFragment != targetFg) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The old page is removed, not hidden, so its view is torn down; the instance stays in
            // its field and is added again when it is chosen later.
            transaction.remove(currentFragment);
            currentFragment = targetFg;
            if (!targetFg.isAdded()) {
                transaction.add(R.id.content2_fl, targetFg).show(targetFg).commit();
            } else {
                transaction.show(targetFg).commit();
            }
        }

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.show_data_rb:
                showFragment(showParamsFragment);
                break;

            case R.id.hostory_tred_rb:

                showFragment(hostoryTredFragment);
                break;

            case R.id.alarm_msg_rb:
                showFragment(alarmMsgFragment);
                break;

        }


    }
}
