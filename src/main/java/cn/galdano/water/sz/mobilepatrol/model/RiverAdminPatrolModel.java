/*
 * Wraps the river-patrol server calls behind the model contract: each method builds its URL from
 * the server base in ConfigManager, collects string parameters and sends a GET or POST through
 * OkHttp, or through OkHttp2 for the picture upload. All methods except reportPic also read the
 * stored token, and some read the stored user id. Every response is a JSON object whose integer
 * "ret" is 1 on success, with the payload under "data" or text under "msg". Each method calls
 * onComplete once, on both a response and a transport failure. The class keeps no state between
 * calls.
 */
package cn.galdano.water.sz.mobilepatrol.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.sz.mobilepatrol.contract.RiverAdminPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverReport;
import cn.galdano.water.mobilepatrol.entity.RiverInfo;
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
    public void getAllRiver(Callback<List<RiverInfo>> callBack) {
        // Sends only the token and no parameters; on success the river list comes as a string
        // under data.data, which Gson turns into RiverInfo objects.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // onComplete comes before any parsing, so it fires even when the body cannot be
                // read.
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String dataStr = jsonObject.getJSONObject("data").getString("data");

                        List<RiverInfo> data = new Gson().fromJson(dataStr, new TypeToken<List<RiverInfo>>() {
                        }.getType());

                        callBack.onSuccess(data);

                    } else {
                        // When ret is not 1, or parsing throws, only a toast is shown: the
                        // callback gets onComplete but neither onSuccess nor onFailure.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String errMsg) {
                // A transport failure also ends in a toast without onFailure.
                callBack.onComplete();
                ToastUtils.showToast(errMsg);
            }
        }, url,  token);
    }

    @Override
    public void getPatrolInfo(int status, Callback<List<PatrolRiverInfo>> callBack) {
        String url = ConfigManager.getInstance().getSzServer() + "/river_sir/get_all_patrol_river";
        String sirUid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        param.put("user_id", sirUid);
        // Status goes as decimal text, so 2 becomes "2"; the user id comes from the stored
        // "userid" value.
        param.put("status", status + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String dataStr = jsonObject.getJSONObject("data").getString("data");
                        List<PatrolRiverInfo> data = new Gson().fromJson(dataStr, new TypeToken<List<PatrolRiverInfo>>() {
                        }.getType());
                        callBack.onSuccess(data);

                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String errMsg) {
                callBack.onComplete();
                ToastUtils.showToast(errMsg);
            }
        }, url, token, param);
    }

    @Override
    public void addPatrolInfo(final int water_id, final int status, Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/river_sir/add_patrol_river";
        String sirUid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        param.put("user_id", sirUid);
        param.put("water_id", water_id + "");
        param.put("status", status + "");
        // Posts the user id, water_id and status as text; error handling matches getAllRiver,
        // toast only.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The data value is read with getString and handed to onSuccess without
                        // further parsing.
                        String dataStr = jsonObject.getString("data");
                        callback.onSuccess(dataStr);

                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String errMsg) {
                callback.onComplete();
                ToastUtils.showToast(errMsg);
            }
        }, url, token, param);
    }

    @Override
    public void report(PatrolRiverReport reportInfo, Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/river_sir/problem_manage/postsave/";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        // Each value is joined with an empty string, so numbers become their decimal text and a
        // null getter result is sent as the text "null"; a null title gives title=null.
        param.put("p_river_id", "" + reportInfo.getP_river_id());
        param.put("longitude", "" + reportInfo.getLongitude());
        param.put("latitude", "" + reportInfo.getLatitude());
        param.put("title", "" + reportInfo.getTitle());
        param.put("river_sir", "" + reportInfo.getRiver_sir());
        param.put("phone", "" + reportInfo.getPhone());
        param.put("water_id", "" + reportInfo.getWater_id());
        param.put("problem_type", "" + reportInfo.getProblem_type());
        param.put("create_time", "" + reportInfo.getCreate_time());
        param.put("status", "" + reportInfo.getStatus());
        param.put("remark", reportInfo.getRemark() + "");
        param.put("pics", "" + reportInfo.getPics());
        OkHttp.instance().post(new HttpCallbackOnUiThread() {

            @Override
            public void failure(String errMsg) {
                // Unlike most handlers here, a transport failure reaches onFailure, and it does so
                // before onComplete, while the success path calls onComplete first.
                callback.onFailure(errMsg);
                callback.onComplete();
            }

            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String msg = jsonObject.getString("msg");
                        callback.onSuccess(msg);

                    } else {
                        // A ret other than 1 passes the server's msg to onFailure instead of a
                        // toast; if msg is absent, getString throws and the catch reports "parse
                        // json error".
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }
        }, url, token, param);
    }

    @Override
    public void getUserInfo(Callback<User> callBack) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String user_id = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        // The user id is appended to the path, so a stored id of "15" requests …/auth/get_user/15.
        String url = ConfigManager.getInstance().getSzServer() + "/auth/get_user/" + user_id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // When ret is not 1, the server's msg reaches onFailure. A parse error
                    // reaches onFailure too.
                    if (ret == 1) {
                        // The data value is read as a string and then deserialized by Gson into a
                        // single User.
                        String dataStr = jsonObject.getString("data");
                        User user = new Gson().fromJson(dataStr, new TypeToken<User>() {
                        }.getType());
                        callBack.onSuccess(user);
                    } else {
                        callBack.onFailure(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errMsg) {
                // Here a transport failure only shows a toast, while server and parse errors go to
                // onFailure.
                callBack.onComplete();
                ToastUtils.showToast(errMsg);
            }
        }, url, token);
    }

    @Override
    public void reportPic(List<String> images,  Callback<List<String>> callback) {
        // Uploads local image files through OkHttp2 with a fixed pic_type and no token parameter.
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";
        List<File> files = new ArrayList<>();
        // Each path string becomes a File as is; an empty images list gives an empty file list,
        // and the request is still sent.
        for (String image : images) {
            files.add(new File(image));
        }
        Map<String, String> param = new HashMap<>();
        param.put("pic_type", "river_patrol");
        OkHttp2.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String errMsg) {
                // Both outcomes go through the callback: transport failure gives onComplete then
                // onFailure, the same order as the success path.
                callback.onComplete();
                callback.onFailure(errMsg);
            }

            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The data.places value is read as a string and parsed as a list of names,
                        // kept in the order of the JSON array.
                        String places = jsonObject.getJSONObject("data").getString("places");
                        List<String> picNames = new Gson().fromJson(places, new TypeToken<List<String>>() {
                        }.getType());
                        callback.onSuccess(picNames);
                    } else {
                        // optString yields an empty string when msg is absent, so a server error
                        // never falls into the catch.
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }
        },url, param, files);
    }

    @Override
    public void closePatrol(int id, int status, Callback<String> callback) {
        // Posts to the same endpoint as addPatrolInfo, but sends the patrol record id and new
        // status in place of user_id and water_id.
        String url = ConfigManager.getInstance().getSzServer() + "/river_sir/add_patrol_river";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        param.put("id", id + "");
        param.put("status", status + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {

            @Override
            public void failure(String errMsg) {
                callback.onComplete();
                ToastUtils.showToast(errMsg);
            }

            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // As in addPatrolInfo, the raw data string goes to onSuccess.
                        String dataStr = jsonObject.getString("data");
                        callback.onSuccess(dataStr);

                    } else {
                        // Server errors and parse errors only show a toast, so the callback
                        // receives onComplete alone.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            }

        }, url, token,param);
    }
}
