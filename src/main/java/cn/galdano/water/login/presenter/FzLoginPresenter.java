/*
 * Logs in to the Fz server on its own, without the contract's model or view. The password is sent
 * as its MD5 hex digest, and a reply whose ret is 1 has its data parsed into an FzLoginResult. Its
 * user id and token are stored in the Fz preference store before the optional Callback hears
 * success. Other ret values and JSON errors reach Callback.fail, while a transport failure only
 * shows a toast.
 */
package cn.galdano.water.login.presenter;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.entity.FzLoginResult;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FzLoginPresenter {

    /**
     * May stay null; every use below checks it first, so a login without a listener still saves
     * the token.
     */
    private Callback callback;

    public void login(String username, String password) {
        //创建请求url
        String url = ConfigManager.getInstance().getFzServer() + "/auth/login/";

        //创建请求参数
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        // The hash is sent in place of the password, so a password of any length becomes 32
        // lowercase hex characters.
        params.put("password", md5(password));

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    //直接解析json
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String dataJson = jsonObject.getString("data");
                        FzLoginResult fzLoginResult = new Gson().fromJson(dataJson, new TypeToken<FzLoginResult>() {
                        }.getType());
                        // Saving happens before success is reported, so a listener that reads the
                        // store finds the new token.
                        save2SP(fzLoginResult);
                        if (callback != null) {
                            callback.success();
                        }
                    } else if (callback != null) {
                        // optString yields an empty string when the reply has no msg, so fail gets
                        // "" rather than an exception.
                        callback.fail(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        // A parse error passes null, so the listener must cope with a missing
                        // message.
                        callback.fail(null);
                    }
                }
            }

            @Override
            public void failure(String message) {
                ToastUtils.showToast(message);
            }
        }, url, params);
    }

    private void save2SP(FzLoginResult fzLoginResult) {
        // Appending "" turns the user id into its string form before it is stored.
        ConfigManager.getInstance().getFzSpUtils().putString2SP("userid", fzLoginResult.getUserid() + "");
        ConfigManager.getInstance().getFzSpUtils().putString2SP("token", fzLoginResult.getToken());
        LogUtils.debug("DEBUG", " TOKEN saved");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void success();

        void fail(String message);
    }

    private String md5(String source) {
        StringBuilder sb = null;
        try {
            //获取md5加密对象
            MessageDigest instance = MessageDigest.getInstance("MD5");
            //对字符串加密，返回字节数组
            byte[] digest = instance.digest(source.getBytes("UTF-8"));
            sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int i = b & 0xff;
                if (i < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {

        }
        return sb.toString();
    }
}
