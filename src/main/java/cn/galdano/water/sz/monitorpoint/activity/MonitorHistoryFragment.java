/*
 * Shows a monitoring point's water-quality history as a list, and when the table view is tapped,
 * opens a dialog with the same records. initData reads the point id from the activity's intent,
 * and start asks the presenter to load it. showData, the contract callback, switches between the
 * list and a blank image and refreshes the adapter. The adapter and the dialog both read the
 * presenter's getDatas() list.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.monitorpoint.contract.HistoryWaterQualityContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.sz.monitorpoint.presenter.HistoryWaterQualityPresenter;
import cn.galdano.water.util.ToastUtils;

import java.util.List;
import java.util.Objects;

/**
 * The three view fields are package-private so MonitorHistoryFragment_ViewBinding can assign them;
 * they are null until that binding runs.
 */
public class MonitorHistoryFragment extends BaseFragment<HistoryWaterQualityPresenter> implements HistoryWaterQualityContract.View, View.OnClickListener {
    RecyclerView recyclerView;
    ImageView blank_img;
    TextView table;
    private String waterQualityInfoId;//监测点id

    private BaseRecyclerViewAdapter<MonitorPoint> adapter;

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_monitor_history;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HistoryWaterQualityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        // Uses the bound views, so the binding must have run before initView; the adapter is built
        // before it is attached to the RecyclerView.
        table.setOnClickListener(this);
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        // Each row shows one record's fields with Chinese captions; the adapter is given the
        // presenter's list, so mPresenter must already exist from initPresenter.
        adapter = new BaseRecyclerViewAdapter<MonitorPoint>(getContext(), mPresenter.getDatas(), R.layout.item_water_quality_history) {
            @Override
            public void bindView(ViewHolder holder, MonitorPoint record) {
                holder.setTextView(R.id.monitorName, "监测点名称: " + record.getMonitorName());
                holder.setTextView(R.id.monitorStatus, "监测点状态: " + record.getMonitorStatus());
                holder.setTextView(R.id.PH, "PH值: " + record.getPH());
                holder.setTextView(R.id.Temperature, "温度: " + record.getTemperature());
                holder.setTextView(R.id.DO, "溶解氧: " + record.getDO());
                holder.setTextView(R.id.ORP, "氧化还原电位: " + record.getORP());
                holder.setTextView(R.id.TUR, "浊度: " + record.getTUR());
                holder.setTextView(R.id.Conductivity, "电导率:" + record.getConductivity());
                holder.setTextView(R.id.COD, "化学需氧量: " + record.getCOD());
                holder.setTextView(R.id.NH4, "氨氮: " + record.getNH4());
                holder.setTextView(R.id.TP, "总磷: " + record.getTP());
                holder.setTextView(R.id.TN, "总氮: " + record.getTN());
                holder.setTextView(R.id.createtime, "时间: " + record.getCreatetime());
            }
        };
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // Relies on waterQualityInfoId from initData; if the intent carried no "monitorinfoId"
        // extra, a null id is passed on.
        mPresenter.loadData(waterQualityInfoId);
    }

    @Override
    protected void initData() {
        // Objects.requireNonNull throws NullPointerException when the fragment is not attached to
        // an activity.
        waterQualityInfoId = Objects.requireNonNull(getActivity()).getIntent().getStringExtra("monitorinfoId");
    }

    @Override
    public void showData() {
        // An empty result hides the list and shows blank_img instead; the adapter is notified in
        // both cases, with no new list handed to it.
        if (mPresenter.getDatas().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            blank_img.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            blank_img.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    private void setDialogSize(Dialog dialog) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().
                getAttributes();  //获取对话框当前的参数值
        // Example: a 1080 x 1920 display gives a 972 x 1728 dialog.
        params.width = (int) (display.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        params.height = (int) (display.getHeight() * 0.9);    //高度设置为屏幕的0.9
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.table:
                List<MonitorPoint> datas = mPresenter.getDatas();
                // The dialog opens only when there is at least one record; a null or empty list
                // shows a toast saying there is no history data.
                if (datas != null && datas.size() > 0){
                    MonitorHistoryTableDialog dialog = new MonitorHistoryTableDialog(getActivity());
                    dialog.show();
                    dialog.setData(getActivity(),datas);
                    setDialogSize(dialog);
                }else {
                    ToastUtils.showToast("暂无历史数据");
                }
                break;
        }
    }
}
