/*
 * Fetches and deletes home-screen data over HTTP and turns each JSON response into the types the
 * presenter expects. Each method reads the token from shared preferences, builds its request, and
 * gives OkHttp a HttpCallbackOnUiThread. That handler calls onComplete first and then reports
 * according to the response's "ret" field. The two list calls flatten their nested server entities
 * into CurrentCardInfo, tagging work cards with type 2 and patrol entries with type 1. The result
 * is stored in the shared infos field before it is passed on.
 */
package cn.galdano.water.fz.home.model;

import android.text.TextUtils;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.home.contract.HomeContract;
import cn.galdano.water.fz.home.entity.CurrentCardInfo;
import cn.galdano.water.fz.home.entity.PatrolCollectInfo;
import cn.galdano.water.fz.home.entity.WorkCardCollectInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.runControl.entity.HostoryInfo;
import cn.galdano.water.runControl.entity.HostoryPostInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeModel implements HomeContract.Model {

    /**
     * Holds the latest list built by getWorkCards or getList. Each successful response assigns a
     * new ArrayList, so a list already given to a callback is not changed by a later call.
     */
    private List<CurrentCardInfo> infos;

    @Override
    public void getHomeData(final List<String> bnms, final String username, final String starttime, final String endtime, final String interval, final Callback<HostoryInfo> callback) {
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        HostoryPostInfo postInfo = new HostoryPostInfo();
        postInfo.setBnms(bnms);
        // Type is fixed to "all"; the caller supplies bnms, the time range and the interval.
        postInfo.setType("all");
        postInfo.setStarttime(starttime);
        postInfo.setEndtime(endtime);
        postInfo.setInterval(interval);
        // Unlike the other calls, this posts the HostoryPostInfo body to getFzIp on port 10080
        // rather than to getFzServer, and hands OkHttp no token argument.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {

                // onComplete runs before the body is parsed. Only ret == 1 leads to onSuccess. Any
                // other ret ends after onComplete alone; a malformed body also reaches onFailure.
                callback.onComplete();
                try {
                    JSONObject obj = new JSONObject(result);
                    // getInt throws JSONException when "ret" is missing or not numeric. The
                    // exception is caught below and passed to onFailure.
                    int ret = obj.getInt("ret");
                    if (ret == 1) {
                        Gson gson = new Gson();
                        // ret is read through JSONObject because that one field decides whether
                        // parsing happens; Gson then maps the whole body onto HostoryInfo.
                        HostoryInfo hostoryInfo = gson.fromJson(result, new TypeToken<HostoryInfo>() {
                        }.getType());
                        callback.onSuccess(hostoryInfo);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String result) {
                // A transport failure reaches the callback as onComplete followed by onFailure
                // with the failure text.
                callback.onComplete();
                callback.onFailure(result);


            }
        }, "http://" + ConfigManager.getInstance().getFzIp() + ":10080/api/history/datas", postInfo);
    }
    @Override
    public void getWorkCards(String userId, Callback<List<CurrentCardInfo>> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/repair_collection/list";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<String, String>();
        // The user id goes under the key "ID", together with a fixed "limit" of 10.
        map.put("ID", userId);
        map.put("limit", "10");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject obj = new JSONObject(result);
                    int ret = obj.getInt("ret");
                    if (ret == 1) {
                        // The body is nested: info.getData().getData() is the list of work-card
                        // entries, and each entry is copied field by field into a new
                        // CurrentCardInfo.
                        WorkCardCollectInfo info = new Gson().fromJson(result, new TypeToken<WorkCardCollectInfo>() {
                        }.getType());
                        infos = new ArrayList<>();
                        for (int i = 0; i < info.getData().getData().size(); i++){
                            CurrentCardInfo currentCardInfo = new  CurrentCardInfo();
                            // Concatenating with an empty string converts the numeric ID to its
                            // String form, as CurrentCardInfo stores ids as text.
                            currentCardInfo.setId(""+info.getData().getData().get(i).getID());
                            currentCardInfo.setName(info.getData().getData().get(i).getName());
                           currentCardInfo.setCollect(info.getData().getData().get(i).getCollect());
                            // Time stays unset when the service date is null or empty. Otherwise
                            // only its first ten characters are kept, so a non-empty value needs
                            // at least ten characters or substring throws
                            // StringIndexOutOfBoundsException, which the JSONException catch does
                            // not handle.
                            if (!TextUtils.isEmpty(info.getData().getData().get(i).getServiceDate())){
                                currentCardInfo.setTime(info.getData().getData().get(i).getServiceDate().substring(0,10));
                            }
                            // Type 2 marks a work card; getList uses 1 for patrol entries, so the
                            // two sources stay distinguishable in CurrentCardInfo.
                            currentCardInfo.setType(2);
                            infos.add(currentCardInfo);
                        }
                        callback.onSuccess(infos);
                    } else {
                        // Any ret other than 1 is only logged, so the caller sees onComplete with
                        // neither onSuccess nor onFailure.
                        LogUtils.debug("XJL", "ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }

            }

            @Override
            public void failure(String result) {
                // Transport failure: onComplete then onFailure, as in getHomeData.
                callback.onComplete();
                callback.onFailure(result);

            }
        }, url, token, map);
    }
    @Override
    public void getList(String type, String userId, String date, Callback<List<CurrentCardInfo>> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol_collection/list";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<String, String>();
        // user_id is added only when non-empty, so an empty or null id sends the request with an
        // empty parameter map.
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject obj = new JSONObject(result);
                    int ret = obj.getInt("ret");
                    if (ret == 1) {
                        // Patrol entries map id, work_name, collect and create_time onto
                        // CurrentCardInfo. The time gets the same ten-character cut and the same
                        // length precondition as the work-card path.
                        PatrolCollectInfo info = new Gson().fromJson(result, new TypeToken<PatrolCollectInfo>() {
                        }.getType());
                        infos = new ArrayList<>();
                        for (int i = 0; i < info.getData().getData().size(); i++){
                            CurrentCardInfo currentCardInfo = new  CurrentCardInfo();
                            currentCardInfo.setId(""+info.getData().getData().get(i).getId());
                            currentCardInfo.setName(info.getData().getData().get(i).getWork_name());
                            currentCardInfo.setCollect(info.getData().getData().get(i).getCollect());
                            if (!TextUtils.isEmpty(info.getData().getData().get(i).getCreate_time())){
                               currentCardInfo.setTime(info.getData().getData().get(i).getCreate_time().substring(0,10));
                            }
                            currentCardInfo.setType(1);

                            infos.add(currentCardInfo);
                        }

                        // onSuccess receives the list stored in infos, tagged type 1.
                        callback.onSuccess(infos);

                    }
                } catch (JSONException e) {
                    // A malformed body is only printed here; unlike the other methods, the
                    // callback gets onComplete but no onFailure.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {
                callback.onComplete();
                // Transport failures are shown as a toast directly. The callback receives only
                // onComplete, so callback.onFailure is never called from getList.
                ToastUtils.showToast(result);
            }
        }, url, token, map);
    }
    @Override
    public void  deleteWorkCardCellect(String id,Callback<String> callback){
        // The id goes in the parameter map of a doDelete request to the "/del/" path. It is added
        // only when non-empty, so an empty id sends no id at all.
        String url = ConfigManager.getInstance().getFzServer() + "/device/repair_collection/del/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        OkHttp.instance().doDelete(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject obj = new JSONObject(result);
                    int ret = obj.getInt("ret");
                    if (ret == 1) {
                       // A ret of 1 becomes onSuccess with the string "1". Any other ret yields
                       // onFailure with a fixed failure message, so unlike the list calls a
                       // server-side rejection does reach the presenter.
                       callback.onSuccess(""+ret);
                    } else {
                        callback.onFailure("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String result) {
                callback.onComplete();
                // Transport failure is shown as a toast here, and the callback receives only
                // onComplete.
                ToastUtils.showToast(result);
            }
        }, url, token, map);
    }
    @Override
    public void deletePatrolCellect(String id, Callback<String> callback) {
        // Same flow as deleteWorkCardCellect, with the same id handling and ret check, against the
        // patrol-collection delete path.
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol_collection/del/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        OkHttp.instance().doDelete(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject obj = new JSONObject(result);
                    int ret = obj.getInt("ret");
                    if (ret == 1) {
                        callback.onSuccess(""+ret);
                    } else {
                        callback.onFailure("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String result) {
                callback.onComplete();
                ToastUtils.showToast(result);
            }
        }, url, token, map);
    }
}
