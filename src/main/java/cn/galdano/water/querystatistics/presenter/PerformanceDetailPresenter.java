/*
 * Fetches one user's performance details from the model and exposes them through getData once the
 * view is told to redraw. The call is skipped when no view is attached. A failure toasts the
 * model's message, and completion hides the loading indicator.
 */
package cn.galdano.water.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.PerformanceDetailContract;
import cn.galdano.water.querystatistics.entity.PerformanceDetailInfo;
import cn.galdano.water.querystatistics.model.PerformanceDetailModel;
import cn.galdano.water.util.ToastUtils;

public class PerformanceDetailPresenter extends BasePresenter<PerformanceDetailContract.View> implements PerformanceDetailContract.Presenter {
    private PerformanceDetailContract.Model model = new PerformanceDetailModel();
    private PerformanceDetailInfo data=new PerformanceDetailInfo();

    public PerformanceDetailInfo getData() {
        return data;
    }

    @Override
    public void loadData(int userId) {
        if (!(isViewAttached())){
            return;
        }
        getView().showLoading();
        model.getData(userId, new Callback<PerformanceDetailInfo>() {
            @Override
            public void onSuccess(PerformanceDetailInfo info) {
                // The held object is replaced, not updated, so the view should read getData after
                // showData rather than keep an earlier reference.
                data=info;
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
