/*
 * Hosts the daily section. Three radio buttons switch one content container between the read,
 * write and statistics fragments, and a back button finishes the activity. A submit button, shown
 * only on the write tab, sends a "Refresh_Data" broadcast. onCreate binds the views with
 * ButterKnife before wiring listeners and building the fragments. showFragment keeps
 * currentFragment as the single fragment in the container by removing the previous one in the same
 * transaction that shows the next.
 */
package cn.galdano.water.fz.daily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.fz.daily.fragment.ReadDailyFragment;
import cn.galdano.water.fz.daily.fragment.StatisticsDailyFragment;
import cn.galdano.water.fz.daily.fragment.WriteDailyFragment;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity;
import cn.galdano.water.util.StatusBarUtil;

public class DailyActivity extends BaseFragmentActivity implements View.OnClickListener {

    RadioButton read_rb;
    RadioButton statistics_rb;
    RadioButton write_rb;

    TextView submit_tv;

    ImageView back;

    private FragmentManager fragmentManager = null;
    private ReadDailyFragment readDailyFragment;
    private WriteDailyFragment writeDailyFragment;
    private StatisticsDailyFragment statisticsDailyFragment;
    /**
     * Starts as an unattached placeholder so the first showFragment has a non-null fragment to
     * remove; initFragment swaps in any fragment restored into the container.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * One intent is reused for every submit broadcast; it carries only the action name.
     */
    private Intent intent = new Intent("Refresh_Data");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Must run before initview, which calls methods on the bound views.
        ButterKnife.bind(this);
        initview();
        initFragment();
    }

    /**
     * 初始化控件
     */
    private void initview() {
        read_rb.setOnClickListener(this);
        write_rb.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        statistics_rb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.read_rb:
                // The submit button is shown only while the write fragment is on screen.
                submit_tv.setVisibility(View.GONE);
                showFragment(readDailyFragment);
                break;
            case R.id.write_rb:
                submit_tv.setVisibility(View.VISIBLE);
                showFragment(writeDailyFragment);
                break;
            case R.id.submit_tv:
                // Submit does nothing in the activity itself; whichever receiver is registered for
                // "Refresh_Data" reacts.
                getContext().sendBroadcast(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.statistics_rb:
                submit_tv.setVisibility(View.GONE);
                showFragment(statisticsDailyFragment);
                break;
            default:
                break;
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment fragment) {
        // Re-selecting the current tab does nothing. Otherwise the old fragment is removed, not
        // hidden, so the container holds one fragment at a time. For example, going from read to
        // write removes read and adds write into content_fl.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.content_fl, currentFragment).show(currentFragment).commit();
            } else {
                transaction.show(currentFragment).commit();
            }
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // Checks the read button to match the fragment shown at the end of this method.
        read_rb.setChecked(true);
        fragmentManager = getSupportFragmentManager();
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.content_fl);
        // After recreation a restored fragment already sits in content_fl. Treating it as current
        // makes the first showFragment remove it instead of leaving it under the new read
        // fragment.
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        readDailyFragment = new ReadDailyFragment();
        writeDailyFragment = new WriteDailyFragment();
        statisticsDailyFragment = new StatisticsDailyFragment();

        showFragment(readDailyFragment);
    }


}
