/*
 * Contract for purchase records, using PurchaseInfo from the river package. The presenter can
 * search by date and keyword, fetch one record or delete one by String id. Each presenter method
 * mirrors a model call, minus the Callback, and has a view method that takes that call's result
 * type: a list, one record, or a String.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.PurchaseInfo;

import java.util.List;

public interface PurchaseContract {
    interface Model{
        void getPurchase(String date, String keyword, Callback<List<PurchaseInfo>> callback);
        void getPurchaseById(String id,Callback<PurchaseInfo> callback);
        void deletePurchaseById(String id,Callback<String> callback);
    }

    interface View extends BaseView{
        void onSuccess(List<PurchaseInfo> purchases);
        void OnSuccessGetPurchaseById(PurchaseInfo purchaseInfo);
        void OnSuccessDeleteByIdPurchase(String data);
    }

    interface Presenter{
        void getPurchase(String date, String keyword);
        void getPurchaseById(String id);
        void deletePurchaseById(String id);
    }

}
