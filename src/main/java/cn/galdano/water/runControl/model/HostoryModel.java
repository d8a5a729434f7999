/*
 * Requests history data for the given bnms list and time range by POSTing a HostoryPostInfo body
 * to the history endpoint on the configured host, then reports the outcome through the caller's
 * Callback. On both the reply and the transport-failure paths, onComplete is called first and is
 * followed by onSuccess or onFailure.
 */
package cn.galdano.water.runControl.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.runControl.contract.HostoryContract;
import cn.galdano.water.runControl.entity.HostoryInfo;
import cn.galdano.water.runControl.entity.HostoryPostInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HostoryModel implements HostoryContract.Model {

    @Override
    public void getHostoryData(List<String> bnms, String type, String startTime, String endTime, String interval, final Callback<HostoryInfo> callback) {
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        // The body carries bnms, start and end times and interval from the arguments, while type
        // is set to all.
        HostoryPostInfo hostoryPostInfo = new HostoryPostInfo();
        hostoryPostInfo.setBnms(bnms);
        hostoryPostInfo.setType("all");
        hostoryPostInfo.setStarttime(startTime);
        hostoryPostInfo.setEndtime(endTime);
        hostoryPostInfo.setInterval(interval);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {

            @Override
            public void success(String json) {
                // onComplete fires before parsing. If ret is not 1 or the body fails to parse,
                // onFailure follows it.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws JSONException when ret is missing or not numeric. That
                    // exception is caught below and reported through onFailure.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The whole reply is mapped onto HostoryInfo, not just a data field, and
                        // the TypeToken supplies the target type.
                        HostoryInfo hostoryInfo = new Gson().fromJson(json, new TypeToken<HostoryInfo>() {
                        }.getType());
                        callback.onSuccess(hostoryInfo);
                    } else {
                        callback.onFailure("查询失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("JSONException:" + e.getMessage());
                }

            }

            @Override
            public void failure(String errorMsg) {
                // Transport failures use the same order as replies, onComplete then onFailure, so
                // callers see onComplete first on both paths.
                callback.onComplete();
                callback.onFailure(errorMsg);
            }
        }, "http://" + ConfigManager.getInstance().getDIp() + ":10080/api/history/datas", hostoryPostInfo);
    }
}
