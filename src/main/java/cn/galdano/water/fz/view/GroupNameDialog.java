/*
 * Dialog for entering or editing a group name and saving it to the server. A caller prefills it
 * with setName and may retitle it with setTitle. Confirming posts the entered name, plus the id
 * when one is set, as a form to the group save endpoint with the stored token, then dismisses.
 * Replies go through a main-thread handler that broadcasts Refresh_Data and shows a success toast,
 * or else shows a failure toast.
 */
package cn.galdano.water.fz.view;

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
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupNameDialog extends BaseDialog {
    private static final String TAG = "GroupNameDialog";

    /**
     * Empty by default; modifyUserGroup sends an id field only when this is non-empty.
     */
    private String id = "";
    private String name = "";

    EditText name_group;
    TextView title_user_dialog;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    private int thisCorlor;
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    private Intent intent;

    /**
     * Private so every instance uses the loadingDialogStyle theme supplied by the public
     * constructor.
     */
    private GroupNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public GroupNameDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_group_name;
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

    private void modifyUserGroup(String id, String trim) {
        String url = ConfigManager.getInstance().getFzServer() + "/auth/group/postsave/";
        // Tints the confirm button before sending, on top of the same tint applied in onClick.
        int baseColor = getContext().getResources().getColor(R.color.lightskyblue);
        confirm_user_dialog.setTextColor(baseColor);
        String cookie = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("name", trim);
        // With an empty id the form carries only name, e.g. {name=Pumps}; with id "7" it carries
        // {name=Pumps, id=7}.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String msg) {
                try {
                    JSONObject json = new JSONObject(msg);
                    // Only ret == 1 counts as success. Other replies show the failure toast.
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
                LogUtils.debug(TAG, "msg=" + msg);
            }
        }, url, cookie, map);


    }

    /**
     * Writes into name_group at once, so call it only after the views are bound; a null name shows
     * as the text null because of the string concatenation.
     */
    public void setName(String id, String name) {
        this.id = id;
        this.name = name;
        name_group.setText("" + name);
    }

    /**
     * Overrides the title initView sets, provided it is called after initView.
     */
    public void setTitle(String title) {
        title_user_dialog.setText("" + title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                thisCorlor = getContext().getResources().getColor(R.color.lightskyblue);
                cancel_user_dialog.setTextColor(thisCorlor);
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                thisCorlor = getContext().getResources().getColor(R.color.lightskyblue);
                confirm_user_dialog.setTextColor(thisCorlor);
                // The name sent comes from getEditTextContent for name_group at tap time; dismiss
                // then runs without waiting for the reply.
                modifyUserGroup(id, getEditTextContent(R.id.name_group));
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
                    // 发送刷新广播
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    break;
                case FAIL:
                    // FAIL is always sent empty in this class, so the generic failure toast is the
                    // one shown.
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
