/*
 * Asks the user to confirm either disabling a user or deleting a group, then sends a GET request
 * to the server with the stored token. Which setContent overload is called decides the endpoint:
 * only a non-empty url selects group deletion. The network callback posts SUCCESS or FAIL to a
 * Handler. On success the Handler sends the "Refresh_Data" broadcast and shows a toast; on failure
 * it shows a failure toast. The TextView fields are filled by EnableDialog_ViewBinding and must be
 * bound before initView or setContent run.
 */
package cn.galdano.water.view;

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

public class EnableDialog extends BaseDialog implements View.OnClickListener{
    private final static String TAG = "EnableDialog";
    TextView title_user_dialog;
    TextView content_delete;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    /**
     * This is 0 until setContent is called.
     */
    private int id;

    /**
     * Only whether this is empty is checked. It stays null unless the three-argument setContent
     * sets it.
     */
    private String urlFlag;

    private Intent intent;
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    /**
     * A Handler created with no arguments uses the looper of the thread that builds the dialog.
     * Results from the HTTP callback are posted here so the toast and broadcast run on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    // 发送广播事件
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    break;
                case FAIL:
                    // stopUser only sends empty messages, so obj is null here. The String branch
                    // applies only to messages that carry their own text.
                    if (msg.obj == null) {
                        ToastUtils.showToast("修改失败");
                    } else if (msg.obj instanceof String) {
                        ToastUtils.showToast((String) msg.obj);
                    }
                    break;
            }
        }
    };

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
     * This leaves urlFlag unchanged, so confirming disables the user only while no url has been
     * set.
     */
    public void setContent(String content, int id){
        this.id = id;
        content_delete.setText("将禁用" + content + ",是否继续?");
    }

    /**
     * The url's value is never used in the request; a non-empty url only switches stopUser to the
     * group delete endpoint.
     */
    public void setContent(String url, String content, int id){
        urlFlag = url;
        this.id = id;
        content_delete.setText("此操作将永久删除" + content + ",是否继续?");
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_enable;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_user_dialog:
                LogUtils.debug(TAG, "id:" + id);
                // The dialog is dismissed right after the request starts, and the result arrives
                // later through the handler.
                stopUser(urlFlag, id);
                dismiss();
                break;
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 禁用用户或删除分组
     * @param url 为空时禁用用户，否则删除分组
     * @param id 用户或分组的id
     */
    private void stopUser(String url, int id) {
        String buffer;
        // For example, an empty url and id 7 give the server address plus
        // "/auth/user/disable?id=7".
        if (TextUtils.isEmpty(url)) {
            buffer = ConfigManager.getInstance().getDServer() + "/auth/user/disable?id=" + id;
        } else {
            buffer = ConfigManager.getInstance().getDServer() + "/auth/group/delete?id=" + id;
        }
        String token = ConfigManager.getInstance().getDSpUtils()
                .getStringFromSP("token");
        // The argument order is the callback, then the full url with its query, then the token.
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String msg) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(msg);
                    int ret = jsonObject.getInt("ret");
                    // Any ret other than 1, or unparsable JSON, shows the generic failure toast.
                    if (ret == 1) {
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
                LogUtils.debug(TAG, "loadLayerConfig:" + msg);
            }
        }, buffer, token);
    }
}
