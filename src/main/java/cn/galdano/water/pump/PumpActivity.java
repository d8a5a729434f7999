/*
 * Screen with a back button, a fixed title and a horizontally scrolling radio-button tab bar,
 * where each tab swaps one of five fragments into R.id.fragment_content_run_control. onCreate
 * binds views, and initView then sets up the title, the tab listener and, last, the fragments.
 * Every tab change both scrolls the bar and calls showFragment. currentFragment tracks what the
 * container holds so the next switch can remove it.
 */
package cn.galdano.water.pump;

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
import cn.galdano.water.pump.fragment.SaoBaGouFragment;
import cn.galdano.water.pump.fragment.TianJingHuFragment;
import cn.galdano.water.pump.fragment.TongWuLuFragment;
import cn.galdano.water.pump.fragment.WuGongLiFragment;
import cn.galdano.water.pump.fragment.XInMingFragment;
import cn.galdano.water.util.ConvertUtils;

public class PumpActivity extends FragmentActivity {
    private static final String TAG = "PumpActivity";
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tabbar)
    HorizontalScrollView tabbar;
    private float mCurrentCheckedRadioLeft;

    /**
     * Starts as a blank placeholder so the first showFragment has something to compare with and
     * remove.
     */
    private Fragment currentFragment = new Fragment();
    private FragmentManager fragmentManager;
    private TianJingHuFragment tianJingHuFragment;
    private SaoBaGouFragment saoBaGouFragment;
    private XInMingFragment xInMingFragment;
    private TongWuLuFragment tongWuLuFragment;
    private WuGongLiFragment wuGongLiFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pump);
        ButterKnife.bind(this);

        initView();
    }

    private void initFragment() {
        // 初始化碎片管理
        fragmentManager = getSupportFragmentManager();
        // After recreation the container may already hold a fragment. Adopting it as current lets
        // the first switch remove it instead of stacking another fragment on top.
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
        // This can fire the listener before initFragment runs, while fragmentManager is still
        // null.
        radioGroup.check(radioGroup.getChildAt(0).getId());
    }

    private void initTitle() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("泵站监控");
    }

    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton rbtn = (RadioButton) PumpActivity.this
                    .findViewById(group.getCheckedRadioButtonId());
            int index = group.getCheckedRadioButtonId();
            moveTable(rbtn);
            switch (index) {
                case R.id.sao_ba_gou:
                    // Only this case checks fragmentManager, which covers the call made from
                    // initRadioGroup; initFragment shows saoBaGouFragment itself afterwards.
                    if (fragmentManager != null)
                        showFragment(saoBaGouFragment);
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

    // 调整滑动距离
    private void moveTable(RadioButton mCurrentCheckedRadioButton) {
        // Scrolls so the checked button's left edge sits 140 dp from the bar's left edge. For
        // example, a left of 500 px with 140 dp = 280 px scrolls to 220. HorizontalScrollView
        // clamps negative targets to the start.
        mCurrentCheckedRadioLeft = mCurrentCheckedRadioButton.getLeft();
        int screenWidthHalf = ConvertUtils.dp2px(140);
        // smoothScrollTo(x, y) x,y 为绝对的坐标系值
        tabbar.smoothScrollTo((int) mCurrentCheckedRadioLeft - screenWidthHalf, 0);
    }

    private void showFragment(Fragment targetFragment) {
        // Identity check, so picking the fragment already shown does nothing.
        if (currentFragment != targetFragment) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The old fragment is removed rather than hidden, so it loses its added state and
            // takes the add branch the next time it is chosen.
            ft.remove(currentFragment);
            currentFragment = targetFragment;
            if (!targetFragment.isAdded()) {
                ft.add(R.id.fragment_content_run_control, targetFragment).show(targetFragment).commit();
            } else {
                ft.show(targetFragment).commit();
            }
        }
    }
}
