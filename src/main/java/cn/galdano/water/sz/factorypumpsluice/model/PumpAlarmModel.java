/*
 * Supplies the pump-station alarm list through PumpAlarmContract.Model. A GET goes to the
 * configured server root. On success onComplete fires, then five alarm entries built without
 * reading the response are passed to onSuccess. On failure the reason is shown as a toast after
 * onComplete.
 */
package cn.galdano.water.sz.factorypumpsluice.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.factorypumpsluice.contract.PumpAlarmContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpAlarmInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: model层
 */
public class PumpAlarmModel implements PumpAlarmContract.Model {

    @Override
    public void getPumpAlarmList(Callback<List<PumpAlarmInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String response) {
                callback.onComplete();
                List<PumpAlarmInfo> infos = new ArrayList<>();
                // Each entry takes its id and name suffix from i, from id 0 (泵站0) to id 4 (泵站4);
                // cause and time are the same for all five.
                for (int i = 0; i < 5; i++) {
                    PumpAlarmInfo info = new PumpAlarmInfo();
                    info.setId(i);
                    info.setName("泵站" + i);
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
