/*
 * Fetches citizen reports with a GET request and the stored citizen token, filtered by whichever
 * of title, nick name and mobile are non-empty. On ret 1, Gson maps the whole response body,
 * wrapper included, into one CitizenReportInfo, unlike LoginModel, which maps only its "data"
 * field. onComplete always fires before onSuccess or onFailure. A non-1 ret, a network error or a
 * JSONException ends in onFailure.
 */
package cn.galdano.water.fz.citizen.model;

import android.text.TextUtils;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.citizen.contract.QueryCitizenListContract;
import cn.galdano.water.fz.citizen.entity.CitizenReportInfo;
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

public class QueryCitizenListModel implements QueryCitizenListContract.Model {
    @Override
    public void queryCitizenList(String title, String nickName, String mobile, String YLatitude, final Callback<CitizenReportInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/message/getall/message";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token_citizen");
        Map<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so each filter is sent only when it has
        // text. For example, title "leak" with the nick name and mobile null gives {Title=leak},
        // and all three empty sends an empty map, with no filter.
        if (!TextUtils.isEmpty(title)) {
            params.put("Title", title);
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nick_name", nickName);
        }
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL", "queryCitizenList：" + response);
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The full response text is parsed here, not a nested field, so
                        // CitizenReportInfo has to match the whole response object.
                        CitizenReportInfo citizenDetailInfo = new Gson().fromJson(response, new TypeToken<CitizenReportInfo>() {
                        }.getType());
                        callback.onSuccess(citizenDetailInfo);
                    } else {
                        // The same fixed message goes out for every non-1 ret.
                        callback.onFailure("注册失败");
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
