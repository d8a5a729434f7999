package cn.galdano.water.aq.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupNameDialog extends BaseDialog {
    private static final String TAG = "GroupNameDialog";
    TextView title_user_dialog;
    EditText name_group;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    private String id = "";
    private Intent intent;
    private final static int SUCCESS=123;
    private final static int FAIL=-123;

    public GroupNameDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private GroupNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = new Intent("Refresh_Data");
        title_user_dialog.setText("编辑用户名");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }

    public void setName(String id, String name) {
        this.id = id;
        name_group.setText("" + name);
    }

    public void setTitle(String title) {
        title_user_dialog.setText("" + title);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_group_name;
    }

    @Override
    public void onClick(View view) {
        int lightskyblue = getContext().getResources().getColor(R.color.lightskyblue);
        switch (view.getId()) {
            case R.id.cancel_user_dialog:
                cancel_user_dialog.setTextColor(lightskyblue);
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                confirm_user_dialog.setTextColor(lightskyblue);
                String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
                Map<String,String> map=new HashMap<>();
                map.put("name",name_group.getText() + "");
                if (!TextUtils.isEmpty(id)) {
                    map.put("id",id);
                }
                String url = ConfigManager.getInstance().getAqServer() + "/auth/group/postsave/";
                OkHttp.instance().post(new HttpCallbackOnUiThread() {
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
                }, url, token, map);
                dismiss();
                break;
        }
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
