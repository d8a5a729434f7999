/*
 * Full-screen dialog that collects a monitoring target's name, code, unit and upper and lower
 * limits and posts them to the server. The OK button checks that all five fields are filled, sends
 * the request and closes the dialog right away; the response callback shows a toast and, when the
 * server reports ret 1, notifies the registered listener. Every target is added under one fixed
 * monitor type.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMonitorTargetDialog extends BaseFullscreenDialog implements View.OnClickListener {
    public static final String TAG = "AddMonitorTargetDialog";
    ImageView back;
    EditText monitorArmName_et;
    EditText monitorArmCode_et;
    EditText monitorArmUnit_et;
    EditText toplimit_et;
    EditText downlimit_et;
    TextView ok;

    private MonitorTargetInfo targetInfo;
    private OnAddSuccessListener listener;

    AddMonitorTargetDialog(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained with setListener and show.
     */
    public AddMonitorTargetDialog setData(MonitorTargetInfo info) {
        this.targetInfo = info;
        return this;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.add_monitor_target_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both views must already be bound when initView runs, since they are dereferenced here.
        back.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                break;

            case R.id.ok://提交更改
                // arm_code is read from the name field and arm_name from the code field; both are
                // used only for the empty check, and submit reads the fields directly, so the
                // request is unaffected.
                String arm_code = "" + monitorArmName_et.getText().toString();
                String arm_name = "" + monitorArmCode_et.getText().toString();
                String arm_unit = "" + monitorArmUnit_et.getText().toString();
                String top_litm = "" + toplimit_et.getText().toString();
                String down_litm = "" + downlimit_et.getText().toString();

                // TextUtils.isEmpty is true only for null or zero length, so a field holding only
                // spaces is accepted.
                if (TextUtils.isEmpty(arm_code) || TextUtils.isEmpty(arm_name) || TextUtils.isEmpty(arm_unit) || TextUtils.isEmpty(top_litm) || TextUtils.isEmpty(down_litm)) {
                    ToastUtils.showToast("存在必填项没有填写");
                    break;
                }

                // dismiss follows as soon as submit returns, without waiting for the response
                // callback.
                submit();
                dismiss();

                break;

            default:
                break;
        }

    }

    /**
     * 添加指标
     */
    private void submit() {
        // Endpoint is the configured server base plus a fixed path.
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/add_monitorarm";
        Map<String, String> params = new HashMap<>();
        params.put("action", "1");
        params.put("monitorArmName", "" + monitorArmName_et.getText());
        params.put("monitorArmCode", "" + monitorArmCode_et.getText());
        params.put("monitorArmUnit", "" + monitorArmUnit_et.getText());
        params.put("toplimit", "" + toplimit_et.getText());
        params.put("downlimit", "" + downlimit_et.getText());
        // Type id and type name are constants, so every target is filed under type "1" with this
        // fixed name.
        params.put("monitorTypeId", "1");
        params.put("monitorTypeName", "水质监测");
        // ret 1 shows a success toast and calls the listener, any other ret shows its value; a
        // body without valid JSON or ret is only printed to the stack trace.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String body) {
                LogUtils.debug(TAG, "result body:" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("操作成功");
                        if (listener != null) {
                            listener.addSuccess();
                        }

                    } else {
                        ToastUtils.showToast("ret:" + ret);
                    }
                    // Runs for every ret value, not only success.
                    AddMonitorTargetDialog.this.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, params);

    }

    public void setListener(OnAddSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Called only after the server answers with ret 1.
     */
    public interface OnAddSuccessListener {
        public void addSuccess();
    }


}
