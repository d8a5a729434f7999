/*
 * Loads one acceptance record by id for a detail screen and hands it to the attached view.
 * loadData shows a loading indicator, asks the model for the record, passes the result to showData
 * or toasts the failure message, and hides the indicator in onComplete.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.AcceptanceDetailContract;
import cn.galdano.water.sz.device.entity.AcceptanceInfo;
import cn.galdano.water.sz.device.model.AcceptanceDetailModel;
import cn.galdano.water.util.ToastUtils;

public class AcceptanceDetailPresenter extends BasePresenter<AcceptanceDetailContract.View> implements AcceptanceDetailContract.Presenter {

    private AcceptanceDetailContract.Model model = new AcceptanceDetailModel();

    @Override
    public void loadData(String id) {
        // With no attached view there is nothing to show, so no request is made.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getAcceptanceInfo(id, new Callback<AcceptanceInfo>() {
            @Override
            public void onSuccess(AcceptanceInfo info) {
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
}
