/*
 * Backs the general list screen: it loads a list filtered by type, sort and location, and accepts
 * a patrol by id. Both methods return early without an attached view, show the loading indicator,
 * and call the WholeModel built in the constructor. Their Callbacks send successful results to the
 * view, show toasts on failure or network error, and hide the indicator in onComplete.
 */
package cn.galdano.water.function.presenter;

import cn.galdano.water.function.contract.WholeContract;
import cn.galdano.water.function.entity.ListNewInfo;
import cn.galdano.water.function.model.WholeModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class WholePresenter extends BasePresenter<WholeContract.View> implements WholeContract.Presenter {
    private static String TAG = "WholePresenter";
    private WholeContract.Model model;

    public WholePresenter() {
        this.model = new WholeModel();
    }

    @Override
    public void loadData(String type, String sort, String location) {
        if (!isViewAttached()) {
            return;
        }
        this.getView().showLoading();
        // The three filter strings pass through unchanged in the order type, sort, location, which
        // the model's parameters must match.
        model.getList(type, sort, location, new Callback<ListNewInfo>() {
            @Override
            public void onSuccess(ListNewInfo infos) {
                if (getView() != null) {
                    getView().showData(infos);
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
                // Checked like onSuccess, since the view may have been detached by the time the
                // request finishes.
                if (getView() != null) {
                    getView().hideShowing();
                }
            }

        });

    }

    @Override
    public void acceptPatrol(String id) {
        if (!isViewAttached()) {
            return;
        }
        this.getView().showLoading();
        // Accepting here matches the detail screen's acceptPatrol request but reports to this
        // screen's own acceptPatrolSuccess.
        model.acceptPatrol(id, new Callback<String>() {
            @Override
            public void onSuccess(String str) {
                if (getView() != null) {
                    getView().acceptPatrolSuccess(str);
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
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });

    }
}
