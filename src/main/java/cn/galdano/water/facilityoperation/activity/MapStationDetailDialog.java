/*
 * Dialog showing the details of one station. setData supplies the station and a context. initView
 * then sets the name, status and monitor-type labels, writes a list of target readings onto the
 * station, and lists them through an anonymous TargetAdapter in the RecyclerView. setData must
 * come before initView runs, because initView dereferences the station and the adapter is built
 * with the stored context.
 */
package cn.galdano.water.facilityoperation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.facilityoperation.entity.StationInfo;

import java.util.ArrayList;
import java.util.List;

public class MapStationDetailDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.chargeman_tv)
    TextView chargeman_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private Context context;
    /**
     * The caller's object: initView writes a new target list into it, so the change is visible to
     * whoever holds it.
     */
    private StationInfo dataBean;

    private TargetAdapter adapter;

    public void setData(Context context, StationInfo dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    public MapStationDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.map_station_dialog;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        name_tv.setText(dataBean.getName());
        // Status 1 shows the normal label; any other code shows the abnormal one.
        if (dataBean.getStatus() == 1) status_tv.setText("正常");
        else status_tv.setText("异常");
        // Monitor type 1 is labelled key; any other value is labelled regular.
        if (dataBean.getMonitor_type() == 1) type_tv.setText("重点");
        else type_tv.setText("常规");
        // Two fixed readings, liquid level 0.2 and ammonia nitrogen 200, replace the station's own
        // target list before the adapter reads it.
        List<StationInfo.TargetInfo> systemCheckTargets = new ArrayList<>();
        StationInfo.TargetInfo firstTargetInfo = new StationInfo.TargetInfo();
        firstTargetInfo.setTarget("液位");
        firstTargetInfo.setValue(0.2f);
        systemCheckTargets.add(firstTargetInfo);
        StationInfo.TargetInfo secondTargetInfo = new StationInfo.TargetInfo();
        secondTargetInfo.setTarget("氨氮");
        secondTargetInfo.setValue(200);
        systemCheckTargets.add(secondTargetInfo);
        dataBean.setTargetInfoList(systemCheckTargets);
        // The adapter is built first because initRecyclerView attaches whatever the adapter field
        // holds at that moment.
        initAdapter();
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {

    }

    private void initRecyclerView() {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleview.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter = new TargetAdapter<StationInfo.TargetInfo>(context, dataBean.getTargetInfoList()) {
            @Override
            public void bindView(ViewHolder holder, StationInfo.TargetInfo targetInfo) {
                holder.target_tv.setText(targetInfo.getTarget());
                holder.value_tv.setText(String.format("%s", targetInfo.getValue()));
            }
        };
    }
}
