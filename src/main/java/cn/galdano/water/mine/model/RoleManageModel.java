/*
 * Loads role entries with one GET that carries no parameters or token, parses the list at
 * data.data with Gson and hands a non-null result to onSuccess. onComplete comes first in both
 * handlers, and transport errors are shown as a toast.
 */
package cn.galdano.water.mine.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mine.contract.RoleManageContract;
import cn.galdano.water.mine.entity.Role;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleManageModel implements RoleManageContract.Model {
    @Override
    public void getAllRole(final Callback<List<Role>> callback) {

        String url = ConfigManager.getInstance().getSzServer() + "/device/get_all_devicefixorder";

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();
                try {
                    JSONObject jobj = new JSONObject(str);
                    int ret = jobj.getInt("ret");
                    if(ret == 1){
                        // The list has the same nesting as the group list,
                        // {"ret":1,"data":{"data":[...]}}; the array's JSON text goes to Gson.
                        String roles = jobj.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<Role> list = gson.fromJson(roles, new TypeToken<List<Role>>() {}.getType());
                        // A JSON null at data.data becomes the text "null", which Gson turns into
                        // null, so only onComplete has run.
                        if (list != null)
                            callback.onSuccess(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String e) {
                callback.onComplete();
                ToastUtils.showToast(e);
            }
        }, url);


    }
}
