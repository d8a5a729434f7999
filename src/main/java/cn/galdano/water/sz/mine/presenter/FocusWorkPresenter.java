/*
 * Handles focus actions: requesting an order by ids and weight, adding or removing a focus by
 * target id, and loading the full focus list into datas. Each method returns when no view is
 * attached, shows loading, calls the model, toasts the server message on failure, signals the
 * matching view callback on success and hides loading in onComplete. loadGetFocus is the only
 * method that changes state held here.
 */
package cn.galdano.water.sz.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.FocusWorkContract;
import cn.galdano.water.mine.entity.FocusInfo;
import cn.galdano.water.sz.mine.model.FocusWorkModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FocusWorkPresenter extends BasePresenter<FocusWorkContract.View> implements FocusWorkContract.Presenter{
    private FocusWorkContract.Model model=new FocusWorkModel();

    /**
     * Refilled in place by loadGetFocus, so a reference taken from getDatas sees new results;
     * after setDatas, refills go into the new list instead.
     */
    private List<FocusInfo> datas=new ArrayList<>();

    public List<FocusInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<FocusInfo> datas) {
        this.datas = datas;
    }

    @Override
    public void loadOrder(int ids, String weight) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getOrder(ids, weight, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // The success toast shows the result string returned by the model.
                ToastUtils.showToast(result);
                getView().getOrderSuccess();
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
    public void loadAddFocus(int target_id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // datas is not touched here; the list changes only when loadGetFocus succeeds.
        model.addFocus(target_id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast(result);
                getView().addFocusSuccess();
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
    public void loadDelFocus(int target_id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // As with adding, a removed focus stays in datas until loadGetFocus runs again.
        model.delFocus(target_id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast(result);
                getView().delFocusSuccess();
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
    public void loadGetFocus() {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getFocus(new Callback<List<FocusInfo>>() {
            @Override
            public void onSuccess(List<FocusInfo> result) {
                // Clearing and adding keeps the same list object rather than reassigning it; an
                // empty result leaves datas empty and the view is still notified.
                datas.clear();
                datas.addAll(result);
                getView().getFocusSuccess();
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
