/*
 * Shows pump devices in a vertical list; an entry can open the pump control screen or simply close
 * the dialog. The list, activity and context come from setData and reach the adapter only inside
 * initView. initView also registers both click listeners, so setData must be called beforehand.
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
import cn.galdano.water.fz.adapter.MapPumpMsgAdapter;
import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.runControl.activity.PumpControlActivity;

import java.util.List;

public class MapPumpDetailDialog extends BaseDialog {
    private Context context;
    private MapPumpMsgAdapter adapter;
    private List<PumpDeviceInfo> dataBean;
    private Activity activity;
    @BindView(R.id.msg_rv)
    RecyclerView msg_rv;

    public MapPumpDetailDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    /**
     * The context stored here launches the control screen unless setData replaces it.
     */
    private MapPumpDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public void setData(Activity activity, Context context, List<PumpDeviceInfo> dataBean) {
        this.context=context;
        this.activity = activity;
        this.dataBean = dataBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new MapPumpMsgAdapter();
        adapter.setRuncontrolOnClickListener(new MapPumpMsgAdapter.OnRuncontrolClickListener() {
            @Override
            public void onRuncontrolClickListener(int position) {
                // The Intent's target is resolved with the dialog's own context, while the launch
                // uses the context from setData or the constructor.
                Intent intent=new Intent(MapPumpDetailDialog.this.getContext(), PumpControlActivity.class);
                // Concatenating with an empty string makes both extras strings; a null name
                // arrives as "null".
                intent.putExtra("ID",""+dataBean.get(position).getID());
                intent.putExtra("name",""+dataBean.get(position).getName());
                context.startActivity(intent);
                dismiss();
            }
        });
        adapter.setShowMapOnClickListener(new MapPumpMsgAdapter.OnShowMapClickListener() {
            @Override
            public void onShowMapClickListener() {
                // Show-map only dismisses this dialog.
                dismiss();
            }
        });
        adapter.setDatas(context,dataBean,activity);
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
        // Every id reaches default, so clicks here do nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
