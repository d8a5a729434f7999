/*
 * Dialog showing the details of one drainage outlet. setData hands it the outlet and a context.
 * initView then fills the name and status labels, writes a list of target readings onto the
 * outlet, and shows them in a RecyclerView through an anonymous TargetAdapter. setData has to be
 * called before initView runs, since initView dereferences the outlet and the adapter is built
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
import cn.galdano.water.facilityoperation.entity.DrainageOutletInfo;

import java.util.ArrayList;
import java.util.List;

public class MapDrainageDetailDialog extends BaseDialog implements View.OnClickListener {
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

    /**
     * The caller's object, which initView changes by overwriting its target list.
     */
    private DrainageOutletInfo dataBean;

    private TargetAdapter adapter;
    private Context context;

    /**
     * Only stores the references; nothing is displayed until initView runs.
     */
    public void setData(Context context, DrainageOutletInfo dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    public MapDrainageDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.activity_map_drainage_outlei_detail_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        name_tv.setText(dataBean.getName());
        // Status code 1 shows the normal label; every other value shows the abnormal label.
        if (dataBean.getStatus() == 1) status_tv.setText("正常");
        else status_tv.setText("异常");
        // Builds two fixed readings, liquid level 0.2 and ammonia nitrogen 200. They replace
        // whatever target list the outlet carried, so the list always shows exactly these two
        // rows.
        List<DrainageOutletInfo.TargetInfo> systemCheckTargets = new ArrayList<>();
        DrainageOutletInfo.TargetInfo firstTargetInfo = new DrainageOutletInfo.TargetInfo();
        firstTargetInfo.setTarget("液位");
        firstTargetInfo.setValue(0.2f);
        systemCheckTargets.add(firstTargetInfo);
        DrainageOutletInfo.TargetInfo secondTargetInfo = new DrainageOutletInfo.TargetInfo();
        secondTargetInfo.setTarget("氨氮");
        secondTargetInfo.setValue(200);
        systemCheckTargets.add(secondTargetInfo);
        dataBean.setTargetInfos(systemCheckTargets);
        // The adapter must exist before initRecyclerView attaches it; in the reverse order the
        // RecyclerView would receive a null adapter.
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
        adapter = new TargetAdapter<DrainageOutletInfo.TargetInfo>(context, dataBean.getTargetInfos()) {
            @Override
            public void bindView(ViewHolder holder, DrainageOutletInfo.TargetInfo targetInfo) {
                holder.target_tv.setText(targetInfo.getTarget());
                holder.value_tv.setText(String.format("%s", targetInfo.getValue()));
            }
        };
    }
}
