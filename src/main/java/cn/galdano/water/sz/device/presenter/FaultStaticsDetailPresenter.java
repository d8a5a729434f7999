/*
 * Serves a fault statistics detail screen with two independent requests. loadData fetches one
 * record by id and hands it to showData. delete removes a record by id and reports success through
 * deleteSeccess. Both check for an attached view, show a loading indicator, toast the failure
 * message, and hide the indicator in onComplete.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.FaultStaticsDetailContract;
import cn.galdano.water.sz.device.entity.FaultStaticsInfo;
import cn.galdano.water.sz.device.model.FaultStaticsDetailModel;
import cn.galdano.water.util.ToastUtils;

public class FaultStaticsDetailPresenter extends BasePresenter<FaultStaticsDetailContract.View>
        implements FaultStaticsDetailContract.Presenter{

    private FaultStaticsDetailContract.Model model = new FaultStaticsDetailModel();

    @Override
    public void loadData(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getFaultStaticsInfo(id, new Callback<FaultStaticsInfo>() {
            @Override
            public void onSuccess(FaultStaticsInfo info) {
                getView().showData(info);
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

    @Override
    public void delete(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.delete(id, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The returned string is ignored; the view learns only that the deletion
                // succeeded.
                getView().deleteSeccess();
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
