/*
 * Lets the user edit an accident case record and send the changes to the server. The caller passes
 * the record through setInfo before the view is built, because initView copies each of its fields
 * into the matching text box. On OK the texts are written back into that same object, which is
 * then posted to the update endpoint, and the dialog closes. The Callback is told only when the
 * server answers with ret equal to 1. Tapping the time box opens a date picker that fills it in.
 */
package cn.galdano.water.sz.emergency.activity;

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
import cn.galdano.water.sz.emergency.entity.AccidentCaseInfo;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAccidentCaseDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = "EditAccidentCaseDialog";

    /**
     * These fields are package-private rather than private so that the view binding class in this
     * package can assign them. They hold null after unbind.
     */
    EditText caseName_et;
    EditText accidentTime_et;
    EditText accidentSource_et;
    EditText area_et;
    EditText major_et;
    EditText numbers_et;
    EditText transfer_et;
    EditText loss_et;
    EditText spot_et;
    EditText cause_et;
    EditText description_et;
    Button cancel;
    Button ok;

    /**
     * Invoked with the edited record only after the server reports success, and success calls it
     * directly, so it must be set before a save can succeed.
     */
    private Callback callback;
    public interface Callback {
        void ok(AccidentCaseInfo info);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The record being edited. The dialog keeps the reference it was given and changes that object
     * in place, so the caller's object holds the typed values as soon as OK passes the name check,
     * whether or not the server accepts them.
     */
    private AccidentCaseInfo info;

    public AccidentCaseInfo getInfo() {
        return info;
    }

    public void setInfo(AccidentCaseInfo info) {
        this.info = info;
    }

    public EditAccidentCaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.edit_accident_case;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering the time box as a click target lets a tap open the date picker.
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        accidentTime_et.setOnClickListener(this);

        // This reads from info, so setInfo must be called before the view is initialized, or these
        // calls fail on a null record.
        caseName_et.setText(info.getCasename());
        accidentTime_et.setText(info.getCasetime());
        accidentSource_et.setText(info.getSource());
        area_et.setText(info.getArea());
        major_et.setText(info.getMajor());
        numbers_et.setText(info.getNumbers());
        transfer_et.setText(info.getTransfer());
        loss_et.setText(info.getLoss());
        spot_et.setText(info.getSpot());
        cause_et.setText(info.getCause());
        description_et.setText(info.getDescription());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // Every box is read as text. Only the case name is checked below; the other boxes
                // may be empty and are then stored and sent as empty strings.
                String caseName = caseName_et.getText().toString() + "";
                String accidentTime = accidentTime_et.getText().toString() + "";
                String accidentSource = accidentSource_et.getText().toString() + "";
                String area = area_et.getText().toString() + "";
                String major = major_et.getText().toString() + "";
                String numbers = numbers_et.getText().toString() + "";
                String transfer = transfer_et.getText().toString() + "";
                String loss = loss_et.getText().toString() + "";
                String spot = spot_et.getText().toString() + "";
                String cause = cause_et.getText().toString() + "";
                String description = description_et.getText().toString() + "";
                if (TextUtils.isEmpty(caseName)) {
                    ToastUtils.showToast("请输入事故案例名称");
                } else {
                    // The values are copied into info before editInfo runs, because editInfo
                    // builds its parameters from info and not from these local strings.
                    info.setCasename(caseName);
                    info.setCasetime(accidentTime);
                    info.setSource(accidentSource);
                    info.setArea(area);
                    info.setMajor(major);
                    info.setNumbers(numbers);
                    info.setTransfer(transfer);
                    info.setLoss(loss);
                    info.setSpot(spot);
                    info.setCause(cause);
                    info.setDescription(description);
                    editInfo(info);
                    // Only a valid submit closes the dialog; after the empty-name toast it stays
                    // open and the typed values are kept.
                    dismiss();
                }
                break;
            // Cancel closes without touching info, so the record keeps its earlier values.
            case R.id.cancel:
                dismiss();
                break;
            case R.id.accidentTime_et:
                chooseTime();
                break;
        }
    }

    /**
     * Opens a date picker bounded from a fixed start time up to the current minute, both given in
     * yyyy-MM-dd HH:mm form. The picked value gets ":00" appended as a seconds field before it
     * goes into the time box.
     */
    private void chooseTime() {
        CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                accidentTime_et.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

    private void editInfo(AccidentCaseInfo info) {

        // The endpoint path is appended to the server base from ConfigManager. The parameters
        // carry caseId to pick the record, plus every editable field under the server's key names.
        String url = ConfigManager.getInstance().getSzServer() + "/accident/update_cases";
        Map<String, String> params = new HashMap<>();
        params.put("caseId", info.getCaseId());
        params.put("area", info.getArea());
        params.put("casename", info.getCasename());
        params.put("casetime", info.getCasetime());
        params.put("cause", info.getCause());
        params.put("loss", info.getLoss());
        params.put("major", info.getMajor());
        params.put("numbers", info.getNumbers());
        params.put("source", info.getSource());
        params.put("spot", info.getSpot());
        params.put("transfer", info.getTransfer());
        params.put("description", info.getDescription());

        // The result arrives through this callback: failure shows a fixed toast, and success
        // parses the response body.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String msg) {
                ToastUtils.showToast("修改失败");
            }

            @Override
            public void success(String respString) {
                try {
                    JSONObject json = new JSONObject(respString);
                    // getInt throws JSONException when ret is missing or not numeric, and a body
                    // that is not JSON throws too. Both cases are only logged, with no toast. A
                    // ret other than 1 is ignored without any message.
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        callback.ok(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, url, params);
    }
}
