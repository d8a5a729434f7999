package cn.galdano.water.fz.mvp.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fileManager.entity.PicVideoInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.contract.PicVideoContract;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pictures and videos of one item (system, the item it belongs to, file type); the whole
 * answer is parsed as PicVideoInfo.
 */
public class PicVideoModel implements PicVideoContract.Model {

    @Override
    public void getPicVideo(String systemId, String belongId, String type, final Callback<PicVideoInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/pic_video";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("SystemID", "" + systemId);
        params.put("BelongID", "" + belongId);
        params.put("TypeID", "" + type);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    if (new JSONObject(response).getInt("ret") == 1) {
                        callback.onSuccess(new Gson().fromJson(response, PicVideoInfo.class));
                    } else {
                        callback.onFailure("查询失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("JSONException:" + e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                callback.onComplete();
                callback.onFailure(message);
            }
        }, url, token, params);
    }
}
