/*
 * Full-screen dialog that creates a monitor type from a name, a code and up to ten ticked
 * indicator checkboxes. Pressing report joins the codes of the ticked boxes into a comma-separated
 * string in monitorArmValues and asks for confirmation through a ConfirmDialog. Confirming calls
 * addPurchase, which posts the name, code, that string and the stored user id. The server's msg is
 * shown as a toast, and on ret 1 the listener is notified and the dialog closes.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMonitorTypeDialog extends BaseFullscreenDialog implements View.OnClickListener {

    ImageView back;
    TextView report;
    EditText type_et;
    EditText code_et;
    CheckBox cb1;
    CheckBox cb2;
    CheckBox cb3;
    CheckBox cb4;
    CheckBox cb5;
    CheckBox cb6;
    CheckBox cb7;
    CheckBox cb8;
    CheckBox cb9;
    CheckBox cb10;
    private OnAddSuccessListener listener;
    /**
     * Rebuilt on every report click, so it reflects the boxes ticked at that moment; addPurchase
     * is reached only after a report click, so it is set by then.
     */
    private StringBuffer monitorArmValues;

    AddMonitorTypeDialog(Context context) {
        super(context);
    }

    protected void initData() {

    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_monitortype;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        back.setOnClickListener(this);
        report.setOnClickListener(this);
        // The text fields and checkboxes share this listener but have no case in onClick, so their
        // clicks do nothing beyond the view's own behaviour.
        type_et.setOnClickListener(this);
        code_et.setOnClickListener(this);
        cb1.setOnClickListener(this);
        cb2.setOnClickListener(this);
        cb3.setOnClickListener(this);
        cb4.setOnClickListener(this);
        cb5.setOnClickListener(this);
        cb6.setOnClickListener(this);
        cb7.setOnClickListener(this);
        cb8.setOnClickListener(this);
        cb9.setOnClickListener(this);
        cb10.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.report:
                // cb1's code starts the buffer with no comma, while each later code is appended
                // with a leading comma.
                if (cb1.isChecked()) {
                    monitorArmValues = new StringBuffer("ORP");
                } else {
                    monitorArmValues = new StringBuffer("");
                }
                if (cb2.isChecked()) {
                    monitorArmValues.append(",TUR");
                }
                if (cb3.isChecked()) {
                    monitorArmValues.append(",Conductivity");
                }
                if (cb4.isChecked()) {
                    monitorArmValues.append(",COD");
                }
                if (cb5.isChecked()) {
                    monitorArmValues.append(",NH4");
                }
                if (cb6.isChecked()) {
                    monitorArmValues.append(",TP");
                }
                if (cb7.isChecked()) {
                    monitorArmValues.append(",TN");
                }
                if (cb8.isChecked()) {
                    monitorArmValues.append(",Temperature");
                }
                if (cb9.isChecked()) {
                    monitorArmValues.append(",PH");
                }
                if (cb10.isChecked()) {
                    monitorArmValues.append(",DO");
                }
                // Only a leading comma is removed. With cb2 and cb5 ticked, ",TUR,NH4" becomes
                // "TUR,NH4"; with cb1 and cb9 it stays "ORP,PH"; with none ticked it stays empty.
                if (monitorArmValues.length() > 0 && monitorArmValues.charAt(0) == ',') {
                    monitorArmValues.deleteCharAt(0);
                }
                // Nothing is sent until the user confirms in the ConfirmDialog.
                new ConfirmDialog(getContext()).setTitle("确定添加数据吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        addPurchase();
                    }
                }).show();
                break;
        }
    }

    public void setListener(OnAddSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnAddSuccessListener {
        public void addSuccess();
    }

    private void addPurchase() {
        // User id is read from the app's stored preferences and sent with the new type.
        String userid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/add_monitortype";
        Map<String, String> params = new HashMap<>();
        params.put("action", "1");
        params.put("monitorTypeName", "" + type_et.getText());
        params.put("monitorTypeCode", "" + code_et.getText());
        // When no box is ticked, the monitorArmValues parameter is left out instead of being sent
        // empty.
        if (!"".equals(monitorArmValues.toString())) {
            params.put("monitorArmValues", "" + monitorArmValues);
        }
        params.put("userid", userid);

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String body) {

                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int ret = jsonObject.getInt("ret");
                    // msg is read before ret is checked, so a response missing msg goes to the
                    // catch block and the listener is not called even when ret is 1.
                    String msg = jsonObject.getString("msg");
                    if (ret == 1) {
                        ToastUtils.showToast(msg);
                        if (listener != null) {
                            listener.addSuccess();
                            // The dialog closes only on ret 1 with a listener set; without a
                            // listener it stays open after success.
                            AddMonitorTypeDialog.this.dismiss();
                        }
                    } else {
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON, or that lacks ret or msg, ends here with this
                    // toast.
                    ToastUtils.showToast("parse json exception");
                }

            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, params);
    }
}
