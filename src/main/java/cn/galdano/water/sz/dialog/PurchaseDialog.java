/*
 * Collects a purchased device's details in a form, posts them to the server's add_purchase
 * endpoint and closes. setData must supply the action and context before confirm is pressed. Back
 * and cancel only dismiss. Confirm starts the request and dismisses at once, and the result is
 * later reported by toast.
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

public class PurchaseDialog extends BaseDialog implements View.OnClickListener {
    ImageView back;
    TextView title_user_dialog;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    EditText deviceID_et;
    EditText deviceName_et;
    EditText supplyCorp_et;
    EditText supplyMan_et ;
    EditText supplyTel_et;
    EditText purchaseDepart_et;
    EditText purchaseMan_et;
    EditText purchaseTel_et;
    EditText purchaseTime_et;
    EditText groupid_et;
    EditText userid_et;
    EditText purchaseId_et;
    /**
     * Set only through setData. If setData was never called, the action parameter is null.
     */
    private String action;
    /**
     * The constructor does not keep the context, so this field stays null until setData. A
     * successful response needs it to broadcast.
     */
    private Context context;
    /**
     * Sent after a successful add so receivers registered for the Refresh_Data action are
     * notified. The same instance is reused for every send.
     */
    private Intent intent = new Intent("Refresh_Data");

    public void setData(String action, Context context) {
        this.action = action;
        this.context = context;
    }

    public PurchaseDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private PurchaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_purchase;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        title_user_dialog.setText("添加采购设备");
        back.setOnClickListener(this);
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                addPurchase(action);
                // dismiss runs right after the request starts. The callback relies on the context
                // field, not on the dialog being visible.
                dismiss();
                break;
        }
    }

    /**
     * 添加采购设备信息
     */
    private void addPurchase(String action) {
        // The endpoint is built from the configured server base, so a base of X gives
        // X/device/add_purchase.
        String url = ConfigManager.getInstance().getSzServer() + "/device/add_purchase";
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        // Appending an empty string turns each Editable into a String. An untouched field is sent
        // as an empty value, not omitted.
        params.put("deviceID", deviceID_et.getText() + "");
        params.put("deviceName", deviceName_et.getText() + "");
        params.put("supplyCorp", supplyCorp_et.getText() + "");
        params.put("supplyMan", supplyMan_et.getText() + "");
        params.put("supplyTel", supplyTel_et.getText() + "");
        params.put("purchaseDepart", purchaseDepart_et.getText() + "");
        params.put("purchaseMan", purchaseMan_et.getText() + "");
        params.put("purchaseTel", purchaseTel_et.getText() + "");
        params.put("purchaseTime", purchaseTime_et.getText() + "");
        params.put("groupid", groupid_et.getText() + "");
        params.put("userid", userid_et.getText() + "");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                LogUtils.debug("XJL", "JSON_DIALOG：" + data);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    // getInt throws JSONException when ret is missing or not numeric. The catch
                    // below only logs it, so no toast appears in that case.
                    int result = jsonObject.getInt("ret");
                    // Only a ret of 1 counts as success. A ret of 0, for example, shows the
                    // failure toast and sends no broadcast.
                    if (result == 1) {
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
            public void failure(String error) {
                // Transport failures show the error text from the HTTP layer as-is.
                ToastUtils.showToast(error);
            }
        }, url, params);
    }
}
