/*
 * Loads one river patrol order by task number, hands it to the view to display and keeps it for
 * later reads through getOrder. Failures only show a toast, and the loading indicator is hidden on
 * completion in both cases.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.RiverPatrolDetailContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.sz.river.model.RiverPatrolDetailModel;
import cn.galdano.water.util.ToastUtils;

public class RiverPatrolDetailPresenter extends BasePresenter<RiverPatrolDetailContract.View> implements RiverPatrolDetailContract.Presenter {

    private RiverPatrolDetailContract.Model model;

    public RiverPatrolDetailPresenter() {
        model = new RiverPatrolDetailModel();
    }

    /**
     * Null until a load succeeds or setOrder is called.
     */
    private RiverPatrolOrder order;

    public RiverPatrolOrder getOrder() {
        return order;
    }

    public void setOrder(RiverPatrolOrder order) {
        this.order = order;
    }

    @Override
    public void getRiverPatrolOrder(String taskNumber) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getRiverPatrolOrder(taskNumber, new Callback<RiverPatrolOrder>() {
            @Override
            public void onSuccess(RiverPatrolOrder data) {
                // The view gets the order as an argument. The field is updated only after
                // showOrder returns, so getOrder called inside showOrder still gives the earlier
                // value.
                getView().showOrder(data);
                order = data;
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
