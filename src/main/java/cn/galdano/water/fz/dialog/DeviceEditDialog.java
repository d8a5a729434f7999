/*
 * An edit form for a work-card (工单) record. save collects the text of every field in the dialog's
 * layout into a form map and posts it to the pump repair save endpoint. On ret 1 it toasts,
 * broadcasts a Refresh_Data intent and closes. initView stores the record ID and builds that
 * intent, so it must run before save.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.fz.view.EditDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单修改
 */
public class DeviceEditDialog extends EditDialog<WorkCardInfo> {
    private Intent intent;
    /**
     * ID is filled from the entity in initView. JobCard is sent as held, and nothing in this class
     * assigns it another value.
     */
    private String ID = "";
    private String JobCard = "";
    public DeviceEditDialog(Context context, int layout, int requestCode, WorkCardInfo entity) {
        super(context, layout, requestCode, entity);
    }
    @Override
    public void save() {
        Map<String, String> params = new HashMap<>();
        params.put("JobCard", JobCard);
        params.put("ID", ID);
        params.put("MakeDate", getText(R.id.MakeDate));
        params.put("MotorDate", getText(R.id.MotorDate));
        params.put("StartDate", getText(R.id.StartDate));
        params.put("ErrorDate", getText(R.id.ErrorDate));
        params.put("DeviceName", getText(R.id.DeviceName));
        params.put("PumpID", getText(R.id.PumpID));
        params.put("SerialNumber", getText(R.id.SerialNumber));
        params.put("ProducingArea", getText(R.id.ProducingArea));
        // Because of this check, a blank SameNum field leaves the key absent from the request
        // rather than sending an empty value.
        if (!TextUtils.isEmpty(getText(R.id.SameNum))) {
            params.put("SameNum", getText(R.id.SameNum));
        }
        params.put("UseSystem", getText(R.id.UseSystem));
        params.put("MediaTemperature", getText(R.id.MediaTemperature));
        params.put("InStress", getText(R.id.InStress));
        params.put("OutStress", getText(R.id.OutStress));
        params.put("Motor", getText(R.id.Motor));
        params.put("MotorID", getText(R.id.MotorID));
        params.put("Power", getText(R.id.Power));
        params.put("MotorVA", getText(R.id.MotorVA));
        params.put("MotorAddress", getText(R.id.MotorAddress));
        params.put("Bearing", getText(R.id.Bearing));
        params.put("MotorRev", getText(R.id.MotorRev));
        params.put("Voltage", getText(R.id.Voltage));
        params.put("RunCurrent", getText(R.id.RunCurrent));
        params.put("Temperature", getText(R.id.Temperature));
        params.put("Frequency", getText(R.id.Frequency));
        // The endpoint is the configured server base plus a fixed path. The params map becomes the
        // POST form body.
        String Url = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair/postsave/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                LogUtils.debug("XJL", "JSON:" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // On ret 1, listeners for the Refresh_Data action are told to reload, and then
                    // the dialog closes. Any other ret leaves the dialog open with no message.
                    if (ret == 1) {
                        ToastUtils.showToast("修改成功");
                        getContext().sendBroadcast(intent);
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, Url, params);
    }
    @Override
    public void initView(WorkCardInfo entity) {
        // The entity's ID becomes the string sent as ID in save. The refresh intent is also
        // created here, so that save can broadcast it.
        ID = entity.getID() + "";
        intent = new Intent("Refresh_Data");
    }
}
