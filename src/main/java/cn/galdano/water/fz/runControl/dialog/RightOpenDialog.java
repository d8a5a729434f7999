/*
 * Shows a dialog that loads the managed river list from the server, sorts it with LengthSorting
 * and lays it out in a two-column grid. initView builds the adapter and its click handler and then
 * starts the request. The response fills info and dataBeans, and only then is the adapter
 * attached. Tapping an item sends a Refresh_Data broadcast that carries that river's ID as the
 * string extra river_id, then closes the dialog.
 */
package cn.galdano.water.fz.runControl.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.runControl.adapter.RiverAdapter;
import cn.galdano.water.fz.mvp.entity.ManagerRiverInfo;
import cn.galdano.water.fz.runControl.utils.LengthSorting;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class RightOpenDialog extends BaseDialog {
    @BindView(R.id.river_rv)
    RecyclerView river_rv;

    private RiverAdapter adapter;
    private int indexRiver;
    private ManagerRiverInfo info;
    private List<ManagerRiverInfo.DataBeanX.DataBean> dataBeans;

    private Context context;
    /**
     * One Intent is reused for every click, and each click overwrites the river_id extra before
     * the intent is sent.
     */
    private Intent intent=new Intent("Refresh_Data");

    /**
     * This constructor is private; callers use the one-argument constructor, which supplies the
     * loadingDialogStyle theme.
     */
    private RightOpenDialog(Context context,int themeResId){
        super(context,themeResId);
        this.context=context;
    }

    public RightOpenDialog(Context context){
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_right_open;
    }

    @Override
    protected void initView(Bundle bundle) {
        adapter=new RiverAdapter();
        adapter.setOnClickListener(new RiverAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                // The ID is read through info, which is set only when the request succeeds; the
                // adapter is attached in that same step, so no item exists to click before then.
                indexRiver=info.getData().getData().get(position).getID();
                // The ID is sent as text, so ID 7 becomes "7".
                intent.putExtra("river_id",""+indexRiver);
                context.sendBroadcast(intent);
                dismiss();
            }
        });
        river_rv.setLayoutManager(new GridLayoutManager(context,2));
        QueryMsg();
    }
    private void QueryMsg() {
        LogUtils.debug("XJL","QueryMsg:");
        // The GET target is the configured server base followed by this fixed path.
        String function="/device/FM/manager_river/andriod";
        String url= ConfigManager.getInstance().getFzServer()+function;

        OkHttp.instance().get(new HttpCallbackOnUiThread(){

            @Override
            public void success(String s) {
                Gson gson=new Gson();
                Type type=new TypeToken<ManagerRiverInfo>(){}.getType();
                info=gson.fromJson(s,type);
                dataBeans=info.getData().getData();
                // Collections.sort reorders dataBeans in place before the adapter gets the list,
                // so the grid shows the LengthSorting order.
                Collections.sort(dataBeans,new LengthSorting());
                adapter.setDatas(context,dataBeans);
                river_rv.setAdapter(adapter);
            }

            @Override
            public void failure(String s) {
                // On failure only a toast appears; info stays unset and the grid stays empty.
                ToastUtils.showToast(s);
            }
        },url);
    }

    @Override
    protected void doNet() {

    }

    @Override
    public void onClick(View view) {

    }
}
