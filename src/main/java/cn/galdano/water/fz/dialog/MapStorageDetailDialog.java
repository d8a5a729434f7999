/*
 * Shows storage entries in a vertical list whose only wired action closes the dialog; unlike the
 * other detail dialogs here, no run-control listener is registered. setData stores the list,
 * activity and context, which initView passes to the adapter once, so setData must come before the
 * view is built.
 */
package cn.galdano.water.fz.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.fz.adapter.MapStorageMsgAdapter;
import cn.galdano.water.fz.mvp.entity.StorageInfo;

import java.util.List;

public class MapStorageDetailDialog extends BaseDialog {
    private Context context;
    private MapStorageMsgAdapter adapter;
    private List<StorageInfo> dataBean;
    private Activity activity;
    @BindView(R.id.msg_rv)
    RecyclerView msg_rv;

    public MapStorageDetailDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    /**
     * Kept for the adapter unless setData replaces it.
     */
    private MapStorageDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public void setData(Activity activity, Context context, List<StorageInfo> dataBean) {
        this.context=context;
        this.activity = activity;
        this.dataBean = dataBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new MapStorageMsgAdapter();
        // Show-map only dismisses this dialog.
        adapter.setShowMapOnClickListener(new MapStorageMsgAdapter.OnShowMapClickListener() {
            @Override
            public void onShowMapClickListener() {
                dismiss();
            }
        });
        // dataBean is read only here, so later setData calls do not reach the adapter.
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
        // All ids fall to default, so this handler has no effect.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
