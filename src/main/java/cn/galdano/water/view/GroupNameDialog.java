/*
 * Lets the user edit a group's name and saves it with a POST to the group save endpoint. setName
 * stores the group id and puts the current name into the EditText. When confirmed, the request
 * sends the edited text as "name", plus "id" only if the stored id is non-empty. The result is
 * posted to a Handler, which sends the "Refresh_Data" broadcast and shows a toast on success, or
 * shows a failure toast otherwise. The views are filled by GroupNameDialog_ViewBinding and must be
 * bound before initView, setName or setTitle are called.
 */
package cn.galdano.water.view;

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
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupNameDialog extends BaseDialog implements View.OnClickListener {
    private final static String TAG = "GroupNameDialog";
    TextView title_user_dialog;
    EditText name_group;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    /**
     * With the default empty id, the request carries only the name.
     */
    private String id = "";
    private String name = "";

    private Intent intent;

    private int thisCorlor;

    /**
     * These codes are passed only between the HTTP callback and the handler below.
     */
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    /**
     * Results from the HTTP callback are routed through this handler, which runs on the looper of
     * the thread that created the dialog.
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
                    if (msg.obj == null) {
                        ToastUtils.showToast("修改失败");
                    } else if (msg.obj instanceof String) {
                        ToastUtils.showToast((String) msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * The public constructor always uses R.style.loadingDialogStyle as the theme.
     */
    private GroupNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public GroupNameDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = new Intent("Refresh_Data");
        title_user_dialog.setText("编辑用户名");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_group_name;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                thisCorlor= getContext().getResources().getColor(R.color.lightskyblue);
                cancel_user_dialog.setTextColor(thisCorlor);
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                thisCorlor = getContext().getResources().getColor(R.color.lightskyblue);
                confirm_user_dialog.setTextColor(thisCorlor);
                // The request takes the EditText's current text, not the stored name field.
                // Appending "" turns the Editable into a String.
                modifyUserGroup(id,(name_group.getText()) + "");
                dismiss();
                break;
            default:
                break;
        }
    }

    private void modifyUserGroup(String id, String name) {
        String url = ConfigManager.getInstance().getDServer() + "/auth/group/postsave/";
        // This local variable shadows the field of the same name, so the field is not changed
        // here.
        int thisCorlor = getContext().getResources().getColor(R.color.lightskyblue);
        confirm_user_dialog.setTextColor(thisCorlor);
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        // TextUtils.isEmpty is true for both null and "", so neither adds an id parameter.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", String.valueOf(id));
        }
        // The argument order is the callback, the url, the token, and the form parameters.
        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String msg) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(msg);
                    int ret = jsonObject.getInt("ret");
                    // Any ret other than 1, or bad JSON, gives the failure toast.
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
                LogUtils.debug(TAG, "msg=" + msg);
            }
        }, url, token, params);
    }

    /**
     * name_group must already be bound. A null name becomes the text "null" through string
     * concatenation.
     */
    public void setName(String id, String name) {
        this.id = id;
        this.name = name;
        name_group.setText("" + name);
    }

    /**
     * initView sets the title to its fixed text, so a setTitle call made before initView runs is
     * overwritten.
     */
    public void setTitle(String title) {
        title_user_dialog.setText("" + title);
    }
}
