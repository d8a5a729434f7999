/*
 * Hosts two tabs over one container: a detail view and a history view for one item, both given the
 * "type" and "id" extras from the launching Intent. selectTab copies those values into each new
 * fragment's arguments, so initData must have stored them before the first tab is opened. The back
 * and rb fields are assigned by DetailAndHistoryActivity_ViewBinding, so they must be bound before
 * initView uses them. Each tab switch runs one fragment transaction that hides every fragment that
 * exists and then adds or shows the chosen one, so each fragment is created at most once and keeps
 * its state while hidden.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragmentActivity;
import cn.galdano.water.util.LogUtils;

public class DetailAndHistoryActivity extends BaseFragmentActivity implements View.OnClickListener{
    public static final String TAG = "DetailAndHistoryActivity";
    /**
     * Package-private rather than private so the binding class in the same package can assign it
     * directly.
     */
    ImageView back;
    RadioGroup rb;
    private DetailFragment detailFragment;
    private HistoryFragment historyFragment;
    private String type;
    /**
     * Defaults to 0 when the Intent carries no "id" extra.
     */
    private int id;

    @Override
    public void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        id = intent.getIntExtra("id",0);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only the two known button ids switch tabs; any other checked id, including -1
                // when the group is cleared, does nothing.
                switch (checkedId) {
                    case R.id.detail:
                        selectTab(0);
                        break;
                    case R.id.history:
                        selectTab(1);
                        break;
                }
            }
        });

        // Opens the detail tab on start without waiting for a check change.
        selectTab(0);

    }

    private void selectTab(int i) {
        LogUtils.debug(TAG, "selectTab:" + i);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments are looked up by tag while the fields are null, so fragments the
        // FragmentManager restored after recreation are reused instead of being added a second
        // time under the same tag.
        if (detailFragment == null) detailFragment = (DetailFragment) fragmentManager.findFragmentByTag("tab_detail");
        if (historyFragment == null) historyFragment = (HistoryFragment) fragmentManager.findFragmentByTag("tab_history");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every existing fragment before showing the chosen one leaves exactly one visible
        // after commit.
        hideFragments(transaction);
        switch (i) {
            case 0:
                // On the first visit the fragment gets its arguments before it is added under the
                // same tag the lookup above uses.
                if (detailFragment == null) {
                    detailFragment = new DetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    bundle.putString("type", type);
                    detailFragment.setArguments(bundle);
                    transaction.add(R.id.content, detailFragment, "tab_detail");
                } else {
                    transaction.show(detailFragment);
                }
                break;
            case 1:
                if (historyFragment == null) {
                    historyFragment = new HistoryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    bundle.putString("type", type);
                    historyFragment.setArguments(bundle);
                    transaction.add(R.id.content, historyFragment, "tab_history");
                } else {
                    transaction.show(historyFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (detailFragment != null) {
            transaction.hide(detailFragment);
        }
        if (historyFragment != null) {
            transaction.hide(historyFragment);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back button is registered with this listener.
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_detail;
    }
}
