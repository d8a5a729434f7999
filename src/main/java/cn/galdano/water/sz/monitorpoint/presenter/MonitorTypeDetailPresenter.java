/*
 * Loads and deletes a single monitoring point type by its id. loadData and delete follow one
 * pattern: return early without an attached view, show loading, then call the model. On success
 * they either hand the fetched type to the view or report a finished delete. They show a toast on
 * failure and hide loading on completion. The presenter holds only the model and stores no fetched
 * data.
 */
package cn.galdano.water.sz.monitorpoint.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTypeDetailContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;
import cn.galdano.water.sz.monitorpoint.model.MonitorTypeDetailModel;
import cn.galdano.water.util.ToastUtils;

public class MonitorTypeDetailPresenter extends BasePresenter<MonitorTypeDetailContract.View>
        implements MonitorTypeDetailContract.Presenter {
    private MonitorTypeDetailContract.Model model;

    public MonitorTypeDetailPresenter() {
        this.model = new MonitorTypeDetailModel();
    }

    @Override
    public void loadData(String monitorPointTypeId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getMonitorTypeById(monitorPointTypeId, new Callback<MonitorTypeInfo>() {
            @Override
            public void onSuccess(MonitorTypeInfo data) {
                // Passed on directly instead of cached, so only the view holds the displayed type.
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
    public void delete(String monitorPointTypeId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.delete(monitorPointTypeId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // The model's reply string is dropped here, whereas the list presenter shows it as
                // a toast.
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
