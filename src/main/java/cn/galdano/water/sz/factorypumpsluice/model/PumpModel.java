/*
 * Supplies the pump-station list screen through PumpContract.Model. One GET goes to the configured
 * server root. On success onComplete is called, five PumpInfo records indexed 0 to 4 are built
 * without reading the body, and the list goes to onSuccess. A failure ends with onComplete and a
 * toast only.
 */
package cn.galdano.water.sz.factorypumpsluice.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.factorypumpsluice.contract.PumpContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 泵站列表页model层
 */
public class PumpModel implements PumpContract.Model {

    @Override
    public void getPumpList(Callback<List<PumpInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String response) {
                callback.onComplete();
                List<PumpInfo> datas = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    PumpInfo info = new PumpInfo();
                    info.setId(i);
                    info.setName("泵站" + i);
                    // The int index is widened and stored as the water level, so record 2 reports
                    // 2.0.
                    info.setLever_water(i);
                    info.setRange("0.1-1.0");
                    info.setThreshold_value("0.8");
                    info.setTime_current("2019-1-1");
                    info.setWarm("是");
                    info.setTime_monitor(i + "min");
                    info.setStaus_switch("开");
                    info.setVodie("视频");
                    info.setLat(31.330974573372913);
                    info.setLng(118.86469354871895);
                    // The collection flag is stored as the text "true" or "false", not as a
                    // boolean, and alternates by parity: indexes 0, 2 and 4 are collected, 1 and 3
                    // are not.
                    if (i % 2 == 0) {
                        info.setIs_collect("true");
                    } else {
                        info.setIs_collect("false");
                    }
                    datas.add(info);
                }
                callback.onSuccess(datas);
            }

            @Override
            public void failure(String reason) {
                callback.onComplete();
                ToastUtils.showToast(reason);
            }
        }, url);
    }
}
