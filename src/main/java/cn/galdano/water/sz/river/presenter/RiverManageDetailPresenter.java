/*
 * Loads one river management order by id through the model and keeps it in the order field for the
 * view to read. getRiverManageOrder shows loading, stores the result and then tells the view its
 * data changed. A failure only shows a toast, and the loading indicator is hidden on completion
 * either way.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.RiverManageDetailContract;
import cn.galdano.water.sz.river.entity.RiverManageOrder;
import cn.galdano.water.sz.river.model.RiverManageDetailModel;
import cn.galdano.water.util.ToastUtils;

public class RiverManageDetailPresenter extends BasePresenter<RiverManageDetailContract.View> implements RiverManageDetailContract.Presenter {
    private RiverManageDetailContract.Model model;

    public RiverManageDetailPresenter() {
        model = new RiverManageDetailModel();
    }

    /**
     * Holds the last loaded order; it is null until a load succeeds or setOrder is called.
     */
    private RiverManageOrder order;

    public RiverManageOrder getOrder() {
        return order;
    }

    public void setOrder(RiverManageOrder order) {
        this.order = order;
    }

    @Override
    public void getRiverManageOrder(String id) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getRiverManageOrder(id, new Callback<RiverManageOrder>() {
            @Override
            public void onSuccess(RiverManageOrder data) {
                // Stored before dataChanged so the view can read the new order back through
                // getOrder.
                order = data;
                getView().dataChanged();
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
}
