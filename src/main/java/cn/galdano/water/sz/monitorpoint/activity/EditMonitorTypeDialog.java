/*
 * Lets the user edit a monitoring type's name, its code, and the comma-separated list of indicator
 * codes it covers, then saves the change to the server. The caller must call setInfo before
 * initView. initView fills the two EditTexts and ticks one of ten fixed CheckBoxes for each
 * matching code in info's monitorArmValues. initView also starts a request for all indicators,
 * whose results are only logged. On OK the ticked boxes are joined back into a comma list and the
 * name and code are checked. Then info is updated, and confirming sends a post to add_monitortype,
 * where a ret of 1 reaches the Callback.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe  修改监测类型信息
 */
public class EditMonitorTypeDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = "EditMonitorTypeDialog";
    EditText type_et;
    EditText code_et;

    /**
     * Each box stands for one fixed code: cb1 ORP, cb2 TUR, cb3 Conductivity, cb4 COD, cb5 NH4,
     * cb6 TP, cb7 TN, cb8 Temperature, cb9 PH, cb10 DO. initView and onClick both follow this
     * order, so they must change together.
     */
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

    Button cancel;
    Button ok;

    /**
     * 监测对象下的监测类型
     */
    private MonitorTypeInfo info;

    /**
     * Holds the comma-separated code list. initView seeds it from info, and each OK click rebuilds
     * it from scratch.
     */
    StringBuffer values;
    private BaseRecyclerViewAdapter<String> adapter;

    private Callback callback;
    /**
     * Called with the updated info only when the server answers with ret 1.
     */
    public interface Callback {
        void ok(MonitorTypeInfo info);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public MonitorTypeInfo getInfo() {
        return info;
    }

    public void setInfo(MonitorTypeInfo info) {
        this.info = info;
    }

    public EditMonitorTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // The boxes share this listener, but onClick has no case for their IDs, so a tap only
        // toggles the box itself.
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

        type_et.setText(info.getMonitorTypeName());
        code_et.setText(info.getMonitorTypeCode());

        // new StringBuffer(String) throws NullPointerException if monitorArmValues is null.
        values = new StringBuffer(info.getMonitorArmValues());
        // The request is asynchronous, so the boxes below are ticked before any response arrives,
        // and none of that work depends on it.
        getAllMonitorTarget();//获取所有监测指标
        // Matching is exact and case-sensitive. For example, "ORP,COD" ticks cb1 and cb4, while
        // "orp" or " COD" with a leading space ticks nothing. Codes outside the ten are ignored.
        String[] split = ("" + values).split(",");
        for (String s1 : split) {
            if ("ORP".equals(s1)) {
                cb1.setChecked(true);
            }
            if ("TUR".equals(s1)) {
                cb2.setChecked(true);
            }
            if ("Conductivity".equals(s1)) {
                cb3.setChecked(true);
            }
            if ("COD".equals(s1)) {
                cb4.setChecked(true);
            }
            if ("NH4".equals(s1)) {
                cb5.setChecked(true);
            }
            if ("TP".equals(s1)) {
                cb6.setChecked(true);
            }
            if ("TN".equals(s1)) {
                cb7.setChecked(true);
            }
            if ("Temperature".equals(s1)) {
                cb8.setChecked(true);
            }
            if ("PH".equals(s1)) {
                cb9.setChecked(true);
            }
            if ("DO".equals(s1)) {
                cb10.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // Only cb1 starts the buffer without a comma; when cb1 is off the leading comma is
                // removed below. With cb1, cb4 and cb10 checked the result is "ORP,COD,DO". With
                // only cb4 and cb10 checked it is "COD,DO".
                if (cb1.isChecked()) {
                    values = new StringBuffer("ORP");
                } else {
                    values = new StringBuffer("");
                }
                if (cb2.isChecked()) {
                    values.append(",TUR");
                }
                if (cb3.isChecked()) {
                    values.append(",Conductivity");
                }
                if (cb4.isChecked()) {
                    values.append(",COD");
                }
                if (cb5.isChecked()) {
                    values.append(",NH4");
                }
                if (cb6.isChecked()) {
                    values.append(",TP");
                }
                if (cb7.isChecked()) {
                    values.append(",TN");
                }
                if (cb8.isChecked()) {
                    values.append(",Temperature");
                }
                if (cb9.isChecked()) {
                    values.append(",PH");
                }
                if (cb10.isChecked()) {
                    values.append(",DO");
                }
                // The length check covers the case where no box is ticked. values then stays
                // empty, and monitorArmValues is saved as "".
                if (values.length() > 0 && values.charAt(0) == ',') {
                    values.deleteCharAt(0);
                }

                // As in the indicator dialog, text made only of spaces passes the emptiness check
                // below.
                String type = "" + type_et.getText().toString();
                String code = "" + code_et.getText().toString();
                // Only name and code are required; an empty code list is accepted.
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(code)) {
                    info.setMonitorTypeName(type);
                    info.setMonitorTypeCode(code);
                    // info is changed here, before the confirmation, so the caller's object keeps
                    // these values even if the user never confirms.
                    info.setMonitorArmValues("" + values);
                    new ConfirmDialog(getContext()).setTitle("确定修改吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            editInfo(info);//修改监测类型信息
                        }
                    }).show();
                    // This dialog closes as soon as the confirmation is shown, and the
                    // ConfirmDialog's OK alone triggers editInfo.
                    dismiss();
                } else {
                    ToastUtils.showToast("存在必填项没有填写");
                }
                break;
            default:
                break;
        }
    }


    /**
     * monitorTypeId comes unchanged from info and picks the record the server updates.
     */
    private void editInfo(final MonitorTypeInfo info) {

        String url = ConfigManager.getInstance().getSzServer() + "/monitor/add_monitortype";
        Map<String, String> params = new HashMap<>();
        params.put("action", "2");
        params.put("monitorTypeName",info.getMonitorTypeName());
        params.put("monitorTypeCode",info.getMonitorTypeCode());
        params.put("monitorArmValues",info.getMonitorArmValues());
        params.put("monitorTypeId",info.getMonitorTypeId());
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1){
                        callback.ok(info);
                    } else {
                        ToastUtils.showToast("修改失败");
                    }

                } catch (JSONException e) {
                    // An unparseable response is only printed; no toast is shown for it.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                // Shows the failure message passed to failure as the toast text.
                ToastUtils.showToast(msg);
            }
        },url,params);
    }

    /**
     * 获取所有监测指标
     */
    HashMap<String, String> typeDatas = new HashMap<>();//监测指标编码与名称
    /**
     * Expects the list as a JSON string at data.data. Each indicator's code is mapped to its name
     * in typeDatas, so a repeated code keeps the name of its last entry.
     */
    public void getAllMonitorTarget() {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/get_all_monitorarm";
        HashMap<String, String> params = new HashMap<>();

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);

                        String dataData = jsonObject1.getString("data");
                        Gson gson = new Gson();
                        // The TypeToken subclass captures the List<MonitorTargetInfo> element
                        // type, which Gson needs to build MonitorTargetInfo objects instead of
                        // plain maps.
                        List<MonitorTargetInfo> list = gson.fromJson(dataData, new TypeToken<List<MonitorTargetInfo>>() {
                        }.getType());
                        for (MonitorTargetInfo obj : list) {
                            typeDatas.put(obj.getMonitorArmCode(), obj.getMonitorArmName());
                        }
                        if (typeDatas == null) {
                            ToastUtils.showToast("typeDatas is null");
                            return;
                        }
                        // Copies the names in HashMap iteration order, which is unspecified. The
                        // array only feeds the debug log below.
                        String[] strings = new String[typeDatas.size()];
                        Iterator<String> iteratorKey = typeDatas.keySet().iterator();
                        int index = 0;
                        while (iteratorKey.hasNext()) {
                            String key = iteratorKey.next();
                            strings[index++] = typeDatas.get(key);
                        }


                        for (int i = 0; i < strings.length; i++) {
                            LogUtils.debug(TAG, strings[i]);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after every successful HTTP response, whatever ret is and even after a JSON
                // error.
                LogUtils.debug("XJL", "json--getAllMonitorParams:" + json);
            }

            @Override
            public void failure(String msg) {
                // A failure here is shown to the user.
                ToastUtils.showToast(msg);
            }
        }, url, params);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.edit_monitor_type_detail;
    }
}
