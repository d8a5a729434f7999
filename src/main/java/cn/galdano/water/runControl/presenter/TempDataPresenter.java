/*
 * Loads real-time data for one bnm value through TempDataModel and hands the resulting TempData to
 * the attached view. Loading is shown before the request and hidden only in onComplete, which the
 * model calls before onSuccess or onFailure.
 */
package cn.galdano.water.runControl.presenter;

import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.runControl.contract.TempDataContract;
import cn.galdano.water.runControl.entity.TempData;
import cn.galdano.water.runControl.model.TempDataModel;
import cn.galdano.water.util.ToastUtils;

public class TempDataPresenter extends BasePresenter<TempDataContract.View> implements TempDataContract.Presenter {

    private static final String TAG = "DevicePatrolPresenter";

    private TempDataContract.Model model = new TempDataModel();

    @Override
    public void getTempData(String bnms) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getTempData(bnms, new Callback<TempData>() {
            @Override
            public void onSuccess(TempData tempData) {
                if (getView() != null) {
                    getView().success(tempData);
                }
            }

            // Failures only show a toast, because onComplete has already hidden the loading state;
            // the toast appears even if the view is gone.
            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }
}
