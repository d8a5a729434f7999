/*
 * Fetches the monitoring-point list from the server and hands it to a Callback as MonitorPoint
 * objects. getMonitoLists builds a GET query from whichever filters are non-empty and sends it
 * through OkHttp, whose callback runs on the UI thread. It then unwraps a nested JSON envelope:
 * the outer object carries ret and msg, and its data field holds another data field with the
 * array. Each server response calls onComplete first, then onSuccess or onFailure; a transport
 * failure shows a toast instead.
 */
package cn.galdano.water.sz.river.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.factorypumpsluice.contract.WaterQualityContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 水质页面数据相关类
 */
public class WaterQualityModel implements WaterQualityContract.Model {
  private static final String TAG = "WaterQualityModel";
  /**
   * Set to a fresh empty list at the start of each server response, then replaced by the Gson
   * result when ret is 1.
   */
  private List<MonitorPoint> contacts;

  /**
   * 获取监测点台账列表
   *
   * @param monitorName
   * @param monitorCode
   * @param monitorTypeid
   * @param monitorStatus
   * @param isCollect
   * @param callback
   */
  @Override
  public void getMonitoLists(String monitorName,
                             String monitorCode,
                             String monitorTypeid,
                             String monitorStatus,
                             String isCollect,
                             final Callback<List<MonitorPoint>> callback) {
    String url = ConfigManager.getInstance().getSzServer() + "/monitor/get_all_monitor";
    Map<String, String> params = new HashMap<>();
    // limit is sent on every request. Each filter is added only when non-empty, so a null or empty
    // argument leaves that key out of the query instead of sending an empty value.
    params.put("limit", "0");
    if (!TextUtils.isEmpty(monitorName)) {
      params.put("monitorName", monitorName);
    }
    if (!TextUtils.isEmpty(monitorCode)) {
      params.put("monitorCode", monitorCode);
    }
    if (!TextUtils.isEmpty(monitorTypeid)) {
      params.put("monitorTypeid", monitorTypeid);
    }
    if (!TextUtils.isEmpty(monitorStatus)) {
      params.put("monitorStatus", monitorStatus);
    }
    if (!TextUtils.isEmpty(isCollect)) {
      // The query key here is is_collect, unlike the camel-case keys above.
      params.put("is_collect", isCollect);
    }

    OkHttp.instance().get(new HttpCallbackOnUiThread() {
      @Override
      public void success(String json) {
        // onComplete runs before parsing, so the loading state ends even when ret is not 1 or the
        // JSON is malformed. In those cases onFailure follows.
        callback.onComplete();
                contacts = new ArrayList<>();
                contacts.clear();
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("ret") == 1) {
                        // Two levels are unwrapped: the outer data is parsed as its own object,
                        // and the text of its inner data field is what Gson turns into the list.
                        JSONObject data = new JSONObject(obj.getString("data"));
                        String datas = data.getString("data");
                        Gson gson = new Gson();
                        contacts = gson.fromJson(datas, new TypeToken<List<MonitorPoint>>() {
                        }.getType());
                        callback.onSuccess(contacts);
                    } else {
                        // optString gives an empty string when msg is absent, so onFailure
                        // receives a non-null message here.
                        callback.onFailure(obj.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing ret or data key also throws JSONException and lands here,
                    // producing a fixed failure message.
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                // On a transport failure the message is shown directly and onFailure is not
                // called, so the caller sees only onComplete.
                ToastUtils.showToast(msg);
            }
        }, url, params);
    }
}
