/*
 * Supplies time-range history lists for water plants and pump stations through
 * HistoryContract.Model. Each method sends a GET to the configured server root. On success it
 * returns five generated records whose contents depend only on the loop index 0 to 4, and it never
 * reads the reply body. Failures end with onComplete and a toast.
 */
package cn.galdano.water.sz.factorypumpsluice.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.factorypumpsluice.contract.HistoryContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 历史记录model层代码
 */
public class HistoryModel implements HistoryContract.Model {

    @Override
    public void getWaterByTime(int id, String start, String end, Callback<List<WaterInfo>> callback) {
        // The URL is the configured server root plus a slash.
        String url = ConfigManager.getInstance().getSzServer() + "/";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String response) {
                // Completion is signalled before the list is built, so onComplete always precedes
                // onSuccess.
                callback.onComplete();
                // Unlike DetailModel there is no empty-body check, so any successful reply, even
                // an empty one, yields the full list.
                List<WaterInfo> datas = new ArrayList<>();
                // Index i runs from 0 to 4 and feeds several fields. For i = 3 the record gets id
                // 3, name 水厂3, water level 3.0 and monitor interval "3min".
                for (int i = 0; i < 5; i++) {
                    WaterInfo info = new WaterInfo();
                    info.setId(i);
                    info.setName("水厂" + i);
                    info.setLever_water(i);
                    info.setRange("0.1-1.0");
                    info.setThreshold_value("0.8");
                    info.setTime_current("2019-1-1");
                    info.setWarm("是");
                    info.setTime_monitor(i + "min");
                    info.setStaus_switch("开");
                    // The video link is built from the same configured server as the request, so
                    // changing the server in ConfigManager moves both.
                    info.setVodie(ConfigManager.getInstance().getSzServer() + "/video/DFLW001-W002.mp4");
                    info.setLat(31.330974573372913);
                    info.setLng(118.86469354871895);
                    datas.add(info);
                }
                callback.onSuccess(datas);
            }

            @Override
            public void failure(String reason) {
                // On failure no list is delivered, and the reason reaches the user only as a
                // toast.
                callback.onComplete();
                ToastUtils.showToast(reason);
            }
        }, url);
    }

    @Override
    public void getPumpByTime(int id, String start, String end, Callback<List<PumpInfo>> callback) {
        // Same flow as getWaterByTime, but it builds PumpInfo records named 泵站0 to 泵站4.
        String url = ConfigManager.getInstance().getSzServer() + "/";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String response) {
                callback.onComplete();
                List<PumpInfo> pumps = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    PumpInfo info = new PumpInfo();
                    info.setId(i);
                    info.setName("泵站" + i);
                    info.setLever_water(i);
                    info.setRange("0.1-1.0");
                    info.setThreshold_value("0.8");
                    info.setTime_current("2019-1-1");
                    info.setWarm("是");
                    info.setTime_monitor(i + "min");
                    info.setStaus_switch("开");
                    info.setVodie(ConfigManager.getInstance().getSzServer() + "/video/DFLW001-W002.mp4");
                    info.setLat(31.330974573372913);
                    info.setLng(118.86469354871895);
                    pumps.add(info);
                }
                callback.onSuccess(pumps);
            }

            @Override
            public void failure(String reason) {
                callback.onComplete();
                ToastUtils.showToast(reason);
            }
        }, url);
    }
}
