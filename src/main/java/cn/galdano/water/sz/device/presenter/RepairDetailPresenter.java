/*
 * Fetches one repair record by id through RepairModel and drives the attached view: show the
 * loading indicator, hand over the record, hide the indicator. Errors appear only as a toast of
 * the model's message. The model is created once per presenter and reused for every load.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.RepairContract;
import cn.galdano.water.sz.device.contract.RepairDetailContract;
import cn.galdano.water.sz.device.entity.RepairInfo;
import cn.galdano.water.sz.device.model.RepairModel;
import cn.galdano.water.util.ToastUtils;

public class RepairDetailPresenter extends BasePresenter<RepairDetailContract.View> implements RepairDetailContract.Presenter {
    private RepairContract.Model model;

    public RepairDetailPresenter(){
        model = new RepairModel();
    }

    @Override
    public void loadData(String id) {
        // Returns before any model call when no view is attached, so no request is made and the
        // view is never touched.
        if (!isViewAttached()) return;

        getView().showLoading();
        // The result arrives later through the callback, and each branch talks to the view or
        // shows a toast.
        model.getMaintainById(id, new Callback<RepairInfo>() {
            @Override
            public void onSuccess(RepairInfo data) {
                getView().showData(data);
                getView().hideShowing();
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
