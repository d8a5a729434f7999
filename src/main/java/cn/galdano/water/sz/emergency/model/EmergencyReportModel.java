/*
 * Submits an emergency event report as a POST of form fields taken from an EmergencyInfo, plus the
 * stored user ID. The tag is sent as "action", and only tag "2" adds the event's ID. onComplete
 * runs first on any reply. A ret of 1 passes "msg" to onSuccess and other values pass it to
 * onFailure, while a network failure shows a toast.
 */
package cn.galdano.water.sz.emergency.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.EmergencyReportContract;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名 EmergencyReportModel
 * @描述 应急事件上报 model
 **/
public class EmergencyReportModel implements EmergencyReportContract.Model {

    /*post 模式*/
    @Override
    public void addEmergency(String tag, EmergencyInfo info, final Callback<String> callback) {
        // The reporting user's ID is read from preferences under "userid" and sent as is.
        String id = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        // Each value put below is prefixed with "", so a null getter result is sent as the text
        // "null" rather than left out.
        Map<String, String> map = new HashMap<>();
        /*action*/
        map.put("action", tag);
        /*事件ID*/
        if (tag.equals("2")) {
            // Reached only for tag "2", which sends firsteventid along with the content fields;
            // any other tag omits it. A null tag throws NullPointerException at the equals test.
            map.put("firsteventid", "" + info.getFirsteventid());
        }
        /*事件内容*/
        map.put("firsteventcontent", "" + info.getFirsteventcontent());
        /*来源*/
        map.put("firsteventsource", "" + info.getFirsteventsource());
        /*地点*/
        map.put("firsteventspot", "" + info.getFirsteventspot());
        /*时间*/
        map.put("firsteventtime", "" + info.getFirsteventtime());
        /*事件类型*/
        map.put("firsteventtype", "" + info.getFirsteventtype());
        /*影响污染物 : pollutant */
        map.put("pollutant", "" + info.getPollutant());
        /*描述*/
        map.put("firsteventdesc", "" + info.getFirsteventdesc());
        /*上报用户ID*/
        map.put("userid", id);

        // The endpoint is the same for every tag; only "action" and the optional firsteventid
        // differ.
        String url = ConfigManager.getInstance().getSzServer() + "/accident/add_firstevent";

        // No token is passed with this POST.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    // "msg" is required; without it the reply fails as a parse error even when ret
                    // is 1.
                    String msg = jsonObject.getString("msg");
                    if (1 == state) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, map);
    }

}
