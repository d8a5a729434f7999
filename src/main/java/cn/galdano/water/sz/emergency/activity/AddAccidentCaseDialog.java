/*
 * Shows a full-screen form for entering a new accident case and posts it to the server. initView
 * wires the back button, the time field and the report button to onClick; the report button opens
 * a confirm dialog, and only its OK button calls addPurchase. addPurchase collects every field as
 * text and posts it to the cases endpoint of the configured server. When the reply has ret equal
 * to 1 the listener's addSuccess runs and the form closes; any other reply only shows the server's
 * message.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAccidentCaseDialog extends BaseFullscreenDialog implements View.OnClickListener {
    AddAccidentCaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only these three views react to taps; the other inputs are plain text entry and are read
        // only when the data is sent.
        back.setOnClickListener(this);
        report.setOnClickListener(this);
        casetime_et.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.casetime_et:
                chooseTime();
                break;
            case R.id.report:

                // Nothing is sent until the user confirms here, so pressing report and then
                // cancelling leaves the server untouched.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext()).setTitle("确定添加数据吗?")
                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {
                                addPurchase();
                            }
                        });
                confirmDialog.show();
                break;
            default:
                break;
        }
    }

    private void chooseTime() {
        // The picker only offers times between 2010 and now and opens at the current minute.
        CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns minutes only, so ":00" is appended to give a full yyyy-MM-dd
                // HH:mm:ss value with zero seconds.
                casetime_et.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

    /**
     * Typed with AddMaterialsDialog's callback interface, so callers of setListener must pass that
     * type; its addSuccess runs only after the server accepts the case.
     */
    private AddMaterialsDialog.OnAddSuccessLinstener listener;

    public void setListener(AddMaterialsDialog.OnAddSuccessLinstener listener) {
        this.listener = listener;
    }

    public interface OnAddSuccessLinstener {
        void addSuccess();
    }

    private void addPurchase() {
        // Unlike the expert form, this request sends no token, only the server address from
        // ConfigManager plus the form values.
        String url = ConfigManager.getInstance().getSzServer() + "/accident/add_cases";
        Map<String, String> params = new HashMap<>();
        // Appending "" turns each field's text into a String; nothing is checked, so an empty
        // field is sent as an empty string.
        params.put("casename", casename_et.getText() + "");
        params.put("casetime", casetime_et.getText() + "");
        params.put("source", source_et.getText() + "");
        params.put("area", area_et.getText() + "");
        params.put("major", major_et.getText() + "");
        params.put("numbers", numbers_et.getText() + "");
        params.put("transfer", transfer_et.getText() + "");
        params.put("loss", loss_et.getText() + "");
        params.put("spot", spot_et.getText() + "");
        params.put("cause", cause_et.getText() + "");
        params.put("description", description_et.getText() + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL", "Accident：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    // A ret of 1 marks success and the server's msg is shown either way; a reply
                    // without ret or msg throws JSONException and lands in the catch below.
                    if (ret == 1) {
                        ToastUtils.showToast(msg);
                        // The form closes only when a listener is set; without one the success
                        // message shows but the form stays open.
                        if (listener != null) {
                            listener.addSuccess();
                            dismiss();
                        }
                    } else {
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("parse json exception");
                }
            }

            @Override
            public void failure(String error) {
                // Network or server failures only show the error text and keep the entered values
                // for another try.
                ToastUtils.showToast(error);
            }
        }, url, params);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_accident_case_sz;
    }

    /**
     * These fields are filled by AddAccidentCaseDialog_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.casename_et)
    EditText casename_et;
    @BindView(R.id.casetime_et)
    TextView casetime_et;
    @BindView(R.id.source_et)
    EditText source_et;
    @BindView(R.id.area_et)
    EditText area_et;
    @BindView(R.id.major_et)
    EditText major_et;
    @BindView(R.id.numbers_et)
    EditText numbers_et;
    @BindView(R.id.transfer_et)
    EditText transfer_et;
    @BindView(R.id.loss_et)
    EditText loss_et;
    @BindView(R.id.spot_et)
    EditText spot_et;
    @BindView(R.id.cause_et)
    EditText cause_et;
    @BindView(R.id.description_et)
    EditText description_et;
    @BindView(R.id.report)
    TextView report;
}
