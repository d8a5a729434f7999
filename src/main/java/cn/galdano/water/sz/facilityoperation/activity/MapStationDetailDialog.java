/*
 * Dialog that shows one station's name, a status label, a monitor-type label and a list of target
 * and value rows. setData must be called before the view is built, because initView reads the
 * stored station at once. initView sets the labels from two integer codes, overwrites the
 * station's target list with two fixed entries, creates the adapter over that list and then
 * attaches it to the RecyclerView.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import cn.galdano.water.facilityoperation.activity.TargetAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.sz.facilityoperation.entity.StationInfo;

import java.util.ArrayList;
import java.util.List;

public class MapStationDetailDialog extends BaseDialog {

    TextView name_tv;
    TextView level_tv;
    TextView status_tv;
    TextView chargeman_tv;
    TextView type_tv;
    RecyclerView recycleview;
    /**
     * Set by setData and dereferenced in initView, so it must be set before the view is built.
     */
    private StationInfo dataBean;
    private TargetAdapter adapter;
    private Context context;

    MapStationDetailDialog(Context context) {
        super(context);
    }

    public void setData(Context context, StationInfo data) {
        this.context = context;
        this.dataBean = data;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        name_tv.setText(dataBean.getName());
        // A status of 1 gives the first label; every other value gives the second.
        if (dataBean.getStatus() == 1) {
            status_tv.setText("正常");
        } else {
            status_tv.setText("异常");
        }
        // A monitor type of 1 gives the first label; any other value, such as 0 or 2, falls to the
        // second.
        if (dataBean.getMonitor_type() == 1) {
            type_tv.setText("重点");
        } else {
            type_tv.setText("常规");
        }

        // Any target list the station already carried is replaced by these two fixed entries on
        // every view build.
        List<StationInfo.TargetInfo> targetInfoList = new ArrayList<>();
        StationInfo.TargetInfo targetInfo = new StationInfo.TargetInfo();
        targetInfo.setTarget("液位");
        targetInfo.setValue(0.2f);
        targetInfoList.add(targetInfo);

        StationInfo.TargetInfo targetInfo1 = new StationInfo.TargetInfo();
        targetInfo1.setTarget("氨氮");
        targetInfo1.setValue(200.0f);
        targetInfoList.add(targetInfo1);

        dataBean.setTargetInfoList(targetInfoList);
        // The adapter must exist before initRecyclerView attaches it.
        initAdapter();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleview.setAdapter(adapter);
    }


    private void initAdapter() {
        adapter = new TargetAdapter<StationInfo.TargetInfo>(context, dataBean.getTargetInfoList()) {
            @Override
            public void bindView(ViewHolder holder, StationInfo.TargetInfo data) {
                holder.target_tv.setText(data.getTarget());
                // Formatting the boxed Float with %s prints 0.2f as 0.2 and 200.0f as 200.0.
                holder.value_tv.setText(String.format("%s", data.getValue()));
            }
        };
    }


    @Override
    protected int setLayoutResouece() {
        return R.layout.map_station_dialog;
    }
}
