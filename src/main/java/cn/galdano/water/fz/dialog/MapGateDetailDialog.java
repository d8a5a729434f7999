/*
 * Lists gate details vertically; each entry can open the gate control screen or simply close the
 * dialog. setData only stores the list, activity and context. initView hands them to the adapter
 * when the view is built, so setData must be called first, and later calls do not reach the
 * adapter.
 */
package cn.galdano.water.fz.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.fz.adapter.MapGateMsgAdapter;
import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.runControl.activity.GateControlActivity;

import java.util.List;

public class MapGateDetailDialog extends BaseDialog {
    private Context context;
    private MapGateMsgAdapter adapter;
    private List<GateInfo> dataBean;
    private Activity activity;
    @BindView(R.id.msg_rv)
    RecyclerView msg_rv;

    public MapGateDetailDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    /**
     * This context launches the control screen unless setData replaces it.
     */
    private MapGateDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public void setData( Activity activity,Context context, List<GateInfo> dataBean) {
        this.context=context;
        this.activity = activity;
        this.dataBean = dataBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new MapGateMsgAdapter();
        adapter.setDatas(context,dataBean,activity);
        adapter.setRuncontrolOnClickListener(new MapGateMsgAdapter.OnRuncontrolClickListener() {
            @Override
            public void onRuncontrolClickListener(int position) {
                // The ID and name extras are concatenated with an empty string, so both arrive as
                // strings and a null name becomes "null". The activity starts from the stored
                // context, then the dialog closes.
                Intent intent=new Intent(getContext(), GateControlActivity.class);
                intent.putExtra("ID",""+dataBean.get(position).getID());
                intent.putExtra("name",""+dataBean.get(position).getName());
                context.startActivity(intent);
                dismiss();
            }
        });
        adapter.setShowMapOnClickListener(new MapGateMsgAdapter.OnShowMapClickListener() {
            @Override
            public void onShowMapClickListener() {
                // Show-map only dismisses this dialog.
                dismiss();
            }
        });
        msg_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        msg_rv.setAdapter(adapter);
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_map_detail;
    }

    @Override
    public void onClick(View v) {
        // Every id reaches default, so this handler does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
