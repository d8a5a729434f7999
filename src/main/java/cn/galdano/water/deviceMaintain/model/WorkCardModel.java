/*
 * Calls two work-card endpoints: UserWork/list for a list filtered by ID and optional status, and
 * receive/shou to accept one card by ID. Both send the stored token and ID through OkHttp GET with
 * a HttpCallbackOnUiThread, and call onComplete before reporting. Each successful list reply is
 * also kept in the datas field. Acceptance problems appear as toasts here and do not go through
 * the callback's onFailure.
 */
package cn.galdano.water.deviceMaintain.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.contract.WorkCardContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardNewInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkCardModel implements WorkCardContract.Model {
    /**
     * Holds the latest successfully parsed list response; a ret 1 reply replaces it, and any other
     * outcome leaves the previous value.
     */
    private WorkCardNewInfo datas;

    @Override
    public void getWorkCards(final String type,String ID, final Callback<WorkCardNewInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/UserWork/list";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("ID", ID);
        // type "0" means no status filter. For example, type "0" sends only ID, while type "2"
        // sends ID and Status=2. type must not be null, because equals is called on it.
        if(!type.equals("0")){
            params.put("Status", type);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // onComplete comes first, so the loader hides even if parsing throws.
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        Gson gson = new Gson();
                        // As in the single-card model, the whole body including ret maps onto
                        // WorkCardNewInfo.
                        datas = gson.fromJson(result, new TypeToken<WorkCardNewInfo>(){}.getType());
                        callback.onSuccess(datas);
                    }else{
                        LogUtils.debug("XJL","ret:"+ret);
                        // The failure text carries only the code, for example "ret:0".
                        callback.onFailure("ret:"+ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                callback.onFailure(msg);
            }
        }, url, token, params);
    }

    @Override
    public void acceptWorkCard(String ID, final Callback<String> callBack) {
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("ID", ID);
        String url= ConfigManager.getInstance().getFzServer()+"/device/receive/shou";

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug("XJL","recept："+result);
                // onComplete runs before parsing here too, so the loader hides on every network
                // outcome.
                callBack.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret= object.getInt("ret");
                    if(ret==1){
                        callBack.onSuccess(""+ret);
                    }else{
                        // A non-1 ret, a parse error or a transport failure shows a toast.
                        // onFailure is never called, so callers see only onComplete in those
                        // cases.
                        ToastUtils.showToast("ret:"+ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                callBack.onComplete();
                ToastUtils.showToast(msg);
            }
        },url, token, params);
    }
}
