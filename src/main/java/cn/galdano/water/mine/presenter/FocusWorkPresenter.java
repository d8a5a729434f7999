/*
 * Presenter for the focus and work-order list screen. Each action follows the same shape: return
 * if no view is attached, show loading, call FocusWorkModel, toast the server's message or error,
 * notify the view of success, and hide loading in onComplete. Only loadGetFocus keeps data. It
 * refills datas with the focused items, which the view reads through getDatas after
 * getFocusSuccess.
 */
package cn.galdano.water.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.contract.FocusWorkContract;
import cn.galdano.water.mine.entity.FocusInfo;
import cn.galdano.water.mine.model.FocusWorkModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FocusWorkPresenter extends BasePresenter<FocusWorkContract.View> implements FocusWorkContract.Presenter {
    private FocusWorkContract.Model model = new FocusWorkModel();
    /**
     * Refilled in place by loadGetFocus, so a list obtained earlier from getDatas sees the new
     * items unless setDatas has swapped the instance.
     */
    private List<FocusInfo> datas = new ArrayList<>();

    public List<FocusInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<FocusInfo> datas) {
        this.datas = datas;
    }


    @Override
    public void loadOrder(int id, String status) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The success value is a message, toasted before getOrderSuccess is called; nothing is
        // stored here.
        model.getOrder(id, status, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showToast(response);
                getView().getOrderSuccess();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadAddFocus(int location_id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // location_id is passed through unchanged. Success only toasts and calls addFocusSuccess;
        // datas is not touched.
        model.addFocus(location_id, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showToast(response);
                getView().addFocusSuccess();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadDelFocus(int location_id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // Mirrors loadAddFocus; removing a focus does not remove anything from datas, which
        // changes only through loadGetFocus.
        model.delFocus(location_id, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showToast(response);
                getView().delFocusSuccess();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadGetFocus() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getFocus(new Callback<List<FocusInfo>>() {
            @Override
            public void onSuccess(List<FocusInfo> response) {
                // Clearing first means the view sees exactly the latest reply, with no items left
                // from an earlier load.
                datas.clear();
                datas.addAll(response);
                getView().getFocusSuccess();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
