/*
 * Sends a citizen's ReportInfo to ReportModel once a view is attached, showing loading first. The
 * result string is forwarded to the view's success(), failure text and network errors are toasted,
 * and onComplete hides loading.
 */
package cn.galdano.water.fz.citizen.presenter;

import cn.galdano.water.fz.citizen.contract.ReportContract;
import cn.galdano.water.fz.citizen.entity.ReportInfo;
import cn.galdano.water.fz.citizen.model.ReportModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    private static final String TAG = "LoginPresenter";

    private ReportContract.Model model=new ReportModel();

    @Override
    public void report(ReportInfo info) {
        // Returning here, before showLoading, keeps an unattached presenter from sending the
        // report.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();

        model.report(info, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                getView().success(s);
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
