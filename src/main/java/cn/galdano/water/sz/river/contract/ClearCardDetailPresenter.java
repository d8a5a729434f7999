/*
 * Loads a single clear-card record by id and keeps it for the view. loadData shows loading and
 * asks ClearCardDetailModel for the record. On success it stores the result and calls showData,
 * and the view then reads the record back through getData.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.ClearCardInfo;
import cn.galdano.water.sz.river.model.ClearCardDetailModel;
import cn.galdano.water.util.ToastUtils;

public class ClearCardDetailPresenter extends BasePresenter<ClearCardDetailContract.View> implements ClearCardDetailContract.Presenter{
    private ClearCardDetailContract.Model model = new ClearCardDetailModel();
    /**
     * Null until the first successful load, so getData returns null before showData has been
     * called.
     */
    private ClearCardInfo data;

    public ClearCardInfo getData() {
        return data;
    }

    @Override
    public void loadData(String id) {
        // Without an attached view, nothing is requested and no callback is ever registered.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getClearCard(id, new Callback<ClearCardInfo>() {
            @Override
            public void onSuccess(ClearCardInfo result) {
                data = result;
                getView().showData();
                getView().hideShowing();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
