/*
 * Loads and deletes a single monitoring target identified by an id. Each operation first checks
 * that a view is attached, shows loading, then calls the model with a callback. On success it
 * either passes the fetched target straight to the view or reports a finished delete. On failure
 * it shows the message as a toast, and on completion it hides loading. No result is kept in the
 * presenter.
 */
package cn.galdano.water.sz.monitorpoint.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTargetDetailContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;
import cn.galdano.water.sz.monitorpoint.model.MonitorTargetDetailModel;
import cn.galdano.water.util.ToastUtils;

public class MonitorTargetDetailPresenter extends BasePresenter<MonitorTargetDetailContract.View>
        implements MonitorTargetDetailContract.Presenter {
    private MonitorTargetDetailContract.Model model;

    public MonitorTargetDetailPresenter() {
        this.model = new MonitorTargetDetailModel();
    }

    @Override
    public void loadData(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getMonitorTargetById(id, new Callback<MonitorTargetInfo>() {
            @Override
            public void onSuccess(MonitorTargetInfo data) {
                // The fetched target goes straight to the view rather than being stored, so
                // reading it again needs another load.
                getView().showData(data);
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

    @Override
    public void delete(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.delete(id, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // The string returned by the model is ignored; what follows a delete is left to
                // the view.
                getView().deleteSuccess();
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
