/*
 * Shows the saved list of collected devices, which is read from shared preferences under the key
 * "collect_target". Tapping a row opens TargetDetailActivity with that device's code as
 * "monitor_code". start() hands the list to the adapter and shows a blank-state image when there
 * are no entries.
 */
package cn.galdano.water.sz.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.sz.onlinemonitor.entity.DeviceInfo;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectTargetActicity extends BaseActivity implements View.OnClickListener {
    ImageView back;
    RecyclerView target_rv;

    private List<DeviceInfo> infos = new ArrayList<>();
    private CollectTargetAdapter adapter;
    ImageView blank_data;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData() {
        // The result replaces the empty default list, so infos may end up null if nothing is
        // stored; start() and the adapter's item count both allow for null.
        infos = ConfigManager.getInstance().getSzSpUtils().getListFromSP("collect_target", DeviceInfo.class);
    }


    @Override
    public void initView() {
        back.setOnClickListener(this);
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        adapter = new CollectTargetAdapter(getContext());
        adapter.setOnClickListener(new CollectTargetAdapter.OnClickListener() {
            @Override
            public void clickListener(int index) {
                // The index is the adapter position, and this activity's infos is the same list
                // given to the adapter in start(), so both point to the same row.
                String device_code = infos.get(index).getDevice_code();
                Intent intent = new Intent(CollectTargetActicity.this, TargetDetailActivity.class);
                intent.putExtra("monitor_code", device_code);
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        target_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        target_rv.setAdapter(adapter);
    }

    /**
     * The adapter is created in initView, so this must run after initView or it fails on a null
     * adapter.
     */
    @Override
    protected void start() {
        adapter.setDatas(infos);
        adapter.notifyDataSetChanged();
        // A null or empty list shows the blank image and hides it otherwise.
        if (infos == null || infos.size() == 0)
            blank_data.setVisibility(View.VISIBLE);
        else blank_data.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_collect_target_acticity;
    }
}
