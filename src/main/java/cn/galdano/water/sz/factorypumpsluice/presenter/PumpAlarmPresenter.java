/*
 * Holds the pump alarm list fetched through PumpAlarmModel and offers an in-memory search over it.
 * loadData() replaces the cached list on success and tells the view to show it. loadData(name,
 * message) then filters that cache without sending a new request, so it finds nothing until a
 * fetch has succeeded.
 */
package cn.galdano.water.sz.factorypumpsluice.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.contract.PumpAlarmContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpAlarmInfo;
import cn.galdano.water.sz.factorypumpsluice.model.PumpAlarmModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PumpAlarmPresenter extends BasePresenter<PumpAlarmContract.View> implements PumpAlarmContract.Presenter {
    private PumpAlarmContract.Model model;
    private List<PumpAlarmInfo> datas;

    public PumpAlarmPresenter() {
        model = new PumpAlarmModel();
        datas = new ArrayList<>();
    }

    public List<PumpAlarmInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadData() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getPumpAlarmList(new Callback<List<PumpAlarmInfo>>() {
            @Override
            public void onSuccess(List<PumpAlarmInfo> result) {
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
     * Keeps entries whose name contains name and whose cause contains message, both
     * case-sensitive. An empty string matches everything, so ("North", "") returns every alarm
     * whose name contains "North". The result is a new list and the cache is left untouched.
     */
    public List<PumpAlarmInfo> loadData(String name, String message) {
        List<PumpAlarmInfo> infos = new ArrayList<>();
        for (PumpAlarmInfo info : datas) {
            String tempName = info.getName();
            String tempMessage = info.getCause();
            if (tempName.contains(name) && tempMessage.contains(message)) {
                infos.add(info);
            }
        }
        return infos;
    }
}
