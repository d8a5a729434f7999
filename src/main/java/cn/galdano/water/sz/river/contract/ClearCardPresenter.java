/*
 * Fetches the filtered clear-card list and holds it in one list that the view reads through
 * getDatas. getAllClearCard shows loading, then queries ClearCardModel with the region, water code
 * and date range. On success it replaces the list contents and notifies the view, and loading is
 * hidden in onComplete.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.ClearCardInfo;
import cn.galdano.water.sz.river.model.ClearCardModel;

import java.util.ArrayList;
import java.util.List;

public class ClearCardPresenter extends BasePresenter<ClearCardContract.View> implements ClearCardContract.Presenter {
    private ClearCardContract.Model model;
    /**
     * Created once in the constructor and then refilled in place, so a reference obtained from
     * getDatas stays valid across reloads.
     */
    private List<ClearCardInfo> datas;

    public ClearCardPresenter() {
        model = new ClearCardModel();
        datas = new ArrayList<>();
    }

    public List<ClearCardInfo> getDatas() {
        return datas;
    }

    @Override
    public void getAllClearCard(String regionCode, String waterCode,String dateFrom,String dateTo) {
        // With no view attached, the request is skipped entirely and datas is left untouched.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getAllClearCard(regionCode,waterCode,dateFrom,dateTo, new Callback<List<ClearCardInfo>>() {
            @Override
            public void onSuccess(List<ClearCardInfo> results) {
                // Clearing before addAll replaces the contents rather than appending: loading 5
                // records and then 3 leaves 3 records, not 8.
                datas.clear();
                datas.addAll(results);
                getView().initDataCompleted();
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });

    }
}
