/*
 * Hosts a tab bar of radio buttons and one fragment container, switching the container between
 * five pump-station fragments. onCreate binds views, sets the title and back button, installs the
 * checked-change listener, and then creates the fragments and shows saoBaGouFragment. Each later
 * check scrolls the tab bar toward the chosen button and swaps fragments through showFragment,
 * which tracks the visible one in currentFragment.
 */
package cn.galdano.water.aq.pump;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.aq.pump.fragment.SaoBaGouFragment;
import cn.galdano.water.aq.pump.fragment.TianJingHuFragment;
import cn.galdano.water.pump.fragment.TongWuLuFragment;
import cn.galdano.water.pump.fragment.WuGongLiFragment;
import cn.galdano.water.pump.fragment.XInMingFragment;
import cn.galdano.water.util.ConvertUtils;

public class PumpActivity extends FragmentActivity {
    private static final String TAG = "PumpActivity";

    @BindView(R.id.tabbar)
    HorizontalScrollView tabbar;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Left edge in pixels of the last checked button, relative to its parent; written by
     * moveTable.
     */
    private float mCurrentCheckedRadioLeft;// 当前被选中的RadioButton距离左侧的距离

    private SaoBaGouFragment saoBaGouFragment;
    private TianJingHuFragment tianJingHuFragment;
    private TongWuLuFragment tongWuLuFragment;
    private WuGongLiFragment wuGongLiFragment;
    private XInMingFragment xInMingFragment;
    private FragmentManager fragmentManager;
    /**
     * Starts as an empty placeholder so the first showFragment call has a fragment to remove;
     * replaced by any fragment restored into the container.
     */
    private Fragment currentFragment = new Fragment();//当前fragment
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pump);
        ButterKnife.bind(this);
        initView();

    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // After a recreation the framework may already have re-added the previously shown
        // fragment; treating it as current makes the first switch remove it.
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.fragment_content_run_control);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        tianJingHuFragment = new TianJingHuFragment();
        saoBaGouFragment = new SaoBaGouFragment();
        tongWuLuFragment = new TongWuLuFragment();
        wuGongLiFragment = new WuGongLiFragment();
        xInMingFragment = new XInMingFragment();
        showFragment(saoBaGouFragment);
    }

    private void initView() {


        initTitle();

        initRadioGroup();

        initFragment();

    }

    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        // check fires the listener at once, while fragmentManager is still null because
        // initFragment runs later; the sao_ba_gou branch guards for that, and initFragment then
        // shows saoBaGouFragment itself.
        radioGroup.check(radioGroup.getChildAt(0).getId());
    }

    private void initTitle() {
        this.findViewById(R.id.back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ((TextView) this.findViewById(R.id.title)).setText("泵站监控");
    }

    /**
     * 滚动标签栏，使选中的按钮可见
     *
     * @param checkedRadioButton
     */
    private void moveTable(RadioButton checkedRadioButton) {
        mCurrentCheckedRadioLeft = checkedRadioButton.getLeft();// 更新當前被點擊的HSView距离左边的距离
        // Scrolls so the checked button sits about 140dp from the bar's left edge: a button at
        // 500px on a 2x-density screen gives 500 - 280 = 220; negative results are clamped to the
        // start by smoothScrollTo.
        int i = ConvertUtils.dp2px(140.0F);
        int scrollDistance = (int) mCurrentCheckedRadioLeft - i;
        tabbar.smoothScrollTo(scrollDistance, 0);
    }

    /**
     * Fragment显示
     */
    private void showFragment(Fragment fragment) {
        // Reselecting the visible fragment does nothing. Otherwise the current one is removed
        // rather than hidden, so returning to a tab normally takes the add branch again and builds
        // its view anew; the transaction is committed asynchronously.
        if (currentFragment != fragment) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {    // 先判断是否被add过
                ft.add(R.id.fragment_content_run_control, fragment).show(fragment).commit(); // 移除当前的fragment，add下一个到Activity中
            } else {
                ft.show(fragment).commit(); // 移除当前的fragment，显示下一个
            }
        }
    }

    /**
     * Fragment切换监听
     */

    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The group's checked id is used both to find the button to scroll to and to pick the
            // fragment; an id without a case only scrolls.
            int radioButtonId = group.getCheckedRadioButtonId();
            RadioButton rb = (RadioButton) PumpActivity.this.findViewById(radioButtonId);
            moveTable(rb);
            switch (radioButtonId) {
                case R.id.sao_ba_gou:
                    if (fragmentManager != null) {
                        showFragment(saoBaGouFragment);
                    }
                    break;
                case R.id.tian_jing_hu:
                    showFragment(tianJingHuFragment);
                    break;
                case R.id.tong_wu_lu:
                    showFragment(tongWuLuFragment);
                    break;
                case R.id.wu_gong_li:
                    showFragment(wuGongLiFragment);
                    break;
                case R.id.xin_ming:
                    showFragment(xInMingFragment);
                    break;
            }
        }
    }
}
