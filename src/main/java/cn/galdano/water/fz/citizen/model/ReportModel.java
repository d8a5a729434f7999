/*
 * Builds a report submission from a ReportInfo and posts it to the message save endpoint with the
 * stored citizen token. Title, description, user id and both coordinates are always sent, while
 * each picture URL goes in only when it has text. The handler calls onComplete, then reads "ret":
 * 1 gives onSuccess with "1", and anything else, a network error or a JSONException gives
 * onFailure.
 */
package cn.galdano.water.fz.citizen.model;

import android.text.TextUtils;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.citizen.contract.ReportContract;
import cn.galdano.water.fz.citizen.entity.ReportInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportModel implements ReportContract.Model {
    @Override
    public void report(ReportInfo reportInfo, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/message/message/postsave/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token_citizen");
        Map<String, String> params = new HashMap<>();
        LogUtils.debug("XJL", reportInfo.getTitle() + "  " + reportInfo.getDescription() + "  " + reportInfo.getPicUrl1() + " " + reportInfo.getUserID());
        // Title and description go in without a check. ReportInfo starts both as "", so they are
        // sent as empty text unless a setter has changed them.
        params.put("Title", reportInfo.getTitle());
        params.put("Description", reportInfo.getDescription());
        // Each picture is checked on its own and the keys keep their slot numbers. For example,
        // with only PicUrl1 and PicUrl3 set, the request has PicUrl1 and PicUrl3 and no PicUrl2 or
        // PicUrl4.
        if (!TextUtils.isEmpty(reportInfo.getPicUrl1())) {
            params.put("PicUrl1", reportInfo.getPicUrl1());
        }
        if (!TextUtils.isEmpty(reportInfo.getPicUrl2())) {
            params.put("PicUrl2", reportInfo.getPicUrl2());
        }
        if (!TextUtils.isEmpty(reportInfo.getPicUrl3())) {
            params.put("PicUrl3", reportInfo.getPicUrl3());
        }
        if (!TextUtils.isEmpty(reportInfo.getPicUrl4())) {
            params.put("PicUrl4", reportInfo.getPicUrl4());
        }
        params.put("UserID", reportInfo.getUserID());
        // Appending "" to a double uses Double.toString, so an unset coordinate becomes "0.0",
        // 119.3 becomes "119.3", and a value below 0.001 such as 0.0001 becomes "1.0E-4".
        params.put("XCoor", reportInfo.getXCoor()+"");
        params.put("YCoor", reportInfo.getYCoor()+"");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // Unlike the other models, this handler logs no response and goes straight to
                // onComplete.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        callback.onSuccess(ret+"");
                    } else {
                        // Every non-1 ret gets the same fixed message, and the server's reason is
                        // dropped.
                        callback.onFailure("上报失败");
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
