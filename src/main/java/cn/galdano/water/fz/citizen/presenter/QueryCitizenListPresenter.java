/*
 * Runs the request cycle the other citizen presenters use. It returns early without a view, shows
 * loading, and delegates to QueryCitizenListModel with a Callback. It forwards the
 * CitizenReportInfo on success, toasts failure messages or "net error", and hides loading in
 * onComplete.
 */
package cn.galdano.water.fz.citizen.presenter;

import cn.galdano.water.fz.citizen.contract.QueryCitizenListContract;
import cn.galdano.water.fz.citizen.entity.CitizenReportInfo;
import cn.galdano.water.fz.citizen.model.QueryCitizenListModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

/**
 * Fetches citizen reports filtered by title, sender nick name and mobile, and passes the
 * result to the view.
 */
public class QueryCitizenListPresenter extends BasePresenter<QueryCitizenListContract.View> implements QueryCitizenListContract.Presenter {

    private static final String TAG = "LoginPresenter";

    private QueryCitizenListContract.Model model=new QueryCitizenListModel();

    @Override
    public void queryCitizenList(String title, String nickName, String mobile,String end) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();

        // The fourth argument, end, is passed straight through to the model along with the three
        // filters. The presenter neither checks nor trims any of them, so empty or null values
        // reach the model unchanged.
        model.queryCitizenList(title, nickName, mobile,end, new Callback<CitizenReportInfo>() {
            @Override
            public void onSuccess(CitizenReportInfo citizenReportInfo) {
                getView().success(citizenReportInfo);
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
