/*
 * Backs the video screen's water-list request through VideoContract.Model. It sends a GET to the
 * configured server root. On either outcome the callback receives onComplete. The success handler
 * does nothing with the body, and the failure handler also shows the reason in a toast.
 */
package cn.galdano.water.sz.factorypumpsluice.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.factorypumpsluice.contract.VideoContract;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

/**
 * 功能: 视频model层
 */
public class VideoModel implements VideoContract.Model {

    @Override
    public void getWaterList(Callback<List<WaterInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String response) {
                callback.onComplete();
            }

            @Override
            public void failure(String reason) {
                callback.onComplete();
                // The failure reason reaches the user only through the toast; the callback gets no
                // error value.
                ToastUtils.showToast(reason);
            }
        }, url);
    }
}
