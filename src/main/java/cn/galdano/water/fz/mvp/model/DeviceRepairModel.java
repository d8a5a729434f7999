/*
 * Answers getDeviceRepairOrders by posting a form with a fixed username and password to the
 * /auth/login/ path of the configured server. The result is reported through the given callback.
 */
package cn.galdano.water.fz.mvp.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.contract.DeviceRepairContract;
import cn.galdano.water.fz.mvp.entity.DeviceRepairOrder;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceRepairModel implements DeviceRepairContract.Model {

    @Override
    public void getDeviceRepairOrders(String userId, final Callback<List<DeviceRepairOrder>> callback) {
        ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        String url = ConfigManager.getInstance().getFzServer()+"/auth/login/";
        Map<String, String> map = new HashMap<>();
        map.put("username", "demo_user");
        map.put("password", "PASSWORD_PLACEHOLDER");

        // On both paths onComplete runs before the outcome. The success path always passes null,
        // so a caller receives no order list and has to cope with a null list.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String o) {
                callback.onComplete();
                callback.onSuccess(null);
            }

            @Override
            public void failure(String errorMsg) {
                callback.onComplete();
                callback.onFailure(errorMsg);
            }
        }, url, map);
    }
}
