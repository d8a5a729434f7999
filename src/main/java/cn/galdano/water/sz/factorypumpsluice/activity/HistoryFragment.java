/*
 * Shows the history records of one station, either water-plant or pump records, based on the
 * fragment arguments. initData reads "type" and "id" from the arguments and hands the type to the
 * presenter. initView then builds the adapter for that type and attaches it to the RecyclerView.
 * start asks the presenter to load that type's history for the stored id, and the presenter
 * answers through showData or showBlankView. initData has to run before initView and start,
 * because both switch on the type it stores.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.factorypumpsluice.contract.HistoryContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.sz.factorypumpsluice.presenter.HistoryPresenter;
import cn.galdano.water.util.ToastUtils;

public class HistoryFragment extends BaseFragment<HistoryPresenter> implements HistoryContract.View, View.OnClickListener {

    /**
     * The three view fields are package-private so HistoryFragment_ViewBinding can assign them;
     * they are null after unbind.
     */
    TextView table;
    RecyclerView recycleview;
    ImageView blank;
    /**
     * Only the "water" and "pump" branches of initView assign this, so for any other type it stays
     * null and showData calls notifyDataSetChanged on null.
     */
    private BaseRecyclerViewAdapter adapter;
    /**
     * Station id sent to the presenter's load calls; it stays 0 when the fragment has no
     * arguments.
     */
    private int id;

    @Override
    protected void initPresenter() {
        mPresenter = new HistoryPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The presenter keeps the type, and initView and start read it back through getType,
            // so it must be set before either of them runs.
            mPresenter.setType(bundle.getString("type"));
            id = bundle.getInt("id");
        }
    }

    @Override
    protected void initView() {
        table.setOnClickListener(this);
        // Only "water" and "pump" build an adapter, and initRcyclerView runs either way, so any
        // other type leaves the list with no adapter.
        switch (mPresenter.getType()) {
            case "water":
                initWaterAdapter();
                break;
            case "pump":
                initPumpAdapter();
                break;
            default:
                break;
        }
        initRcyclerView();
    }

    private void initPumpAdapter() {
        // Rows come from mPresenter.getPumpInfos() at this moment; showData only calls
        // notifyDataSetChanged, so loaded records appear only if they land in this same list.
        adapter = new BaseRecyclerViewAdapter<PumpInfo>(getContext(), mPresenter.getPumpInfos(), R.layout.item_water_histrory) {
            @Override
            public void bindView(ViewHolder holder, PumpInfo info) {
                // Each row is a fixed Chinese label joined to the field value by string
                // concatenation, so a null field shows as the text "null".
                holder.setTextView(R.id.name, "泵站名称: " + info.getName());
                holder.setTextView(R.id.lever_water, "现在水位: " + info.getLever_water());
                holder.setTextView(R.id.staus_switch, "开关状态: " + info.getStaus_switch());
                holder.setTextView(R.id.warm, "是否报警: " + info.getWarm());
                holder.setTextView(R.id.range, "量程: " + info.getRange());
                holder.setTextView(R.id.threshold_value, "门限值: " + info.getThreshold_value());
                holder.setTextView(R.id.time_monitor, "巡测时间: " + info.getTime_monitor());
                holder.setTextView(R.id.vodie, "视频: " + info.getVodie());
                holder.setTextView(R.id.lng, "经度: " + info.getLng());
                holder.setTextView(R.id.lat, "纬度: " + info.getLat());
                holder.setTextView(R.id.time_current, "当前时间: " + info.getTime_current());
            }
        };
    }

    private void initWaterAdapter() {
        adapter = new BaseRecyclerViewAdapter<WaterInfo>(getContext(), mPresenter.getWaterInfos(), R.layout.item_pump_histrory) {
            @Override
            public void bindView(ViewHolder holder, WaterInfo info) {
                holder.setTextView(R.id.name, "水厂名称: " + info.getName());
                holder.setTextView(R.id.lever_water, "现在水位: " + info.getLever_water());
                holder.setTextView(R.id.staus_switch, "开关状态: " + info.getStaus_switch());
                holder.setTextView(R.id.warm, "是否报警: " + info.getWarm());
                holder.setTextView(R.id.range, "量程: " + info.getRange());
                holder.setTextView(R.id.threshold_value, "门限值: " + info.getThreshold_value());
                holder.setTextView(R.id.time_monitor, "巡测时间: " + info.getTime_monitor());
                holder.setTextView(R.id.vodie, "视频: " + info.getVodie());
                holder.setTextView(R.id.lng, "经度: " + info.getLng());
                holder.setTextView(R.id.lat, "纬度: " + info.getLat());
                holder.setTextView(R.id.time_current, "当前时间: " + info.getTime_current());
            }
        };
    }

    /**
     * Must run after the adapter has been chosen, because setAdapter takes whatever the adapter
     * field holds at that point.
     */
    private void initRcyclerView() {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // Both trailing arguments are passed as empty strings, and the id is the value initData
        // read, or 0 when there were no arguments.
        switch (mPresenter.getType()) {
            case "water":
                mPresenter.loadWaterHistory(id, "", "");
                break;
            case "pump":
                mPresenter.loadPumpHistory(id, "", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the table label is handled: it shows the "功能开发中" toast. Other views that reach this
        // listener do nothing.
        switch (view.getId()) {
            case R.id.table:
                ToastUtils.showToast("功能开发中");
                break;
            default:
                break;
        }
    }

    @Override
    public void showData() {
        // Hides the blank image and shows the list before refreshing, which undoes a previous
        // showBlankView.
        blank.setVisibility(View.GONE);
        recycleview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBlankView() {
        // Leaves the adapter's data untouched; it only swaps which of the two views is visible.
        blank.setVisibility(View.VISIBLE);
        recycleview.setVisibility(View.GONE);
    }

    @Override
    public int setLayoutResource() {
        // This layout must contain the table, recycleview and blank ids, because the binding fails
        // when any of them is missing.
        return R.layout.activity_history;
    }
}
