/*
 * Asks for confirmation, then deletes records by posting ids to one of three server endpoints
 * chosen by the type given to setData. setData must be called before confirm, since the request
 * and the success broadcast use its values. On ret == 1 a "Refresh_Data" broadcast is sent. The
 * dialog closes only when a parseable response arrives.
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

public class DeleteDeviceDialog extends BaseDialog implements View.OnClickListener {
    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    private Context context;
    private int type; //1.安装验收 2.运行检查 3.故障维修
    /**
     * Sent to the server unchanged as the single "ids" value; the caller decides how several ids
     * are joined.
     */
    private String ids;
    private Intent intent = new Intent("Refresh_Data");

    public void setData(Context context, String ids, int type) {
        this.context = context;
        this.ids = ids;
        this.type = type;

    }

    public DeleteDeviceDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private DeleteDeviceDialog(Context context, int themeResId) {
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
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // Unlike cancel, this does not dismiss; closing waits for the response inside
                // deleteMonitor.
                deleteMonitor(ids,type);
                break;
        }
    }

    private void deleteMonitor(String ids,int type) {
        String url = "";
        // Types 1, 2 and 3 select the delete_install, delete_check and delete_fix paths on the
        // configured server; only these three values select an endpoint.
        switch (type) {
            case 1:
                url = ConfigManager.getInstance().getSzServer() + "/device/delete_install";
                break;
            case 2:
                url = ConfigManager.getInstance().getSzServer() + "/device/delete_check";
                break;
            case 3:
                url = ConfigManager.getInstance().getSzServer() + "/device/delete_fix";
                break;
        }

        Map<String, String> parmas = new HashMap<>();
        parmas.put("ids", ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String jsonStr) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonStr);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("操作成功");
                        context.sendBroadcast(intent);
                    } else {
                        ToastUtils.showToast("操作失败");
                    }
                    // Reached for any ret value, so every well-formed response closes the dialog;
                    // a JSONException skips this and leaves it open.
                    dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("操作失败");
                }
            }

            @Override
            public void failure(String failMessage) {
                // A network failure only toasts, so the dialog stays open for another try or a
                // cancel.
                ToastUtils.showToast(failMessage);
            }
        }, url, parmas);
    }
}
