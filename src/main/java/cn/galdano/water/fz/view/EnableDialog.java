/*
 * Confirmation dialog that either disables a user or deletes a group, chosen by whether a flag was
 * set through setContent. Confirming sends an authenticated GET with the id to the configured
 * server and dismisses. The outcome goes to a main-thread handler. On success it broadcasts a
 * Refresh_Data intent for other screens and shows a toast; otherwise it shows a failure toast.
 */
package cn.galdano.water.fz.view;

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
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EnableDialog extends BaseDialog {
    private static final String TAG = "EnableDialog";

    TextView title_user_dialog;
    TextView content_delete;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    private int id;

    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    private Intent intent;

    public EnableDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_enable;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Built once here and reused by the handler for every successful change.
        intent = new Intent("Refresh_Data");
        title_user_dialog.setText("提示");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    private String urlFlag;

    /**
     * Leaves urlFlag untouched, so unless a flag was set by the other overload the confirm path
     * disables the user.
     */
    public void setContent(String content, int id) {
        this.id = id;
        content_delete.setText("将禁用" + content + ",是否继续?");
    }

    /**
     * Any non-empty flag routes to group deletion; the flag's text itself is not sent.
     */
    public void setContent(String flag, String content, int id) {
        this.urlFlag = flag;
        this.id = id;
        content_delete.setText("此操作将永久删除" + content + ",是否继续?");
    }

    @Override
    protected void doNet() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                LogUtils.debug(TAG, "id:" + id);
                // dismiss runs as soon as stopUser returns, without waiting for the reply; toasts
                // and the broadcast still arrive through the handler.
                stopUser(urlFlag, id);
                dismiss();
                break;
        }
    }

    private void stopUser(String flag, int id) {
        String url = "";
        if (TextUtils.isEmpty(flag)) {
            url = ConfigManager.getInstance().getFzServer() + "/auth/user/disable?id=" + id;
        } else {
            url = ConfigManager.getInstance().getFzServer() + "/auth/group/delete?id=" + id;
        }
        // The value stored under the token key in preferences is passed to the request as its
        // cookie.
        String cookie = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String msg) {
                try {
                    JSONObject json = new JSONObject(msg);
                    // Only ret == 1 counts as success. Other ret values and an unparsable reply
                    // show the generic failure toast.
                    if (json.getInt("ret") == 1) {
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
        }, url, cookie);

    }

    /**
     * Results go through this Handler so toasts and the broadcast run on the looper of the thread
     * that created the dialog, not in the HTTP callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    // 发送刷新广播
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    break;
                case FAIL:
                    // Every FAIL in this class is sent with sendEmptyMessage, so obj is null and
                    // the generic toast shows; the String branch serves messages that carry their
                    // own text.
                    if (msg.obj == null) {
                        ToastUtils.showToast("修改失败");
                    } else if (msg.obj instanceof String) {
                        ToastUtils.showToast((String) msg.obj);
                    }
                    break;
                default:
            }
        }
    };
}
