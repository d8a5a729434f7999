/*
 * Collects the details of an installed device in a form and posts them, together with an action
 * value, to the device install endpoint. setData supplies the action and the context used to
 * broadcast Refresh_Data, so it must be called before confirm is pressed. The confirm click builds
 * the request and closes the dialog at once. The callback shows a success or failure toast itself
 * and broadcasts only when ret is 1.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallDialog extends BaseDialog implements View.OnClickListener {
    ImageView back;
    TextView title_user_dialog;
    EditText deviceID_et;
    EditText deviceName_et;
    EditText supplyCorp_et;
    EditText supplyMan_et;
    EditText supplyTel_et;
    EditText purchaseDepart_et;
    EditText purchaseMan_et;
    EditText purchaseTel_et;
    EditText purchaseTime_et;
    EditText groupid_et;
    EditText userid_et;
    TextView confirm_user_dialog;

    private String action;
    private Context context;
    private Intent intent;
    public void setData(String action, Context context){
        this.action = action;
        this.context = context;
    }

    /**
     * 使用默认样式
     * @param context
     */
    public InstallDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
        // Unlike the other dialogs here, the refresh intent is made in the public constructor, so
        // it exists before initView.
        intent = new Intent("Refresh_Data");
    }

    private InstallDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_user_dialog.setText("添加安装设备");
        // There is no cancel view; the back icon is the way to close without sending.
        back.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                addInstall(action);
                dismiss();
                break;
        }
    }

    private void addInstall(String action){
        String URL = ConfigManager.getInstance().getSzServer() + "/device/add_install";
        Map<String,String> map = new HashMap<>();
        // A null action, when setData was never called, is stored as a null map value.
        map.put("action",action);
        // Appending "" turns each Editable into a String, so an empty box sends "".
        map.put("deviceID",deviceID_et.getText()+"");
        map.put("deviceName",deviceName_et.getText()+"");
        map.put("supplyCorp",supplyCorp_et.getText()+"");
        map.put("supplyMan",supplyMan_et.getText()+"");
        map.put("supplyTel",supplyTel_et.getText()+"");
        map.put("purchaseDepart",purchaseDepart_et.getText()+"");
        map.put("purchaseMan",purchaseMan_et.getText()+"");
        map.put("purchaseTel",purchaseTel_et.getText()+"");
        map.put("purchaseTime",purchaseTime_et.getText()+"");
        map.put("groupid",groupid_et.getText()+"");
        map.put("userid",userid_et.getText()+"");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                LogUtils.debug("XJL","JSON_DIALOG："+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    if (ret==1){
                        ToastUtils.showToast("添加成功");
                        // Uses the context from setData, not the dialog's own, for the broadcast.
                        context.sendBroadcast(intent);
                    }else {
                        ToastUtils.showToast("添加失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                // Shows the failure message text as given by the callback.
                ToastUtils.showToast(msg);
            }
        },URL,map);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_install;
    }
}
