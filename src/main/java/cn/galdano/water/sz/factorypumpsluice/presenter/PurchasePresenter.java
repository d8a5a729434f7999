/*
 * Sends purchase requests through PurchaseModel: a list by begin and end date, a single record by
 * id, and a delete by id. Each method returns early if no view is attached, shows loading, and
 * then passes the model's result to a matching view callback. The loading indicator is hidden in
 * every callback branch, so it is hidden whichever of success, failure or completion the model
 * reports.
 */
package cn.galdano.water.sz.factorypumpsluice.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.model.PurchaseModel;
import cn.galdano.water.sz.factorypumpsluice.contract.PurchaseContract;
import cn.galdano.water.sz.river.entity.PurchaseInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

/**
 * Passes purchase results straight to the view. Unlike the other presenters, it keeps no copy.
 */
public class PurchasePresenter extends BasePresenter<PurchaseContract.View> implements PurchaseContract.Presenter {
    private PurchaseContract.Model model;

    public PurchasePresenter() {
        model = new PurchaseModel();
    }

    @Override
    public void getPurchase(String beginDate, String endDate) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The date strings are passed through as given, and the list reaches the view through
        // onSuccess without being stored here.
        model.getPurchase(beginDate, endDate,new Callback<List<PurchaseInfo>>() {
            @Override
            public void onSuccess(List<PurchaseInfo> result) {
                getView().onSuccess(result);
                getView().hideShowing();
            }

            @Override
            public void onFailure(String message) {
                // A failure here only hides loading; the message is not shown.
                getView().hideShowing();
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void getPurchaseById(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getPurchaseById(id, new Callback<PurchaseInfo>() {
            @Override
            public void onSuccess(PurchaseInfo result) {
                getView().OnSuccessGetPurchaseById(result);
                getView().hideShowing();
            }

            @Override
            public void onFailure(String message) {
                getView().hideShowing();
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void deletePurchaseById(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.deletePurchaseById(id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // The view receives the model's string result for the delete as it is; nothing
                // here reloads a purchase list afterwards.
                getView().OnSuccessDeleteByIdPurchase(result);
                getView().hideShowing();
            }

            @Override
            public void onFailure(String message) {
                getView().hideShowing();
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
