/*
 * Wraps the Sz server's river-patrol endpoints: listing rivers, reading a user's patrol records,
 * starting a patrol record, filing a problem report, uploading its pictures and reading the
 * current user. The server base, token and user id come from stored preferences through
 * ConfigManager. Each reply arrives on an HttpCallbackOnUiThread and is checked for ret == 1, and
 * its payload is unpacked with org.json and then Gson before it reaches the Callback. getAllRiver,
 * getPatrolInfo and addPatrolInfo show every failure as a toast. report and reportPic pass every
 * failure to onFailure. getUserInfo sends server and parse errors to onFailure but toasts
 * transport failures.
 */
package cn.galdano.water.mobilepatrol.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.RiverAdminPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverReport;
import cn.galdano.water.mobilepatrol.entity.RiverInfo;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RiverAdminPatrolModel implements RiverAdminPatrolContract.Model {

    public static final String TAG = "RiverAdminPatrolModel";

    @Override
    public void getAllRiver(final Callback<List<RiverInfo>> callback) {
        // The token here is read from the Sz preference store, the store used by every method in
        // this class except getUserInfo.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The river list sits two levels deep, under data.data; the inner value is
                        // read as text and Gson turns it into RiverInfo objects.
                        JSONObject data = jsonObject.getJSONObject("data");
                        String json = data.getString("data");
                        Gson gson = new Gson();
                        List<RiverInfo> list = gson.fromJson(json, new TypeToken<List<RiverInfo>>() {
                        }.getType());
                        callback.onSuccess(list);
                    } else {
                        // With a ret other than 1 the server's msg is shown as a toast and
                        // onSuccess is not called, so the caller only sees onComplete.
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, token);
    }

    @Override
    public void getPatrolInfo(int status, final Callback<List<PatrolRiverInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/river_sir/get_all_patrol_river";
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String, String> params = new HashMap<>();
        // The user id read from preferences is sent as-is, and status is turned into text, so
        // status 1 is sent as "1".
        params.put("user_id", userId);
        params.put("status", status + "");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // As with the river list, the records are under data.data and are parsed
                        // into PatrolRiverInfo objects.
                        JSONObject data = jsonObject.getJSONObject("data");
                        String json = data.getString("data");
                        Gson gson = new Gson();
                        List<PatrolRiverInfo> list = gson.fromJson(json, new TypeToken<List<PatrolRiverInfo>>() {
                        }.getType());
                        callback.onSuccess(list);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, params);
    }

    @Override
    public void addPatrolInfo(int waterId, int status, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/river_sir/add_patrol_river";
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // waterId and status become text with + "", so water 15 and status 1 are sent as "15" and
        // "1".
        params.put("water_id", waterId + "");
        params.put("status", status + "");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The data field is read as text and handed to onSuccess as the new
                        // record's id.
                        String id = jsonObject.getString("data");
                        callback.onSuccess(id);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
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
    public void report(PatrolRiverReport patrolRiver, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/river_sir/problem_manage/postsave/";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String, String> params = new HashMap<>();
        // Numeric fields are converted with + "", so a longitude of 113.5 is sent as "113.5"; the
        // string fields go in unchanged.
        params.put("p_river_id", patrolRiver.getP_river_id() + "");
        params.put("longitude", patrolRiver.getLongitude() + "");
        params.put("latitude", patrolRiver.getLatitude() + "");
        params.put("title", patrolRiver.getTitle());
        params.put("river_sir", patrolRiver.getRiver_sir());
        params.put("phone", patrolRiver.getPhone());
        params.put("water_id", patrolRiver.getWater_id() + "");
        params.put("problem_type", patrolRiver.getProblem_type() + "");
        params.put("create_time", patrolRiver.getCreate_time());
        params.put("status", patrolRiver.getStatus() + "");
        params.put("remark", patrolRiver.getRemark());
        // pics is sent as the single string held by the report object.
        params.put("pics", patrolRiver.getPics());

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String msg = jsonObject.getString("msg");
                        // Both branches hand the server's msg to the callback, and ret alone
                        // decides whether it goes to onSuccess or onFailure.
                        callback.onSuccess(msg);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON, or that lacks ret or msg, is reported with the
                    // fixed text parse json error.
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String msg) {
                // This path calls onFailure before onComplete, the reverse of the order used on
                // the success path and in the other methods.
                callback.onFailure(msg);
                callback.onComplete();
            }
        }, url, token, params);
    }

    @Override
    public void getUserInfo(final Callback<User> callback) {
        // Token and user id are read from the store returned by getDSpUtils, unlike the other
        // methods, which use getSzSpUtils.
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        String userId = ConfigManager.getInstance().getDSpUtils().getStringFromSP("userid");

        // The user id is placed in the path, so id 42 gives the base plus /auth/get_user/42.
        String url = ConfigManager.getInstance().getSzServer() + "/auth/get_user/" + userId;

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String json = jsonObject.getString("data");
                        Gson gson = new Gson();
                        User user = gson.fromJson(json, new TypeToken<User>() {
                        }.getType());
                        callback.onSuccess(user);
                    } else {
                        // optString yields an empty string when msg is absent, so a reply without
                        // msg still reaches onFailure instead of throwing.
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, token);
    }

    @Override
    public void reportPic(List<String> imgList, final Callback<List<String>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";

        // Each path in imgList becomes a File in the same order; an empty imgList gives an empty
        // file list.
        List<File> picFiles = new ArrayList<>();
        for (String img : imgList) {
            picFiles.add(new File(img));
        }

        Map<String, String> params = new HashMap<>();
        // Every upload from this method carries the fixed pic_type river_patrol.
        params.put("pic_type", "river_patrol");

        // The upload goes through OkHttp2 with the form params and the file list, and no token is
        // passed to this call.
        OkHttp2.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        JSONObject data = object.getJSONObject("data");
                        // data.places holds the uploaded pictures' server paths as a list, read as
                        // text and parsed by Gson into strings.
                        String places = data.getString("places");
                        Gson gson = new Gson();
                        List<String> pathList = gson.fromJson(places, new TypeToken<List<String>>() {
                        }.getType());
                        callback.onSuccess(pathList);
                    } else {
                        callback.onFailure(object.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                callback.onFailure(msg);
            }
        }, url, params, picFiles);
    }
}
