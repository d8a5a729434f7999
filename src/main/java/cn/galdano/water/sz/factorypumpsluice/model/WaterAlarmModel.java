/*
 * Supplies the water-plant alarm list through WaterAlarmContract.Model. A GET goes to the
 * configured server root. On success onComplete fires, then five alarm entries built without
 * reading the response go to onSuccess. On failure the reason is shown as a toast after
 * onComplete.
 */
package cn.galdano.water.sz.factorypumpsluice.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.factorypumpsluice.contract.WaterAlarmContract;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterAlarmInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: model层
 */
public class WaterAlarmModel implements WaterAlarmContract.Model {

    @Override
    public void getWaterAlarmList(Callback<List<WaterAlarmInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String response) {
                callback.onComplete();
                List<WaterAlarmInfo> infos = new ArrayList<>();
                // Five entries with ids 0 to 4 are named 水厂0 to 水厂4. Every entry shares one cause
                // and one time string, so only id and name vary.
                for (int i = 0; i < 5; i++) {
                    WaterAlarmInfo info = new WaterAlarmInfo();
                    info.setId(i);
                    info.setName("水厂" + i);
                    info.setCause("洪水");
                    info.setTime("2019-6-1");
                    infos.add(info);
                }
                callback.onSuccess(infos);
            }

            @Override
            public void failure(String reason) {
                callback.onComplete();
                ToastUtils.showToast(reason);
            }
        }, url);
    }
}
