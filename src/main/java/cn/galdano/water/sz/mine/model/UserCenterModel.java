/*
 * Loads the signed-in user's profile. It reads the token and user id saved in shared preferences,
 * requests /auth/get_user/ followed by that id, and converts the reply's data field into a User
 * with Gson. A network failure shows its message as a toast and calls only onComplete. A reply
 * goes to onSuccess only when ret is 1.
 */
package cn.galdano.water.sz.mine.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.mine.contract.UserCenterContract;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterModel implements UserCenterContract.Model {

    public static final String TAG = "UserCenterModel";


    @Override
    public void getUser(final Callback<User> callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String userid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        // The stored id is appended to the path unchanged; an id of 42 gives .../auth/get_user/42.
        String url = ConfigManager.getInstance().getSzServer() + "/auth/get_user/"  + userid;
        // No parameter map is passed, since the id travels in the path.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String message) {
                callback.onComplete();
                ToastUtils.showToast(message);
            }


            @Override
            public void success(String response) {
                // onComplete is called before parsing, whatever the reply contains.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        User user = gson.fromJson(data, new TypeToken<User>(){}.getType());
                        callback.onSuccess(user);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, url, token );
    }
}
