/*
 * Confirms, then deletes monitor records by posting the ids from setData to the server's
 * /monitor/delete_monitorarm endpoint. Unlike DeleteDeviceDialog, it broadcasts "Refresh_Data" and
 * closes whenever the response parses, whatever ret is. A network failure or an unparseable body
 * keeps the dialog open.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteMonitorParamsDialog extends BaseDialog implements View.OnClickListener{
    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    private Context context;
    private String ids;
    private Intent intent= new Intent("Refresh_Data");

    /**
     * Must run before confirm, because ids goes into the request and context sends the broadcast.
     */
    public void setData(Context context,String ids) {
        this.context = context;
        this.ids = ids;

    }

    public DeleteMonitorParamsDialog(Context context) {
        // Uses the base_dialog style rather than the loadingDialogStyle used by the sibling
        // dialogs.
        this(context,R.style.base_dialog);
    }
    private DeleteMonitorParamsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("确定要删除该数据吗？");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // The dialog stays open until the response comes back.
                deleteMonitor(ids);
                break;
        }
    }

    private void deleteMonitor(String ids){
        String url = ConfigManager.getInstance().getSzServer()+"/monitor/delete_monitorarm";
        Map<String,String> parmas = new HashMap<>();
        parmas.put("ids",ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String jsonStr) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonStr);
                    // A missing or non-integer ret throws JSONException, which jumps to the catch
                    // and skips both the broadcast and dismiss.
                    int ret = jsonObject.getInt("ret");
                if (ret==1){
                    ToastUtils.showToast("操作成功");
                }else{
                    ToastUtils.showToast("操作失败");
                }
                // Sent for ret values other than 1 too, so listeners reload even after a delete
                // the server reported as failed.
                context.sendBroadcast(intent);
                dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("操作失败");
                }
            }

            @Override
            public void failure(String failMessage) {
                ToastUtils.showToast(failMessage);
            }
        },url,parmas);
    }
}
