/*
 * Collects details for a device acceptance record from eight text fields and posts them, with an
 * action string, to the server's /device/add_check endpoint. setData must supply the action and a
 * Context before the confirm button is tapped. On ret == 1 that Context sends a "Refresh_Data"
 * broadcast so listening screens can reload. The dialog closes as soon as the request starts, and
 * the outcome arrives later as a toast.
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

public class CheckDialog extends BaseDialog implements View.OnClickListener {
    ImageView back;
    TextView title_user_dialog;
    EditText deviceID_et;
    EditText deviceName_et;
    EditText accepter_et;
    EditText accepterTel_et;
    EditText installMan_et;
    EditText installTel_et;
    EditText groupid_et;
    EditText userid_et;
    TextView confirm_user_dialog;
    /**
     * Used only to send the refresh broadcast from the success callback, so setData must set it
     * before confirm.
     */
    private Context context;
    private String action;
    /**
     * One Intent is reused for every broadcast; its action string must match what receivers
     * register for.
     */
    private Intent intent = new Intent("Refresh_Data");

    /**
     * Stores the values that addCheck and its callback read later; nothing is sent until confirm
     * is tapped.
     */
    public void setData(String action, Context context) {
        this.action = action;
        this.context = context;

    }

    public CheckDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    /**
     * Private, so callers get the loadingDialogStyle theme through the one-argument constructor.
     */
    private CheckDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_user_dialog.setText("添加验收设备");
        back.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // The post is asynchronous, so dismiss runs before any response; the callback
                // still toasts and broadcasts afterwards.
                addCheck(action);
                dismiss();
                break;
        }
    }

    /**
     * Reads the fields at the moment confirm is tapped and sends them without any checks, so an
     * empty field goes out as an empty string.
     */
    private void addCheck(final String action) {
        String url = ConfigManager.getInstance().getSzServer() + "/device/add_check";
        Map<String, String> parmas = new HashMap<>();
        parmas.put("action", action);
        // Prefixing with "" turns each Editable into its String text for the form map.
        parmas.put("deviceID", "" + deviceID_et.getText());
        parmas.put("deviceName", "" + deviceName_et.getText());
        parmas.put("accepter", "" + accepter_et.getText());
        parmas.put("accepterTel", "" + accepterTel_et.getText());
        parmas.put("installMan", "" + installMan_et.getText());
        parmas.put("installTel", "" + installTel_et.getText());
        parmas.put("groupid", "" + groupid_et.getText());
        parmas.put("userid", "" + userid_et.getText());
        // The form is posted to the url built above; success gets the raw response body and
        // failure gets a message that is toasted as is.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String jsonStr) {
                LogUtils.debug("XJL", "JSON_DIALOG：" + jsonStr);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonStr);
                    // A missing or non-integer "ret" throws JSONException, which is printed and
                    // reported as a failure. Only ret == 1 counts as success.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("添加成功");
                        context.sendBroadcast(intent);
                    } else {
                        ToastUtils.showToast("添加失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("添加失败");
                }
            }

            @Override
            public void failure(String failMessage) {
                ToastUtils.showToast(failMessage);
            }
        }, url, parmas);
    }
}
