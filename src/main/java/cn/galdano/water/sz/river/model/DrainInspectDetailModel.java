/*
 * Backs the outfall inspection detail screen with four server calls. They list the outfalls for a
 * water body, load one topic's PKRXCResult by topic id, upload photos, and save a topic together
 * with its answers. getTable and getAllDataByTopicid unwrap the ret/data envelope and decode it
 * with Gson, and postPic returns stored picture paths from data.places. addOrUpdate first stamps
 * each answer with its outfall id and the topic id, then serialises topic and answers with the
 * Json helper and posts both as form fields. Every handler calls onComplete before onSuccess or
 * onFailure, and transport errors only raise a toast.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.DrainInspectDetailContract;
import cn.galdano.water.sz.river.entity.Outfall;
import cn.galdano.water.sz.river.entity.OutfallAnswer;
import cn.galdano.water.sz.river.entity.OutfallTopic;
import cn.galdano.water.sz.river.entity.PKRXCResult;
import cn.galdano.water.util.Json;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrainInspectDetailModel implements DrainInspectDetailContract.Model {
    /**
     * Log tag for the debug dumps of the serialised topic and answer payloads.
     */
    private static final String TAG = "DrainInspectDetailModel";

    @Override
    public void getTable(String waterName, Callback<List<Outfall>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_outfall_order";
        HashMap<String, String> map = new HashMap<String, String>();
        // Water body name is the only query parameter of this listing.
        map.put("watername", waterName);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String res) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(res);
                    int ret = object.getInt("ret");
                    // On ret 1, data must be an object whose own data member is the outfall array.
                    // Any other shape throws and becomes "parse json exception".
                    if (ret == 1) {
                        JSONObject data = object.getJSONObject("data");
                        String array = data.getString("data");
                        Gson gson = new Gson();
                        List<Outfall> datas = gson.fromJson(array, new TypeToken<List<Outfall>>() {
                        }.getType());
                        callback.onSuccess(datas);
                    } else {
                        // The failure text carries only the numeric code, such as "ret:0", not the
                        // server's message.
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

    @Override
    public void addOrUpdate(OutfallTopic topic, List<OutfallAnswer> answers, List<Outfall> outfalls, Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_outfallanswer";
        // Answers pair with outfalls by position: answer j belongs to outfall j. answers needs at
        // least outfalls.size() entries or get(j) throws IndexOutOfBoundsException, and any extra
        // answers keep whatever ids they already had.
        for (int j = 0; j < outfalls.size(); j++) {
            // This mutates the caller's OutfallAnswer objects in place, so the ids stay set on
            // them after the call.
            answers.get(j).setOutfallid(outfalls.get(j).getId());
            answers.get(j).setTopicid(topic.getId());
        }
        String topicstr, answerstr;
        try {
            // Json.toJson can throw IllegalAccessException or JSONException, which is why the
            // whole request is built inside this try.
            topicstr = Json.toJson(topic);
            //自己进行拼接
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            // Each answer is serialised and followed by a comma, then the last comma is cut and
            // the bracket closed. Two answers a and b build "[a,b," and end as "[a,b]". No answers
            // give "[" plus "]", which is "[]".
            for (OutfallAnswer answer : answers) {
                builder.append(Json.toJson(answer)).append(",");
            }
            // drop the trailing comma, if any
            answerstr = (answers.isEmpty() ? builder.toString() : builder.substring(0, builder.length() - 1)) + "]";

            LogUtils.debug(TAG, "topicstr:" + topicstr);
            LogUtils.debug(TAG, "answerstr:" + answerstr);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("topicstr", topicstr);
            // Both payloads go as JSON text inside ordinary form fields, not as a JSON request
            // body.
            map.put("answerstr", answerstr);

            OkHttp.instance().post(new HttpCallbackOnUiThread() {
                @Override
                public void success(String res) {
                    callback.onComplete();
                    try {
                        JSONObject object = new JSONObject(res);
                        int ret = object.getInt("ret");
                        // msg is read before ret is tested, so a reply without msg fails as a
                        // parse error even when ret is 1.
                        String msg = object.getString("msg");
                        if (ret == 1) {
                            callback.onSuccess(msg);
                        } else {
                            // On a non-1 ret, the server's msg is passed on as the failure text.
                            callback.onFailure(msg);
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

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getAllDataByTopicid(int id, Callback<PKRXCResult> callback) {
        // The int topic id is appended straight to the path, so no encoding is involved.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_outfalltopic/" + id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String res) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(res);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // The data member's JSON text is decoded with Gson directly into one
                        // PKRXCResult.
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        PKRXCResult result = gson.fromJson(data, new TypeToken<PKRXCResult>() {
                        }.getType());
                        callback.onSuccess(result);
                    } else {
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
        }, url);
    }

    @Override
    public void postPic(List<File> files, Callback<List<String>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";
        HashMap<String, String> map = new HashMap<String, String>();
        // Uses the same upload path as the cleaning report and differs only in the pic_type value.
        map.put("pic_type", "outfall_message");


        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String res) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(res);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // data must be an object holding a places array of strings. A non-1 ret
                        // reports just the code, for example "ret:2".
                        JSONObject dataObj = object.getJSONObject("data");
                        String array = dataObj.getString("places");
                        Gson gson = new Gson();
                        List<String> datas = gson.fromJson(array, new TypeToken<List<String>>() {
                        }.getType());
                        callback.onSuccess(datas);
                    } else {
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
        }, url, map, files);


    }
}
