/*
 * Loads the daily list and deletes a daily entry through DailyModel on behalf of an attached
 * DailyContract.View. Each call checks that the view is attached, shows loading, then passes a
 * Callback to the model. onComplete hides the loading, onSuccess forwards the result to the view,
 * and failures become toasts. Results that arrive after the view detaches are dropped, but toasts
 * are still shown.
 */
package cn.galdano.water.fz.daily.presenter;

import cn.galdano.water.fz.daily.contract.DailyContract;
import cn.galdano.water.fz.daily.entity.DailyInfo;
import cn.galdano.water.fz.daily.model.DailyModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class DailyPresenter extends BasePresenter<DailyContract.View> implements DailyContract.Presenter {

    private static final String TAG = "LoginPresenter";

    /**
     * One DailyModel per presenter, created with it and never replaced.
     */
    private DailyContract.Model model = new DailyModel();

    @Override
    public void getDailyList(String label_id) {
        // With no view attached, no request is made at all, so loading is never shown without a
        // view to hide it.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getDailyList(label_id, new Callback<DailyInfo>() {
            @Override
            public void onSuccess(DailyInfo dailyInfo) {
                if (isViewAttached()) {
                    getView().success(dailyInfo);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Shown whether or not the view is still attached, since a toast needs no view.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                // Runs on every response, so the loading shown above is dismissed while the view
                // is still attached.
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }


        });
    }

    @Override
    public void deleteDailyById(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // On success the model passes the text "1", and it reaches deleteSuccess unchanged.
        model.deleteDailyById(id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().deleteSuccess(result);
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
