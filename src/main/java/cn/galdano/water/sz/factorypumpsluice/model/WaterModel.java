/*
 * Supplies the water-plant list screen through WaterContract.Model. A GET goes to the configured
 * server root. On success onComplete fires, then five WaterInfo records are built from the loop
 * index without reading the body, stored in the datas field and passed to onSuccess. On failure
 * only onComplete and a toast follow.
 */
package cn.galdano.water.sz.factorypumpsluice.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.factorypumpsluice.contract.WaterContract;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 工厂信息model层
 */
public class WaterModel implements WaterContract.Model {
    /**
     * Holds the list from the latest successful getWaterList and is null until the first one. The
     * same list object is handed to the callback, so changes made by either side show up on the
     * other.
     */
    private List<WaterInfo> datas;
    private List<WaterInfo> datasHostory;
    private WaterInfo info;

    @Override
    public void getWaterList(Callback<List<WaterInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String response) {
                callback.onComplete();
                // A new list is made on each success, so records from earlier calls never build
                // up.
                datas = new ArrayList<>();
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
                    info.setVodie("视频");
                    info.setLat(31.330974573372913);
                    info.setLng(118.86469354871895);
                    // Parity sets the collection flag string: index 0 gets "true", 1 gets "false",
                    // and so on up to 4, which gets "true".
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
                // A failure leaves datas as the last successful call left it.
                callback.onComplete();
                ToastUtils.showToast(reason);
            }
        }, url);
    }

}
