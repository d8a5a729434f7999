/*
 * Supplies the detail screen's single water-plant or pump-station record through
 * DetailContract.Model. Each method sends a GET to the root of the configured server. On a
 * non-empty reply it builds one record from the caller's ID plus fixed values and never reads the
 * body. Both outcomes call onComplete before anything else, so the caller hears completion first
 * and the record, if any, second.
 */
package cn.galdano.water.sz.factorypumpsluice.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.factorypumpsluice.contract.DetailContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.util.ToastUtils;

/**
 * 功能: 详情页model层
 */
public class DetailModel implements DetailContract.Model {
    @Override
    public void getWater(int ID, Callback<WaterInfo> callback) {
        // The address is the ConfigManager server with a trailing slash and no ID or query added,
        // so every call requests the same URL.
        String url = ConfigManager.getInstance().getSzServer() + "/";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String response) {
                // onComplete runs first on both success and failure, so a presenter can end its
                // loading state before onSuccess hands over data.
                callback.onComplete();
                // A null or empty body produces onComplete only, with neither onSuccess nor an
                // error, so callers must cope with hearing nothing further.
                if (!TextUtils.isEmpty(response)) {
                    WaterInfo info = new WaterInfo();
                    // Only the id comes from the caller and every other field is fixed, so calls
                    // with different IDs differ only in id.
                    info.setId(ID);
                    info.setName("宿州水厂");
                    info.setLever_water(23.2);
                    info.setRange("0.1-1.0");
                    info.setThreshold_value("0.8");
                    info.setWarm("是");
                    info.setTime_monitor("2");
                    info.setStaus_switch("开");
                    info.setVodie("视频");
                    info.setLng(118.86491212312);
                    info.setLat(31.33092323121);
                    info.setTime_current("2019-4-17 12:12:21");
                    callback.onSuccess(info);
                }
            }

            @Override
            public void failure(String reason) {
                callback.onComplete();
                // The failure text goes to ToastUtils and is not passed to the callback, which
                // only learns that the request ended.
                ToastUtils.showToast(reason);
            }
        }, url);
    }

    @Override
    public void getPump(int ID, Callback<PumpInfo> callback) {
        // Same URL and flow as getWater; only the entity type and the fixed name differ.
        String url = ConfigManager.getInstance().getSzServer() + "/";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String response) {
                callback.onComplete();
                // Same empty-body rule as getWater: an empty reply gives no record and no error.
                if (!TextUtils.isEmpty(response)) {
                    PumpInfo info = new PumpInfo();
                    info.setId(ID);
                    info.setName("宿州泵站");
                    info.setLever_water(23.2);
                    info.setRange("0.1-1.0");
                    info.setThreshold_value("0.8");
                    info.setWarm("是");
                    info.setTime_monitor("2");
                    info.setStaus_switch("开");
                    info.setVodie("视频");
                    info.setLng(118.86491212312);
                    info.setLat(31.33092323121);
                    info.setTime_current("2019-4-17 12:12:21");
                    callback.onSuccess(info);
                }
            }

            @Override
            public void failure(String reason) {
                callback.onComplete();
                ToastUtils.showToast(reason);
            }
        }, url);
    }
}
