/*
 * Sends a facility patrol update to the Fz server and fetches one patrol work record by id. Both
 * methods take the server base and token from ConfigManager and send the request through OkHttp.
 * They report to the Callback type from cn.galdano.water.fz.mvp.base, calling onComplete first.
 * onSuccess fires only for a reply with ret == 1, and a transport failure shows its message as a
 * toast.
 */
package cn.galdano.water.mobilepatrol.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.contract.UpdateFaclityContract;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.function.entity.UploadFaclityInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFaclityModel implements UpdateFaclityContract.Model {

    @Override
    public void updateFaclity(UploadFaclityInfo uploadFaclityInfo, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/work/update/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        Map<String, String> params = new HashMap<>();
        // Each value is turned into text with + "", so a work_id of 12 is sent as "12".
        params.put("work_id", uploadFaclityInfo.getWork_id() + "");
        params.put("id", uploadFaclityInfo.getId() + "");
        // The boolean patrol status is sent as a flag, with true becoming "1" and false becoming
        // "0".
        if (uploadFaclityInfo.isPatrol_status()) {
            params.put("patrol_status", "1");
        } else {
            params.put("patrol_status", "0");
        }
        params.put("excepytion", uploadFaclityInfo.getExcepytion() + "");
        params.put("start_time", uploadFaclityInfo.getStart_time() + "");
        params.put("end_time", uploadFaclityInfo.getEnd_time() + "");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // The caller receives "1", the ret value as text, rather than any field of
                        // the reply.
                        callback.onSuccess("" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, token, params);
    }

    @Override
    public void getPatrolCard(String id, final Callback<DetailPatrolWorkInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/work/first";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        Map<String, String> params = new HashMap<>();
        // The id is passed through unchanged as the only parameter.
        params.put("id", id);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // data holds a single record, read as text and mapped by Gson onto
                        // DetailPatrolWorkInfo.
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        DetailPatrolWorkInfo detailPatrolWorkInfo = gson.fromJson(data, new TypeToken<DetailPatrolWorkInfo>() {
                        }.getType());
                        callback.onSuccess(detailPatrolWorkInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, token, params);
    }
}
