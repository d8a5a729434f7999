/*
 * Looks up one report by id with a GET request and the stored citizen token. When ret is 1, Gson
 * maps the whole response into a DetailReportInfo. The callback order matches the other models:
 * onComplete first, then either onSuccess or onFailure. A non-1 ret, a network error or a JSON
 * parse error ends in failure.
 */
package cn.galdano.water.fz.citizen.model;

import android.text.TextUtils;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.citizen.contract.QueryDetailReoprtContract;
import cn.galdano.water.fz.citizen.entity.DetailReportInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryDetailReportModel implements QueryDetailReoprtContract.Model {
    @Override
    public void queryCitizenDetail(String id, final Callback<DetailReportInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/message/citizen/first";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token_citizen");
        Map<String, String> params = new HashMap<>();
        // A null or empty id adds no "ID" key, so the request then goes out with an empty
        // parameter map rather than failing locally.
        if (!TextUtils.isEmpty(id)) {
            params.put("ID", id);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL", "QueryDetailReportModel：" + response);
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The entire response body, not just a data field, is mapped into
                        // DetailReportInfo.
                        DetailReportInfo detailReportInfo = new Gson().fromJson(response, new TypeToken<DetailReportInfo>() {
                        }.getType());
                        callback.onSuccess(detailReportInfo);
                    } else {
                        // Any ret other than 1 gives the same fixed message.
                        callback.onFailure("查询失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("JSONException:" + e.getMessage());
                }
            }

            @Override
            public void failure(String err) {
                callback.onComplete();
                callback.onFailure(err);
            }
        }, url, token,params);
    }
}
