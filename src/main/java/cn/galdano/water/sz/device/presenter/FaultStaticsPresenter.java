/*
 * Fetches fault statistics records for a time range and fault state and keeps them in a list that
 * the view reads through getDatas. The three filters go to the model unchanged. On success the
 * list is emptied and refilled, and showData, which carries no data, tells the view to redraw.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.FaultStaticsContract;
import cn.galdano.water.sz.device.entity.FaultStaticsInfo;
import cn.galdano.water.sz.device.model.FaultStaticsModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FaultStaticsPresenter extends BasePresenter<FaultStaticsContract.View> implements FaultStaticsContract.Presenter {

    private FaultStaticsContract.Model model = new FaultStaticsModel();
    /**
     * One list serves the presenter's whole lifetime and is refilled in place, so a reference
     * taken from getDatas always shows the latest result. A failure leaves the earlier rows.
     */
    private List<FaultStaticsInfo> datas = new ArrayList<>();

    public List<FaultStaticsInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadData(String startTime, String endTime, String faultState) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getFaultStaticsInfoList(startTime, endTime, faultState, new Callback<List<FaultStaticsInfo>>() {
            @Override
            public void onSuccess(List<FaultStaticsInfo> list) {
                datas.clear();
                datas.addAll(list);
                getView().showData();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
