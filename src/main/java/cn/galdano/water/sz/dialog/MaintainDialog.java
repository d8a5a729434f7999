/*
 * Collects device repair details from a form and posts them to the server's /device/add_fix
 * endpoint. When the server reports success, it broadcasts a Refresh_Data intent. The view fields
 * are filled from dialog_add_maintain through ButterKnife annotations, and initView only sets the
 * title and the click handlers. setData must run before the confirm button is pressed, because the
 * request sends its action value and the success path broadcasts through its context.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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

public class MaintainDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_user_dialog)
    TextView title_user_dialog;
    @BindView(R.id.deviceID_et)
    EditText deviceID_et;
    @BindView(R.id.deviceName_et)
    EditText deviceName_et;
    @BindView(R.id.fixMan_et)
    EditText fixMan_et;
    @BindView(R.id.fixTel_et)
    EditText fixTel_et;
    @BindView(R.id.charge_et)
    EditText charge_et;
    @BindView(R.id.chargeTel_et)
    EditText chargeTel_et;
    @BindView(R.id.groupid_et)
    EditText groupid_et;
    @BindView(R.id.userid_et)
    EditText userid_et;
    @BindView(R.id.confirm_user_dialog)
    TextView confirm_user_dialog;
    /**
     * action and context stay null until setData runs; with a null context, the success callback
     * throws when it tries to broadcast.
     */
    private String action;
    /**
     * One intent is built here and reused for every successful submit, so receivers registered for
     * the Refresh_Data action get it each time.
     */
    private Intent intent = new Intent("Refresh_Data");
    private Context context;


    private MaintainDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setData(String action, Context context) {
        this.action = action;
        this.context = context;
    }

    public MaintainDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_maintain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_user_dialog.setText("添加维修设备");
        back.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                dismiss();
                break;
            }
            // The dialog closes as soon as the request starts, so the toast from the reply appears
            // after the dialog is gone.
            case R.id.confirm_user_dialog: {
                addPurchase(action);
                dismiss();
                break;
            }
        }
    }

    private void addPurchase(String action) {
        String url = ConfigManager.getInstance().getSzServer() + "/device/add_fix";
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        // Appending an empty string turns each field's Editable into plain text for the form map.
        params.put("deviceID", deviceID_et.getText() + "");
        params.put("deviceName", deviceName_et.getText() + "");
        params.put("fixMan", fixMan_et.getText() + "");
        params.put("fixTel", fixTel_et.getText() + "");
        params.put("charge", charge_et.getText() + "");
        params.put("chargeTel", chargeTel_et.getText() + "");
        params.put("groupid", groupid_et.getText() + "");
        params.put("userid", userid_et.getText() + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a ret of 1 counts as success, and any other value shows the failure
                    // toast. A reply that is not JSON or has no ret is only printed via
                    // printStackTrace, and the user sees no message.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("添加成功");
                        context.sendBroadcast(intent);
                    } else {
                        ToastUtils.showToast("添加失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorInfo) {
                // Transport errors are shown to the user as the raw error text.
                ToastUtils.showToast(errorInfo);
            }
        }, url, params);
    }
}
