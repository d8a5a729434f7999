/*
 * Lets the user edit the first-event details of an emergency record and save them to the server.
 * setInfo must supply the record before the view is built, since initView fills each text box from
 * it. OK writes the boxes back into that object, posts it together with the stored user id, and
 * closes the dialog. The Callback hears of the save only when the server replies with ret equal to
 * 1; any other ret shows a failure toast. Tapping the time box opens a date picker.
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
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditEmergencyDetailDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = "EditEmergencyDetailDialog";

    /**
     * These fields are package-private so that the view binding class in this package can assign
     * them. They become null after unbind.
     */
    EditText firsteventcontent_et;
    EditText firsteventsource_et;
    EditText firsteventspot_et;
    EditText firsteventtime_et;
    EditText firsteventtype_et;
    EditText pollutant_et;
    EditText firsteventdesc_et;
    Button cancel;
    Button ok;

    /**
     * Invoked with the edited record only on a ret of 1. Success calls it directly, so it must be
     * set before a save can succeed.
     */
    private Callback callback;
    public interface Callback {
        void ok(EmergencyInfo info);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The record being edited. The dialog keeps the caller's reference and changes that object in
     * place, so the edits are visible to the caller even if the server later rejects them.
     */
    private EmergencyInfo info;

    public EmergencyInfo getInfo() {
        return info;
    }

    public void setInfo(EmergencyInfo info) {
        this.info = info;
    }

    public EditEmergencyDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.edit_emergency_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Registering the time box as a click target lets a tap open the date picker.
        firsteventtime_et.setOnClickListener(this);

        // Reading from info here means setInfo has to come before view initialization, or these
        // calls fail on a null record.
        firsteventcontent_et.setText(info.getFirsteventcontent());
        firsteventsource_et.setText(info.getFirsteventsource());
        firsteventspot_et.setText(info.getFirsteventspot());
        firsteventtime_et.setText(info.getFirsteventtime());
        firsteventtype_et.setText(info.getFirsteventtype());
        pollutant_et.setText(info.getPollutant());
        firsteventdesc_et.setText(info.getFirsteventdesc());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // All seven boxes are read as text. Only the content box is checked below, so the
                // other values may be saved as empty strings.
                String firsteventcontent = firsteventcontent_et.getText().toString() + "";
                String firsteventsource = firsteventsource_et.getText().toString() + "";
                String firsteventspot = firsteventspot_et.getText().toString() + "";
                String firsteventtime = firsteventtime_et.getText().toString() + "";
                String firsteventtype = firsteventtype_et.getText().toString() + "";
                String pollutant = pollutant_et.getText().toString() + "";
                String firsteventdesc = firsteventdesc_et.getText().toString() + "";
                if (TextUtils.isEmpty(firsteventcontent)) {
                    ToastUtils.showToast("请输入事故名称");
                } else {
                    // The values are copied into info first, because editInfo takes every
                    // parameter from info rather than from these locals.
                    info.setFirsteventcontent(firsteventcontent);
                    info.setFirsteventsource(firsteventsource);
                    info.setFirsteventspot(firsteventspot);
                    info.setFirsteventtime(firsteventtime);
                    info.setFirsteventtype(firsteventtype);
                    info.setPollutant(pollutant);
                    info.setFirsteventdesc(firsteventdesc);

                    editInfo(info);
                    // Closes only after a valid save request; an empty content field keeps the
                    // dialog open after the toast so the edits are kept.
                    dismiss();
                }
                break;
            // Cancel closes without changing info.
            case R.id.cancel:
                dismiss();
                break;
            case R.id.firsteventtime_et:
                chooseTime();
                break;
        }
    }

    private void editInfo(EmergencyInfo info) {
        // The parameters sent are the fixed action value, the record's firsteventid, every edited
        // field, and the current user id.
        String url = ConfigManager.getInstance().getSzServer() + "/accident/add_firstevent";
        Map<String, String> params = new HashMap<>();
        // The user id is read from the preferences store under the key userid at save time, not
        // when the dialog opens.
        String userid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        params.put("action", "2");
        // Appending an empty string turns each getter result into a String, whatever its type,
        // because the map only takes String values.
        params.put("firsteventid", info.getFirsteventid() + "");
        params.put("firsteventcontent", info.getFirsteventcontent() + "");
        params.put("firsteventsource", info.getFirsteventsource() + "");
        params.put("firsteventspot", info.getFirsteventspot() + "");
        params.put("firsteventtime", info.getFirsteventtime() + "");
        params.put("firsteventtype", info.getFirsteventtype() + "");
        params.put("pollutant", info.getPollutant() + "");
        params.put("firsteventdesc", info.getFirsteventdesc() + "");
        params.put("userid", userid);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String msg) {
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void success(String respString) {
                try {
                    JSONObject json = new JSONObject(respString);
                    // A body that is not JSON, or a missing or non-numeric ret, lands in the catch
                    // and is only logged. A readable ret other than 1 shows the failure toast.
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        callback.ok(info);
                    } else {
                        ToastUtils.showToast("保存失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, url, params);
    }

    /**
     * Opens a date picker limited to the range from a fixed start time up to the current minute.
     * The chosen value gets ":00" appended as seconds before it is put into the time box.
     */
    private void chooseTime() {
        CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                firsteventtime_et.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }
}
