package cn.galdano.water.aq.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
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
    private String urlFlag;
    private Intent intent;
    private final static int SUCCESS=123;
    private final static int FAIL=-123;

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

    @Override
    protected void doNet() {

    }

    public void setContent(String content, int id) {
        this.id = id;
        content_delete.setText("将禁用" + content + ",是否继续?");
    }

    public void setContent(String flag, String content, int id) {
        this.urlFlag = flag;
        this.id = id;
        content_delete.setText("此操作将永久删除" + content + ",是否继续?");
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_enable;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                LogUtils.debug(TAG, "id:" + id);
                stopUser(urlFlag, id);
                dismiss();
                break;
        }
    }

    private void stopUser(String flag, int id) {
        String url;
        if (TextUtils.isEmpty(flag)) {
            url = ConfigManager.getInstance().getAqServer() + "/auth/user/disable?id=" + id;
        } else {
            url = ConfigManager.getInstance().getAqServer() + "/auth/group/delete?id=" + id;
        }
        String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        handler.sendEmptyMessage(SUCCESS);
                    } else {
                        handler.sendEmptyMessage(FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAIL);
                }
            }

            @Override
            public void failure(String msg) {
                handler.sendEmptyMessage(FAIL);
                LogUtils.debug(TAG, "msg=" + msg);
            }
        }, url, token);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    break;
                case FAIL:
                    Object message = msg.obj;
                    if (message == null) {
                        ToastUtils.showToast("修改失败");
                    } else if (message instanceof String) {
                        ToastUtils.showToast((String) message);
                    }
                    break;
            }
        }
    };
}
