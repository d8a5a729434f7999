/*
 * Logs in to the Sz server with the plain password. On a reply whose ret is 1, it copies the
 * returned user id and token into three preference stores so that screens reading any of them see
 * the same login. Server rejections, JSON errors and transport failures all reach the optional
 * Callback's fail.
 */
package cn.galdano.water.login.presenter;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.entity.LoginResult;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter {

    public static final String TAG = "LoginPresenter";

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void success();

        void fail(String msg);
    }

    /**
     * Unlike the Fz presenter, this method sends the password unhashed.
     */
    public void login_d( String username, String password) {
        //创建请求url
        String url = ConfigManager.getInstance().getSzServer() + "/auth/login/";

        //创建请求参数
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);

        //发起网络请求
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    //直接解析json
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String dataJson = jsonObject.getString("data");
                        LoginResult loginResult = new Gson().fromJson(dataJson, new TypeToken<LoginResult>(){}.getType());

                        // The listener is told of success before the six writes below, so anything
                        // it reads from the stores at once still holds the earlier values.
                        if (callback!=null)
                            callback.success();

                        // The values go to the DSpUtils store first, then to the Sz and Fz stores,
                        // each under the same two keys that the other presenters use.
                        ConfigManager.getInstance().getDSpUtils().putString2SP("userid",""+loginResult.getUserid());
                        ConfigManager.getInstance().getDSpUtils().putString2SP("token",loginResult.getToken());
                        // 登录的是 getSzServer()，主页面各功能也从 suzhou 的配置中读取用户 id 和 token
                        ConfigManager.getInstance().getSzSpUtils().putString2SP("userid",""+loginResult.getUserid());
                        ConfigManager.getInstance().getSzSpUtils().putString2SP("token",loginResult.getToken());
                        // 巡检、维修工单等页面从 fuzhou 的配置中读取用户 id 和 token
                        ConfigManager.getInstance().getFzSpUtils().putString2SP("userid",""+loginResult.getUserid());
                        ConfigManager.getInstance().getFzSpUtils().putString2SP("token",loginResult.getToken());
                    }else{
                        // getString throws when msg is absent, which lands in the catch below, so
                        // fail reports "parse json exception" instead.
                        String msg = jsonObject.getString("msg");
                        if (callback!=null)
                            callback.fail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback!=null)
                        callback.fail("parse json exception");
                }
            }

            @Override
            public void failure(String message) {
                // Transport errors pass their message straight to the listener rather than to a
                // toast.
                if (callback!=null)
                    callback.fail(message);
            }
        }, url, params);
    }
}
