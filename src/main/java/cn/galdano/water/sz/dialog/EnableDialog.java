/*
 * Asks the user to confirm disabling a user or deleting a group, then issues the matching request
 * with OkHttp.instance().get and the saved token. One of the setContent overloads picks the action
 * and id. A confirm click calls stopUser, whose callback posts SUCCESS or FAIL to a Handler. The
 * handler shows a toast and, on success, broadcasts the Refresh_Data intent built in initView, so
 * initView must have run before a reply is handled.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EnableDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG ="EnableDialog";
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;

    TextView title_user_dialog;
    TextView content_delete;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    private Intent intent;

    /**
     * Defaults to 0 until a setContent overload stores a value.
     */
    private int id;
    /**
     * Left null by the two-argument setContent; only a non-empty value routes stopUser to group
     * deletion.
     */
    private String urlFlag;


    public EnableDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = new Intent("Refresh_Data");
        title_user_dialog.setText("提示");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    /**
     * Sets only id and the prompt; urlFlag keeps whatever value it already had, so after the
     * three-argument overload has set one, this call still leads to the group delete URL.
     */
    public void setContent(String name,int id){
        this.id = id;
        content_delete.setText("将禁用"+name+",是否继续?");
    }

    public void setContent(String urlFlag, String name,  int id){
        this.urlFlag = urlFlag;
        this.id = id;
        content_delete.setText("此操作将永久删除"+name+",是否继续?");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                LogUtils.debug(TAG,"id:"+id);
                stopUser(urlFlag, id);
                // The dialog closes right after the request is issued, without waiting for the
                // reply; the success path also calls dismiss.
                dismiss();
                break;
        }
    }

    private void stopUser(String urlFlag, int id) {
        String URL = "";
        // TextUtils.isEmpty counts both null and "" as empty; e.g. urlFlag null and id 42 gives
        // the server base plus /auth/user/disable?id=42.
        if (TextUtils.isEmpty(urlFlag)){
            URL = ConfigManager.getInstance().getSzServer()+"/auth/user/disable?id=" + id;
        }else {
            URL = ConfigManager.getInstance().getSzServer()+"/auth/group/delete?id=" + id;
        }

        String sysToken = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    // If ret is anything other than 1, or the JSON cannot be parsed, FAIL is sent
                    // and the generic failure toast appears.
                    if (ret==1){
                        handler.sendEmptyMessage(SUCCESS);
                        dismiss();
                    } else {
                        handler.sendEmptyMessage(FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAIL);
                }
            }

            @Override
            public void fail(String msg) {
                handler.sendEmptyMessage(FAIL);
                LogUtils.debug(TAG,"loadLayerConfig:"+msg);
            }
        }, URL, sysToken);
    }

    /**
     * Created while the dialog is constructed, so messages are handled on that thread's looper,
     * which is where the toasts and broadcast run.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SUCCESS:
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    break;
                // sendEmptyMessage leaves obj null, so FAIL messages from stopUser end in the null
                // branch; a String obj would be shown as the toast text instead.
                case FAIL:
                    //根据返回的object判断错误类型
                    if (msg.obj == null) {
                        ToastUtils.showToast("修改失败");
                        break;
                    }
                    if (msg.obj instanceof String){
                        ToastUtils.showToast((String) msg.obj);
                    }
                    break;
            }
        }
    };
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_enable;
    }
}
