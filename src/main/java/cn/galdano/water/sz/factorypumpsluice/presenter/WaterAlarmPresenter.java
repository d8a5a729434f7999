/*
 * Caches the water-level alarm list fetched through WaterAlarmModel and searches it in memory.
 * loadData() returns early without an attached view, shows loading, replaces the cache and calls
 * showData on success, toasts failures, and hides loading in onComplete. loadData(name, message)
 * reads only the cache and sends no request.
 */
package cn.galdano.water.sz.factorypumpsluice.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.contract.WaterAlarmContract;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterAlarmInfo;
import cn.galdano.water.sz.factorypumpsluice.model.WaterAlarmModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WaterAlarmPresenter extends BasePresenter<WaterAlarmContract.View> implements WaterAlarmContract.Presenter {
    private WaterAlarmContract.Model model;
    private List<WaterAlarmInfo> datas;

    public WaterAlarmPresenter() {
        model = new WaterAlarmModel();
        datas = new ArrayList<>();
    }

    public List<WaterAlarmInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadData() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getWaterAlarmList(new Callback<List<WaterAlarmInfo>>() {
            @Override
            public void onSuccess(List<WaterAlarmInfo> result) {
                // Clearing first makes each reload replace the cache, so a later search sees only
                // the newest list.
                datas.clear();
                datas.addAll(result);
                getView().showData();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    /**
     * An entry is kept only if its name contains name and its cause contains message, both
     * case-sensitive. With ("", "high"), every alarm whose cause contains "high" is returned, in
     * cache order.
     */
    public List<WaterAlarmInfo> loadData(String name, String message) {
        List<WaterAlarmInfo> infos = new ArrayList<>();
        for (WaterAlarmInfo info : datas) {
            String tempName = info.getName();
            String tempMessage = info.getCause();
            if (tempName.contains(name) && tempMessage.contains(message)) {
                infos.add(info);
            }
        }
        return infos;
    }
}
