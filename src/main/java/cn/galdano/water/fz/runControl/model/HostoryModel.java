/*
 * Sends a history query for a list of stations to the configured server and hands the JSON reply
 * to the caller's Callback as a HostoryInfo. The arguments are copied into a HostoryPostInfo
 * request body, which is posted to /api/history/datas on port 10080 of the host from
 * ConfigManager. On both HTTP success and HTTP failure, onComplete runs first and onSuccess or
 * onFailure follows it.
 */
package cn.galdano.water.fz.runControl.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.runControl.contract.HostoryContract;
import cn.galdano.water.fz.runControl.entity.HostoryInfo;
import cn.galdano.water.runControl.entity.HostoryPostInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HostoryModel implements HostoryContract.Model {

    @Override
    public void getHostoryData(List<String> bnms, String type, String starttime, String endtime, String interval, final Callback<HostoryInfo> callback) {

        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        // The body carries all five query values as given; nothing is checked here.
        HostoryPostInfo hostoryPostInfo = new HostoryPostInfo();
        hostoryPostInfo.setBnms(bnms);
        hostoryPostInfo.setType(type);
        hostoryPostInfo.setStarttime(starttime);
        hostoryPostInfo.setEndtime(endtime);
        hostoryPostInfo.setInterval(interval);

        OkHttp.instance()
                .post(new HttpCallbackOnUiThread() {
                          @Override
                          public void success(String response) {
                              callback.onComplete();
                              // The reply is parsed twice: once with org.json only to read ret,
                              // then with Gson into the typed object.
                              try {
                                  JSONObject jsonObject = new JSONObject(response);
                                  // If the body is not JSON or has no usable ret field, a
                                  // JSONException is thrown and handled by the catch below.
                                  int ret = jsonObject.getInt("ret");
                                  // Only ret == 1 reaches onSuccess; any other value reaches
                                  // onFailure after onComplete.
                                  if (ret == 1){
                                      Gson gson = new Gson();
                                      // The TypeToken gives Gson the full target type, and the
                                      // whole reply, ret included, is mapped onto HostoryInfo.
                                      HostoryInfo hostoryInfo = gson.fromJson(
                                              response,
                                              new TypeToken<HostoryInfo>(){}.getType());
                                      callback.onSuccess(hostoryInfo);
                                  } else {
                                      callback.onFailure("查询失败");
                                  }
                              } catch (JSONException e) {
                                  e.printStackTrace();
                                  // The caller receives the parser's message prefixed with
                                  // JSONException:, so this case can be told apart from a
                                  // server-side ret failure.
                                  callback.onFailure("JSONException:" + e.getMessage());
                              }

                          }

                          @Override
                          public void failure(String response) {
                              callback.onComplete();
                              callback.onFailure(response);
                          }
                      }, "http://" + ConfigManager.getInstance().getFzIp() + ":10080/api/history/datas",
                        hostoryPostInfo

                );
    }
}
