/*
 * Dialog that shows one drainage outlet's name, a status label and a list of target and value
 * rows. setData must run before the view is built, because initView reads the stored outlet at
 * once. initView fills the text, writes a fixed two-entry target list into the outlet object,
 * builds the adapter and then attaches it to the RecyclerView.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import cn.galdano.water.facilityoperation.activity.TargetAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.sz.facilityoperation.entity.DrainageOutletInfo;

import java.util.ArrayList;
import java.util.List;

public class MapDrainageDetailDialog extends BaseDialog implements View.OnClickListener {
    /**
     * These fields are filled by MapDrainageDetailDialog_ViewBinding, which is why they are
     * package-private and not final.
     */
    TextView name_tv;
    TextView level_tv;
    TextView status_tv;
    TextView chargeman_tv;
    TextView type_tv;
    RecyclerView recycleview;
    /**
     * Set by setData; initView dereferences it, so it must be set before the view is built.
     */
    private DrainageOutletInfo dataBean;
    private TargetAdapter adapter;
    private Context context;

    MapDrainageDetailDialog(Context context) {
        super(context);
    }

    public void setData(Context context, DrainageOutletInfo data) {
        this.context = context;
        this.dataBean = data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        name_tv.setText(dataBean.getName());
        // A status of 1 picks the first label; any other value, including 0 or a negative number,
        // picks the second.
        if (dataBean.getStatus() == 1) {
            status_tv.setText("正常");
        } else {
            status_tv.setText("异常");
        }
        // Each view build replaces the outlet's own target list with these two fixed entries, so
        // any list it carried before is lost.
        List<DrainageOutletInfo.TargetInfo> targetInfoList = new ArrayList<>();
        DrainageOutletInfo.TargetInfo targetInfo = new DrainageOutletInfo.TargetInfo();
        targetInfo.setTarget("液位");
        targetInfo.setValue(0.2f);
        targetInfoList.add(targetInfo);

        DrainageOutletInfo.TargetInfo targetInfo1 = new DrainageOutletInfo.TargetInfo();
        targetInfo1.setTarget("氨氮");
        targetInfo1.setValue(200.0f);
        targetInfoList.add(targetInfo1);

        dataBean.setTargetInfos(targetInfoList);
        // initRecyclerView attaches the adapter field, so the adapter has to be created first.
        initAdapter();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The layout manager uses the dialog's own context, while the adapter uses the context
        // passed to setData.
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleview.setAdapter(adapter);
    }


    private void initAdapter() {
        adapter = new TargetAdapter<DrainageOutletInfo.TargetInfo>(context, dataBean.getTargetInfos()) {
            @Override
            public void bindView(ViewHolder holder, DrainageOutletInfo.TargetInfo data) {
                holder.target_tv.setText(data.getTarget());
                // The %s format turns the boxed Float into text, so 0.2f shows as 0.2 and 200.0f
                // as 200.0.
                holder.value_tv.setText(String.format("%s", data.getValue()));
            }
        };
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.activity_map_drainage_outlei_detail_dialog;
    }
}
