/*
 * Lets the user edit one monitoring indicator's name, code, unit, upper limit and lower limit,
 * then saves the change to the server. The caller must call setInfo before the dialog builds its
 * view, because initView fills the five EditTexts from info without a null check. On OK, every
 * field must be non-empty. The values are then written into that same info object, a ConfirmDialog
 * asks for confirmation, and this dialog closes at once. Confirming posts the fields with action
 * "2" to add_monitorarm, and a ret of 1 hands the updated info to the Callback.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe  修改监测指标信息
 */
public class EditMonitorTargetDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = "EditMonitorTargetDialog";

    /**
     * These view fields are filled by EditMonitorTargetDialog_ViewBinding, so they stay
     * package-visible and must be bound before initView runs.
     */
    EditText monitorArmName_et;
    EditText monitorArmCode_et;
    EditText monitorArmUnit_et;
    EditText toplimit_et;
    EditText downlimit_et;
    Button cancel;
    Button ok;

    /**
     * setInfo stores the caller's reference, and onClick writes the edits into that same object.
     */
    private MonitorTargetInfo info;

    private Callback callback;

    /**
     * Receives the updated info only after the server answers with ret 1. Every other outcome ends
     * in a toast instead.
     */
    public interface Callback {
        void ok(MonitorTargetInfo info);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public MonitorTargetInfo getInfo() {
        return info;
    }

    public void setInfo(MonitorTargetInfo info) {
        this.info = info;
    }

    public EditMonitorTargetDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        monitorArmName_et.setText(info.getMonitorArmName());
        monitorArmCode_et.setText(info.getMonitorArmCode());
        monitorArmUnit_et.setText(info.getMonitorArmUnit());
        toplimit_et.setText(info.getToplimit());
        downlimit_et.setText(info.getDownlimit());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // TextUtils.isEmpty only tests for null or zero length, so a field holding only
                // spaces counts as filled.
                String name = "" + monitorArmName_et.getText().toString();
                String code = "" + monitorArmCode_et.getText().toString();
                String unit = "" + monitorArmUnit_et.getText().toString();
                String top = "" + toplimit_et.getText().toString();
                String down = "" + downlimit_et.getText().toString();
                if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(code)&&!TextUtils.isEmpty(unit)&&!TextUtils.isEmpty(top)&&!TextUtils.isEmpty(down)){//基础信息都不为空值
                    // The edits reach info before the user confirms, so the caller's object holds
                    // the new values even if the confirmation is never given.
                    info.setMonitorArmName(name);
                    info.setMonitorArmCode(code);
                    info.setMonitorArmUnit(unit);
                    info.setToplimit(top);
                    info.setDownlimit(down);
                    new ConfirmDialog(getContext()).setTitle("确定修改吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            // The anonymous listener keeps this dialog's info and callback, so the
                            // save can still run after this dialog has been dismissed.
                            editInfo(info);//修改指标信息
                        }
                    }).show();
                    // This dialog closes right after the confirmation is shown. From then on the
                    // ConfirmDialog's OK button alone starts the save.
                    dismiss();
                }else {
                    ToastUtils.showToast("存在必填项没有填写");
                }
                break;
            default:
                break;
        }
    }

    /**
     * monitorArmId is taken unchanged from info and picks the record the server updates; the other
     * five values come from the edited fields.
     */
    private void editInfo(final MonitorTargetInfo info) {

        String url = ConfigManager.getInstance().getSzServer() + "/monitor/add_monitorarm";
        Map<String, String> params = new HashMap<>();
        params.put("action", "2");
        params.put("monitorArmId", info.getMonitorArmId());
        params.put("monitorArmName",info.getMonitorArmName());
        params.put("monitorArmCode",info.getMonitorArmCode());
        params.put("monitorArmUnit", info.getMonitorArmUnit());
        params.put("toplimit", info.getToplimit());
        params.put("downlimit", info.getDownlimit());

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    // Only ret == 1 reaches the callback. Other ret values, unparseable JSON and
                    // failure() show a toast. callback has no null check, so it must be set before
                    // a save can succeed.
                    if (ret == 1){
                        callback.ok(info);
                    }else {
                        ToastUtils.showToast("修改失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("修改失败");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast("修改失败");
            }
        },url,params);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.edit_monitor_target_detail;
    }
}
