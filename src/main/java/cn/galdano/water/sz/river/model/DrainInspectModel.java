/*
 * Loads one page of outfall inspection topics with a GET, filtered by water name, weather and
 * inspector name. getData sends page and limit with the filters. On ret 1 it records the total
 * from data.count before passing the decoded data.data list to onSuccess. getCount returns that
 * stored total.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.DrainInspectContract;
import cn.galdano.water.sz.river.entity.OutfallTopic;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DrainInspectModel implements DrainInspectContract.Model {
    /**
     * Starts at 0 and changes only when a reply with ret 1 carries data.count. It reflects the
     * last successful response, not the request in flight.
     */
    private int count;

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void getData(int page, int limit, String watername, String weather, String checkrealname, Callback<List<OutfallTopic>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_outfalltopic";
        Map<String, String> map = new HashMap<>();
        // page and limit go out as decimal text; page 2 with limit 10 sends "2" and "10".
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // Null filters become "", so all five keys are always sent. The card list models instead
        // leave empty filters out.
        map.put("watername", watername == null ? "" : watername);
        map.put("weather", weather == null ? "" : weather);
        map.put("checkrealname", checkrealname == null ? "" : checkrealname);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String res) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(res);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // count is stored before the list is decoded. If data.data is then
                        // missing, the new total is kept even though onFailure is called.
                        count = object.getJSONObject("data").getInt("count");
                        String array = object.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<OutfallTopic> datas = gson.fromJson(array, new TypeToken<List<OutfallTopic>>() {
                        }.getType());
                        // Because count was already assigned, a caller reading getCount inside
                        // onSuccess sees the total for this page's query.
                        callback.onSuccess(datas);
                    } else {
                        // Non-1 replies report only the code, such as "ret:0".
                        callback.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String errMsg) {
                callback.onComplete();
                ToastUtils.showToast(errMsg);
            }
        }, url, map);
    }
}
