/*
 * Loads one citizen report's details by id via QueryDetailReportModel and delivers the
 * DetailReportInfo to the attached view. It shows loading before the call, turns failure messages
 * and network errors into toasts, and hides loading in onComplete.
 */
package cn.galdano.water.fz.citizen.presenter;

import cn.galdano.water.fz.citizen.contract.QueryDetailReoprtContract;
import cn.galdano.water.fz.citizen.entity.DetailReportInfo;
import cn.galdano.water.fz.citizen.model.QueryDetailReportModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class QueryDetailReportPresenter extends BasePresenter<QueryDetailReoprtContract.View> implements QueryDetailReoprtContract.Presenter {

    private static final String TAG = "LoginPresenter";

    private QueryDetailReoprtContract.Model model=new QueryDetailReportModel();

    @Override
    public void queryCitizenDetail(String citizenId) {
        // Without an attached view the lookup is skipped, since the success and complete callbacks
        // report to getView().
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();

        // citizenId is forwarded without any check here.
        model.queryCitizenDetail(citizenId, new Callback<DetailReportInfo>() {
            @Override
            public void onSuccess(DetailReportInfo detailReportInfo) {
                getView().success(detailReportInfo);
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
                getView().hideShowing();
            }
        });
    }
}
