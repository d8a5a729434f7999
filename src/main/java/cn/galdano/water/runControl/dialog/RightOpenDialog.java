/*
 * Shows a dialog with a two-column grid of rivers fetched from the server, and broadcasts the
 * chosen river's ID. initView wires the adapter's click handler and the layout manager, then
 * QueryMsg issues a GET whose success callback parses the JSON, sorts the list with LengthSorting
 * and attaches the adapter. The parsed response stays in info for the click handler, and a tap
 * sends a "Refresh_Data" broadcast with a "river_id" extra, then closes the dialog.
 */
package cn.galdano.water.runControl.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.runControl.adapter.RiverAdapter;
import cn.galdano.water.fz.mvp.entity.ManagerRiverInfo;
import cn.galdano.water.runControl.utils.LengthSorting;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

/**
 * 右滑弹框
 */
public class RightOpenDialog extends BaseDialog {

    /**
     * Assigned by RightOpenDialog_ViewBinding from R.id.river_rv; initView calls it directly, so
     * binding has to happen before initView runs.
     */
    RecyclerView river_rv;

    private RiverAdapter adapter;
    private List<ManagerRiverInfo.DataBeanX.DataBean> dataBeans;
    private ManagerRiverInfo info;
    private int indexRiver;
    /**
     * One Intent is reused for every click, and putExtra overwrites the earlier river_id, so each
     * broadcast carries only the latest selection.
     */
    private Intent intent = new Intent("Refresh_Data");
    private Context context;

    /**
     * The context is kept for the layout manager, the adapter and sendBroadcast; the public
     * constructor always passes R.style.loadingDialogStyle.
     */
    private RightOpenDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public RightOpenDialog(Context context){
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_right_open;
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //适配器
        adapter = new RiverAdapter();
        // The position indexes info.getData().getData(), while the adapter shows dataBeans, the
        // list sorted in QueryMsg; the two must be the same list for the ID to match the tapped
        // item. The int ID is sent as a string, so 12 becomes "12".
        adapter.setOnClickListener(new RiverAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                //获取id
                indexRiver = info.getData().getData().get(position).getID();

                //设置参数
                intent.putExtra("river_id", "" + indexRiver);

                //发送广播
                context.sendBroadcast(intent);

                dismiss();
            }
        });

        //设置布局管理器
        river_rv.setLayoutManager( new GridLayoutManager(context, 2));

        //请求数据
        QueryMsg();
    }

    private void QueryMsg() {
        LogUtils.debug("XJL", "QueryMsg:");

        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/manager_river/andriod";

        //发送Get请求
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                Gson gson = new Gson();
                // The whole response is kept in info because the click handler reads IDs from it
                // later.
                info = gson.fromJson(result, new TypeToken<ManagerRiverInfo>(){}.getType());

                dataBeans = info.getData().getData();
                // Sorts in place with LengthSorting, so the grid shows that comparator's order
                // rather than the server's.
                Collections.sort(dataBeans, new LengthSorting());

                adapter.setDatas(context, dataBeans);
                // The adapter is attached only after data arrives, so no item can be tapped while
                // info is still null.
                river_rv.setAdapter(adapter);
            }

            @Override
            public void failure(String result) {
                // On failure the message is shown as a toast and the grid stays without an
                // adapter.
                ToastUtils.showToast(result);
            }
        }, url);

    }

    @Override
    public void onClick(View v) {
    }
}
