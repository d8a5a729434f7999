/*
 * Hosts the pump, gate and intercept-well control pages as fragments in one container, switched by
 * three radio buttons. onCreate sets the layout and binds the view fields through ButterKnife. It
 * then records the screen size in Constant.point, wires click handling and shows the pump page.
 * showFragment keeps currentFragment as the one fragment in R.id.content_f1 by removing it in the
 * same transaction that adds or shows the next. The back button finishes the activity. The select
 * button is visible only on the intercept-well page and opens a RightOpenDialog that is as tall as
 * the screen and sits at its right edge.
 */
package cn.galdano.water.runControl.activity;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity;
import cn.galdano.water.runControl.dialog.RightOpenDialog;
import cn.galdano.water.runControl.fragment.GateFragment;
import cn.galdano.water.runControl.fragment.InterceptWellFragment;
import cn.galdano.water.runControl.fragment.PumpFragment;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.StatusBarUtil;

/**
 * 泵闸井设备的主控制页面
 */

public class RunControlMainPageActivity extends BaseFragmentActivity implements View.OnClickListener {

    ImageView back;
    TextView title;
    RadioButton Pump_rb;
    RadioButton Gate_rb;
    RadioButton InterceptWell_rb;
    TextView select;

    /**
     * Starts as a blank fragment that was never added, so the first showFragment call has
     * something to remove and never equals pumpFragment.
     */
    private Fragment currentFragment = new Fragment();
    private FragmentManager fragmentManager;
    private PumpFragment pumpFragment;
    private GateFragment gateFragment;
    private InterceptWellFragment interceptWellFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_run_control_main);
        StatusBarUtil.setTransparentForImageView(this, null);

        //使用注解
        ButterKnife.bind(this);

        //获取屏幕宽高
        Constant.point = new Point();
        // Fills the shared static Point just created with the display width and height in pixels.
        getWindowManager().getDefaultDisplay().getSize(Constant.point);

        // Both steps use the bound fields, so they must follow ButterKnife.bind; initview sets the
        // listeners before initFragment checks Pump_rb.
        initview();
        initFragment();
    }

    /**
     * Sends clicks on back, the three tabs and select to this activity's onClick.
     */
    private void initview() {
        back.setOnClickListener(this);
        Pump_rb.setOnClickListener(this);
        Gate_rb.setOnClickListener(this);
        InterceptWell_rb.setOnClickListener(this);
        select.setOnClickListener(this);

    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the manager may still hold the last shown fragment in
        // the container. Making it current lets the first showFragment remove it, so it does not
        // stay beneath the new pump page.
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.content_f1);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        // New page instances are made here every time, so a restored fragment is never reused; the
        // pump tab is checked and its page shown by default.
        pumpFragment = new PumpFragment();
        gateFragment = new GateFragment();
        interceptWellFragment = new InterceptWellFragment();
        Pump_rb.setChecked(true);
        showFragment(pumpFragment);
    }

    private void showFragment(Fragment needShowFragment) {
        // Selecting the page already shown does nothing. Example: tapping Gate_rb right after
        // start removes pumpFragment and adds gateFragment, which is not yet added, to content_f1
        // in one commit.
        if (currentFragment != needShowFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(currentFragment);
            currentFragment = needShowFragment;
            if (!needShowFragment.isAdded()) { // 先判断是否被add过
                transaction.add(R.id.content_f1, needShowFragment).show(needShowFragment).commit(); // 移除当前的fragment，add下一个到Activity中
            } else {
                transaction.show(needShowFragment).commit(); // 移除当前的fragment，显示下一个
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case also sets the visibility of select, so the button appears only while the
        // intercept-well page is shown.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select:
                RightOpenDialog rightOpenDialog=new RightOpenDialog(getContext());
                rightOpenDialog.show();
                // Sizing runs after show(), on the attributes of the dialog's window.
                setRightDialogSize(rightOpenDialog);
                break;
            case R.id.Pump_rb:
                //泵启停的相关控制
                select.setVisibility(View.GONE);
                showFragment(pumpFragment);
                break;
            case R.id.Gate_rb:
                select.setVisibility(View.GONE);
                showFragment(gateFragment);
                break;
            case R.id.InterceptWell_rb:
                select.setVisibility(View.VISIBLE);
                showFragment(interceptWellFragment);
                break;

        }
    }

    /**
     * 调整dialog大小
     *
     * @param rightOpenDialog
     */
    private void setRightDialogSize(Dialog rightOpenDialog) {
        // Only height and gravity change: the dialog becomes as tall as the display and is pinned
        // to the right, and its width stays what its window already had.
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = rightOpenDialog.getWindow().getAttributes();
        p.height = d.getHeight();
        p.gravity = Gravity.RIGHT;
        rightOpenDialog.getWindow().setAttributes(p);
    }
}
