/*
 * Asks StatisticsModel for statistics filtered by an optional time range and label, and forwards
 * the result to an attached StatisticsContract.View. It shows loading before the request and hides
 * it in onComplete. Failures are reported as toasts, and results and loading changes are skipped
 * once the view has detached.
 */
package cn.galdano.water.fz.daily.presenter;

import cn.galdano.water.fz.daily.contract.StatisticsContract;
import cn.galdano.water.fz.daily.entity.StatisticsInfo;
import cn.galdano.water.fz.daily.model.StatisticsModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class StatisticsPresenter extends BasePresenter<StatisticsContract.View> implements StatisticsContract.Presenter {

    private static final String TAG = "LoginPresenter";

    private StatisticsContract.Model model = new StatisticsModel();

    @Override
    public void getStatisticsList(String starTime,String endTime,String label_id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // Null arguments are passed through unchanged; the model then leaves that parameter out of
        // the request.
        model.getStatisticsList(starTime,endTime,label_id, new Callback<StatisticsInfo>() {
            @Override
            public void onSuccess(StatisticsInfo statisticsInfo) {
                if (isViewAttached()) {
                    getView().success(statisticsInfo);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }
}
