/*
 * Hosts a detail fragment and a history fragment in R.id.content and switches between them when
 * the RadioGroup selection changes. initView reads the monitorinfoId extra, wires the back button
 * and the group, then creates both fragments and shows the detail one. showFragment removes the
 * fragment tracked as current and shows the requested one, adding it first when it is not
 * attached.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragmentActivity;

public class MonitorDetailAndHistoryActivity extends BaseFragmentActivity implements View.OnClickListener {

    ImageView back;
    RadioGroup rb;

    private MonitorDetailFragment detailFragment;
    private MonitorHistoryFragment historyFragment;
    private FragmentManager fragmentManager = null;
    /**
     * Starts as a blank Fragment that was never added, so the first showFragment call removes
     * nothing visible.
     */
    private Fragment currentFragment = new Fragment();
    private String monitorinfoId;
    @Override
    public void initView() {
        monitorinfoId = getIntent().getStringExtra("monitorinfoId");
        back.setOnClickListener(this);
        rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.detail:
                        showFragment(detailFragment);
                        break;
                    case R.id.history:
                        showFragment(historyFragment);
                        break;
                    default:
                        break;

                }
            }
        });
        // Runs after the listener is set, but it calls showFragment directly, so the first detail
        // view does not depend on a radio check event.
        initFragment();
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // When the activity is recreated, a fragment may already sit in R.id.content. Tracking it
        // as current makes the first showFragment remove it, so it does not stay under the new
        // one.
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.content);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        detailFragment = new MonitorDetailFragment();
        historyFragment = new MonitorHistoryFragment();
        showFragment(detailFragment);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_monitor_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // Choosing the fragment already shown does nothing. Otherwise the old one is removed in
        // the same transaction that shows the new one.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(currentFragment);
            currentFragment = fragment;

            // A fragment removed by an earlier switch reports isAdded false once that transaction
            // has run, so switching back adds it again.
            if (!fragment.isAdded()) {
                transaction.add(R.id.content, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }
}
