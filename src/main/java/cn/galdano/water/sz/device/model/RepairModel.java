/*
 * Queries repair records on the device server: getMaintain fetches a list from get_all_fix
 * filtered by whichever arguments are non-empty, and getMaintainById fetches one record from
 * get_fix/{id}. Both use OkHttp with a UI-thread handler, call onComplete before parsing, and
 * treat a ret of 1 as success. The list is decoded by Gson from the text of data.data. The single
 * record is copied key by key into the maintainInfo field, whose being non-null decides whether
 * onSuccess runs. For a single record, a ret other than 1 or a parse error ends in onFailure,
 * while transport failures only toast.
 */
package cn.galdano.water.sz.device.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.RepairContract;
import cn.galdano.water.sz.device.entity.RepairInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairModel implements RepairContract.Model {
    /**
     * Starts each getMaintain call as an empty list and is replaced by the parsed list on success.
     */
    private List<RepairInfo> datas;
    /**
     * Holds the single record being built by getMaintainById; null means no success is reported.
     */
    private RepairInfo maintainInfo;

    @Override
    public void getMaintain(String deviceId, String deviceName, String fixMan, String charge, String groupId, String userId, final Callback<List<RepairInfo>> callback) {
        datas = new ArrayList<>();
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_all_fix";
        Map<String, String> map = new HashMap<>();
        // Null and empty strings are both skipped, so callers pass "" or null to leave a filter
        // off; key spellings follow the server (deviceID, groupid, userid).
        if (!TextUtils.isEmpty(deviceId)) {
            map.put("deviceID", deviceId);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            map.put("deviceName", deviceName);
        }
        if (!TextUtils.isEmpty(fixMan)) {
            map.put("fixMan", fixMan);
        }
        if (!TextUtils.isEmpty(charge)) {
            map.put("charge", charge);
        }
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupid", groupId);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userid", userId);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        // Tracing {"ret":1,"data":{"data":[{"fixId":"7"}]}}: data is read back as
                        // text, its inner data becomes the array text, and Gson turns it into a
                        // one-element list.
                        String data2 = new JSONObject(data).getString("data");
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass carries the List<RepairInfo> element
                        // type so Gson builds RepairInfo objects rather than maps.
                        datas = gson.fromJson(data2, new TypeToken<List<RepairInfo>>() {
                        }.getType());
                        callback.onSuccess(datas);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Envelope parse errors go to a toast; this list call never calls onFailure.
                    ToastUtils.showToast(e.getMessage());
                }

            }

            @Override
            public void failure(String result) {
                callback.onComplete();
                ToastUtils.showToast(result);
            }
        }, url, map);
    }

    @Override
    public void getMaintainById(String fixId, final Callback<RepairInfo> callback) {
        // fixId is joined onto the path as given, e.g. fixId "7" requests /device/get_fix/7.
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_fix/" + fixId;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                // Cleared before parsing so a record left over from an earlier call is never
                // re-sent.
                maintainInfo = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        JSONObject object = new JSONObject(data);
                        maintainInfo = new RepairInfo();
                        // Every getString throws JSONException if its key is missing, which jumps
                        // to the catch with the record only partly filled.
                        maintainInfo.setCharge(object.getString("charge"));
                        maintainInfo.setChargeTel(object.getString("chargeTel"));
                        maintainInfo.setDeviceID(object.getString("deviceID"));
                        maintainInfo.setDeviceName(object.getString("deviceName"));
                        maintainInfo.setFixId(object.getString("fixId"));
                        maintainInfo.setFixMan(object.getString("fixMan"));
                        maintainInfo.setFixTel(object.getString("fixTel"));
                        maintainInfo.setFixTime(object.getString("fixTime"));
                        maintainInfo.setGroupid(object.getString("groupid"));
                        maintainInfo.setUserid(object.getString("userid"));
                    } else {
                        // optString returns an empty string when the body has no msg, so onFailure
                        // may receive "".
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Drops the partly filled record so the check below skips onSuccess and the
                    // caller sees only onFailure.
                    maintainInfo = null;
                    callback.onFailure(e.getMessage());
                }
                if (maintainInfo != null) {
                    callback.onSuccess(maintainInfo);
                }

            }

            @Override
            public void failure(String result) {
                // onComplete still runs on transport failure, keeping it paired with every
                // request; the message is only toasted.
                callback.onComplete();
                ToastUtils.showToast(result);
            }
        }, url);
    }

}
