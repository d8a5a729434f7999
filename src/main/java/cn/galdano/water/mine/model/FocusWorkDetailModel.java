/*
 * Backs a patrol-cure detail view with three requests: loading the related order list, uploading
 * pictures and posting a completion report. Every reply is JSON whose ret field is 1 on success;
 * other values pass the server msg to onFailure. reportPic hands back the data.places string of
 * the upload reply, and report posts its cp argument as complete_pics. The picture upload goes
 * through OkHttp2, which also takes the file list, while the other two requests use OkHttp.
 */
package cn.galdano.water.mine.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mine.contract.FocusWorkDetailContract;
import cn.galdano.water.mine.entity.OrderInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusWorkDetailModel implements FocusWorkDetailContract.Model {

    //获取集合列表
    @Override
    public void getList(int id, final Callback<List<OrderInfo>> callback) {
        ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_patrol_cure";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        // The request map holds only strings, so the id goes out as text, e.g. 42 becomes "42".
        param.put("id",id+"");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String str) {

                callback.onComplete();
                try {
                    JSONObject jobj = new JSONObject(str);
                    int ret = jobj.getInt("ret");
                    if (ret == 1) {
                        // The list sits two levels down, as in {"ret":1,"data":{"data":[...]}};
                        // getString gives the inner array's JSON text, which Gson parses into
                        // OrderInfo objects.
                        String orderinfos = jobj.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<OrderInfo> list = gson.fromJson(orderinfos, new TypeToken<List<OrderInfo>>() {
                        }.getType());
                        callback.onSuccess(list);
                    } else {
                        String ms = jobj.getString("msg");
                        callback.onFailure(ms);
                    }
                } catch (Exception e) {
                    // Catching Exception also covers Gson syntax errors; either way the caller
                    // gets onFailure after the earlier onComplete.
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String e) {
                // On a transport error onFailure comes before onComplete, the reverse of the
                // success path, where onComplete is called first.
                callback.onFailure(e);
                callback.onComplete();
            }
        },url,token,param);
    }


    //保存上报数据
    @Override
    public void report(int id, String con, String cp, final Callback<String> callback) {

        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_patrol_cure_batch";
        ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        Map<String, String> param = new HashMap<>();
        // The key is ids but one id is sent, e.g. 42 as "42".
        param.put("ids", id + "");
        param.put("complete_remark", con);
        // progress is fixed at "4" on every report; FocusWorkModel.getOrder posts to the same
        // endpoint with a progress value the caller chooses.
        param.put("progress", "4");
        param.put("complete_pics", cp);

        // report only calls onSuccess or onFailure and never onComplete, and this post carries no
        // token argument, unlike getList.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    if (ret == 1) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String e) {
                callback.onFailure(e);
            }
        }, url, param);

    }

    //上报图片
    @Override
    public void reportPic(List<File> list, final Callback<String> callback) {

        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";
        Map<String, String> param = new HashMap<>();
        // Every upload carries pic_type order_handle next to the file list.
        param.put("pic_type", "order_handle");
        OkHttp2.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int ret = jsonObject.getInt("ret");
                    // A ret other than 1 produces onFailure after the earlier
                    // onComplete.
                    if (ret == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // places is handed over as the raw string, with no further parsing.
                        String places = data.getString("places");
                        callback.onSuccess(places);
                    } else {
                        // optString gives an empty string when msg is absent, so such a reply
                        // still reaches onFailure instead of the catch below.
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String e) {
                callback.onComplete();
                ToastUtils.showToast(e);
            }
        }, url, param, list);
    }
}
