/*
 * Full-screen dialog that collects a monitoring point's name, code, type, longitude and latitude
 * and posts them to the server as a new point. initView wires the click handlers and immediately
 * requests every monitor type, filling typeDatas with numeric type id to display name. Tapping the
 * type field opens a SelectorDialog of those names; picking one shows the name in the field and
 * stores its id in typeId, which is the value submit actually sends. The OK button checks that all
 * five fields are filled, fires the POST and closes the dialog, while the response callback
 * reports the result by toast and notifies the registered listener on success.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMonitorPointDialog extends BaseFullscreenDialog implements View.OnClickListener {
    public static final String TAG = "AddMonitorPointDialog";
    ImageView back;
    EditText monitorName_et;
    EditText monitorCode_et;
    EditText monitorTypeid_et;
    EditText longitude_et;
    EditText latitude_et;
    TextView ok;

    private MonitorPoint pointInfo;
    private OnAddSuccessListener listener;
    /**
     * Maps type id to type name and is filled only by the success callback of getAllMonitorType,
     * so it stays empty until that response arrives and the selector then shows an empty list.
     * SparseArray keeps keys in ascending order, so names are listed by increasing id.
     */
    private SparseArray<String> typeDatas = new SparseArray<>();
    /**
     * Type id sent by submit, written only when a type is picked in the selector, so it is null
     * until then. Picking a name stored under key 3 sets it to "3".
     */
    private String typeId;

    AddMonitorPointDialog(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained with setListener and show.
     */
    public AddMonitorPointDialog setData(MonitorPoint info) {
        this.pointInfo = info;
        return this;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.add_monitor_point_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views are dereferenced here, so they must already be bound when initView runs.
        back.setOnClickListener(this);
        ok.setOnClickListener(this);
        monitorTypeid_et.setOnClickListener(this);
        // Types are fetched as the dialog opens so the selector has names by the time the type
        // field is tapped.
        getAllMonitorType();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                break;

            case R.id.monitorTypeid_et://点击后弹出对话框选择检测类型
                chooseCondition();
                break;

            case R.id.ok://提交更改
                String name = "" + monitorName_et.getText().toString();
                String code = "" + monitorCode_et.getText().toString();
                // This local shadows the field and holds the displayed type name, used only to
                // check that a type was filled in; submit reads the field typeId instead.
                String typeId = "" + monitorTypeid_et.getText().toString();
                String logt = "" + longitude_et.getText().toString();
                String lact = "" + latitude_et.getText().toString();

                // TextUtils.isEmpty is true only for null or zero length, so a field holding only
                // spaces passes the check.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code) || TextUtils.isEmpty(typeId) || TextUtils.isEmpty(logt) || TextUtils.isEmpty(lact)) {
                    ToastUtils.showToast("存在必填项没有填写");
                    break;
                }

                // dismiss is called as soon as submit returns, not from the response callback, so
                // the outcome is reported only through toast and listener.
                submit();
                dismiss();

                break;

            default:
                break;
        }

    }

    /**
     * 添加监测点
     */
    private void submit() {
        // Endpoint is the configured server base plus a fixed path.
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/add_monitor";
        Map<String, String> params = new HashMap<>();
        // action and is_collect are sent as the constant "1" with every add.
        params.put("action", "1");
        params.put("monitorName", "" + monitorName_et.getText());
        params.put("monitorCode", "" + monitorCode_et.getText());
        // Null unless a type was chosen through the selector.
        params.put("monitorTypeid", typeId);
        params.put("longitude", "" + longitude_et.getText());
        params.put("latitude", "" + latitude_et.getText());
        params.put("is_collect", "1");
        // Success parses the body as JSON: ret 1 shows a success toast and calls the listener, any
        // other ret shows its numeric value; a body that is not valid JSON or lacks ret is only
        // printed to the stack trace, with no toast.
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
                    AddMonitorPointDialog.this.dismiss();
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

    /**
     * Builds the selector list from typeDatas values in position order, then maps the chosen name
     * back to its key.
     */
    private void chooseCondition() {
        List<String> a = new ArrayList<>();
        if (typeDatas != null) {
            for (int i = 0; i < typeDatas.size(); i++) {
                LogUtils.debug(TAG, "typeDatas.get(i):" + (typeDatas.get(i)));
                a.add(typeDatas.valueAt(i));
            }

            LogUtils.debug(TAG, "typeDatas:" + typeDatas.toString());
            LogUtils.debug(TAG, "text:" + monitorTypeid_et.getText());
            new SelectorDialog(getContext(), a, monitorTypeid_et.getText().toString()).setOnclickListener(new SelectorDialog.OnItemClickListener() {
                @Override
                public void itemClick(String text) {
                    LogUtils.debug(TAG, "text:" + text);
                    monitorTypeid_et.setText(text);

                    // indexOfValue compares by identity (==), not equals, so the name is found
                    // only if it is the same String object put in the list; keyAt then turns the
                    // position into the id, e.g. position 0 holding key 3 gives "3".
                    int i = typeDatas.indexOfValue(text);
                    int i1 = typeDatas.keyAt(i);
                    LogUtils.debug(TAG, "i1:" + i1);
                    typeId = "" + i1;

                }
            }).show();
        } else {
            ToastUtils.showToast("typeDatas is null");
        }


    }

    /**
     * 获取所有的监测类型
     */
    public void getAllMonitorType() {
        // Requests all monitor types with limit 0 and adds each one to typeDatas.
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/get_all_monitortype";
        Map<String, String> params = new HashMap<>();
        params.put("limit", "" + 0);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        // getString coerces its value to text, so data is parsed the same way
                        // whether the server sends it as a nested object or as an encoded JSON
                        // string; the type list sits under a second "data" key inside it.
                        JSONObject jsonObject1 = new JSONObject(data);
                        String data1 = jsonObject1.getString("data");
                        List<MonitorTypeInfo> infoList = new Gson().fromJson(data1, new TypeToken<List<MonitorTypeInfo>>() {
                        }.getType());
                        for (MonitorTypeInfo info : infoList) {
                            LogUtils.debug(TAG, "MonitorTypeInfo:" + info.getMonitorTypeName());
                            // Ids must be numeric strings; parseInt throws NumberFormatException,
                            // which the JSONException handler does not catch. A repeated id
                            // overwrites the earlier name, and entries accumulate across calls
                            // because the array is never cleared.
                            typeDatas.put(Integer.parseInt(info.getMonitorTypeId()), info.getMonitorTypeName());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logs the raw body whatever the ret value or parse outcome.
                LogUtils.debug("XJL", "json--getAllMonitorParams:" + body);
            }

            @Override
            public void failure(String msg) {
                // On failure only a toast is shown and typeDatas keeps whatever it already held.
                ToastUtils.showToast(msg);
            }
        }, url, params);
    }

}
