/*
 * Drives the history screen: it asks the attached view to show loading, runs the query through a
 * HostoryModel, and routes the outcome back to the view. Failures and errors appear as toasts.
 * Every callback branch that touches the view first checks getView() for null, so a view that
 * detaches while the request is in flight is skipped rather than called.
 */
package cn.galdano.water.fz.runControl.presenter;

import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.runControl.contract.HostoryContract;
import cn.galdano.water.fz.runControl.entity.HostoryInfo;
import cn.galdano.water.fz.runControl.model.HostoryModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class HostoryPresenter extends BasePresenter<HostoryContract.View> implements HostoryContract.Presenter {

    private static final String TAG = "DevicePatrolPresenter";

    private HostoryContract.Model model;

    /**
     * Each presenter creates its own HostoryModel; no other model can be passed in.
     */
    public HostoryPresenter() {
        this.model = new HostoryModel();
    }

    @Override
    public void getHostoryData(List<String> bnms, String type, String starttime, String endtime, String interval) {
        // With no view attached the call returns at once and no request is sent.
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getHostoryData(bnms, type, starttime, endtime, interval, new Callback<HostoryInfo>() {
            @Override
            public void onSuccess(HostoryInfo result) {
                // HostoryModel calls onComplete before this, so loading is already hidden; calling
                // hideShowing again keeps it hidden.
                if (getView() != null) {
                    getView().success(result);
                    getView().hideShowing();
                }
            }
            @Override
            public void onFailure(String result) {
                // The toast appears even when the view has gone.
                ToastUtils.showToast(result);
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
            @Override
            public void onError() {
                // onError carries no message, so fixed text is shown.
                ToastUtils.showToast("error");
                if (getView() != null) {
                    getView().hideShowing();
                }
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
