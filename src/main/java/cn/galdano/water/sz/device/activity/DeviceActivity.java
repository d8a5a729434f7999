/*
 * Hosts four tabs in the content frame, each backed by its own fragment, and switches between them
 * through the bottom radio buttons. An add button opens a full-screen dialog that matches the
 * checked tab. initView wires the click listeners and then calls initFragment, which sets the
 * fragment manager, creates the four fragment instances once and shows the install tab. Every
 * switch goes through showFragment, which tracks the visible fragment in currentFragment.
 * showFragment uses fragmentManager, so it must not run before initFragment. The add handler has
 * no branch for the fault statistics button.
 */
package cn.galdano.water.sz.device.activity;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragmentActivity;
import cn.galdano.water.sz.dialog.CheckDialog;
import cn.galdano.water.sz.dialog.InstallDialog;
import cn.galdano.water.sz.dialog.MaintainDialog;

import java.util.Objects;

public class DeviceActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.content)
    FrameLayout content_fl;
    @BindView(R.id.device_install)
    RadioButton device_install;
    @BindView(R.id.device_acceptance)
    RadioButton device_acceptance;
    @BindView(R.id.device_repair)
    RadioButton device_repair;
    @BindView(R.id.fault_statics)
    RadioButton fault_statics;
    @BindView(R.id.bottom_rg)
    RadioGroup bottom_rg;
    @BindView(R.id.add)
    TextView add;
    // Frame与Fragment管理
    private FragmentManager fragmentManager = null;
    /**
     * Starts as a bare Fragment that was never added, so the first showFragment call has something
     * to compare against and remove. initFragment replaces it with any fragment the manager
     * already holds in the content frame.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * There is one instance per tab, created in initFragment and reused on every switch, so a tab
     * gets back the same fragment object for as long as the activity lives.
     */
    private AcceptanceFragment checkMaintainFragment;
    private FaultStaticsFragment faultStaticsMaintainFragment;
    private InstallFragment installMaintainFragment;
    private RepairFragment maintainForFragment;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        device_install.setOnClickListener(this);
        device_acceptance.setOnClickListener(this);
        device_repair.setOnClickListener(this);
        fault_statics.setOnClickListener(this);
        add.setOnClickListener(this);
        back.setOnClickListener(this);
        // Runs after the listeners are set, so the install button is already wired when it is
        // checked.
        initFragment();

    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the manager may already hold a fragment in the content
        // frame. Taking it as current lets the first showFragment remove it rather than stack a
        // new fragment over it.
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.content);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        checkMaintainFragment = new AcceptanceFragment();
        faultStaticsMaintainFragment = new FaultStaticsFragment();
        installMaintainFragment = new InstallFragment();
        maintainForFragment = new RepairFragment();
        // setChecked does not fire the click listener, so the matching fragment is shown
        // explicitly on the next line.
        device_install.setChecked(true);
        showFragment(installMaintainFragment);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // The three checks are separate ifs, not else-ifs. With one button checked, only
                // its dialog opens, and each dialog is given "1" and the activity's context before
                // being stretched to full screen.
                if (device_install.isChecked()) {
                    InstallDialog dialog = new InstallDialog(getContext());
                    dialog.show();
                    dialog.setData("1", getContext());
                    setDialogSize(dialog);
                }
                if (device_acceptance.isChecked()) {
                    CheckDialog dialog = new CheckDialog(getContext());
                    dialog.show();
                    dialog.setData("1", getContext());
                    setDialogSize(dialog);
                }
                if (device_repair.isChecked()) {
                    MaintainDialog dialog = new MaintainDialog(getContext());
                    dialog.show();
                    dialog.setData("1", getContext());
                    setDialogSize(dialog);
                }
                break;
            case R.id.device_install:
                // The isChecked guard means a click switches fragments only when it leaves that
                // button checked.
                if (device_install.isChecked()) {
                    showFragment(installMaintainFragment);
                }
                break;
            case R.id.device_acceptance:
                if (device_acceptance.isChecked()) {
                    showFragment(checkMaintainFragment);
                }
                break;
            case R.id.device_repair:
                if (device_repair.isChecked()) {
                    showFragment(maintainForFragment);
                }
                break;
            case R.id.fault_statics:
                if (fault_statics.isChecked()) {
                    showFragment(faultStaticsMaintainFragment);
                }
                break;
            default:
                break;
        }
    }

    /**
     * If the fragment is already current, nothing is committed. Otherwise one transaction removes
     * the old fragment and adds or shows the new one.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The current fragment is removed, not hidden, so it leaves the manager. Returning to
            // its tab later takes the add branch again with the same instance.
            transaction.remove(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {    // 先判断是否被add过
                transaction.add(R.id.content, fragment).show(fragment).commit(); // 移除当前的fragment，add下一个到Activity中
            } else {
                transaction.show(fragment).commit(); // 移除当前的fragment，显示下一个
            }
        }
    }

    /**
     * Sets the dialog window to the default display's full width and height in pixels, so a 1080 x
     * 1920 display gives a 1080 x 1920 window. requireNonNull throws NullPointerException if the
     * dialog has no window.
     */
    private void setDialogSize(Dialog dialog) {
        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        p.height = d.getHeight();    //高度设置为屏幕高度
        dialog.getWindow().setAttributes(p);     //设置生效

    }
}
