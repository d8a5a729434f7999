/*
 * Fetches the content of patrol orders by task number and passes each result to the view for
 * display on the map. getOrderContentList splits a comma-separated list and starts one independent
 * fetch per task number.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.RiverPatrolMapContract;
import cn.galdano.water.sz.river.entity.OrderContent;
import cn.galdano.water.sz.river.model.RiverPatrolMapModel;
import cn.galdano.water.util.ToastUtils;

public class RiverPatrolMapPresenter extends BasePresenter<RiverPatrolMapContract.View> implements RiverPatrolMapContract.Presenter {
    public static final String TAG = "RiverPatrolMapPresenter";
    private RiverPatrolMapContract.Model model;

    public RiverPatrolMapPresenter() {
        model = new RiverPatrolMapModel();
    }

    @Override
    public void getOrderContent(String taskNumber) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getOrderContent(taskNumber, new Callback<OrderContent>() {
            @Override
            public void onSuccess(OrderContent data) {
                getView().showData(data);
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
     * Each number starts its own request with its own loading and completion handling. For
     * example, "A,B" leads to two showData calls, one per result, and two pairs of show and hide
     * loading calls.
     */
    @Override
    public void getOrderContentList(String taskNumberList) {
        String[] taskNumbers = taskNumberList.split(",");
        for (String number : taskNumbers) {
            getOrderContent(number);
        }
    }
}
