/*
 * Presenter that loads the performance detail of one river through the model and keeps the result
 * in data for the view to read after showData. The call returns at once without an attached view;
 * otherwise it shows a loading indicator that onComplete hides, and on failure it only shows a
 * toast.
 */
package cn.galdano.water.sz.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.PerformanceDetailContract;
import cn.galdano.water.querystatistics.entity.PerformanceDetailInfo;
import cn.galdano.water.sz.querystatistics.model.PerformanceDetailModel;
import cn.galdano.water.util.ToastUtils;

public class PerformanceDetailPresenter  extends BasePresenter<PerformanceDetailContract.View> implements PerformanceDetailContract.Presenter{


    private PerformanceDetailContract.Model model = new PerformanceDetailModel();
    /**
     * Until the first success, getData returns this default object rather than null.
     */
    private PerformanceDetailInfo data = new PerformanceDetailInfo();

    public PerformanceDetailInfo getData(){
        return data;
    }
    @Override
    public void loadData(int river_Id) {
        if(!isViewAttached()){return;}
        getView().showLoading();
        model.getData(river_Id, new Callback<PerformanceDetailInfo>() {
            @Override
            public void onSuccess(PerformanceDetailInfo bean) {
                // Replaced by reference, so an object obtained earlier from getData does not
                // change.
                data = bean;
                getView().showData();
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
