/*
 * Loads warning table data through WarnInfoModel for the given bnm, type and time range, and
 * passes the WarmInfo to the attached view. The flow matches TempDataPresenter: showLoading runs
 * before the request, and hideShowing runs only in onComplete.
 */
package cn.galdano.water.runControl.presenter;

import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.runControl.contract.WarnInfoContract;
import cn.galdano.water.runControl.entity.WarmInfo;
import cn.galdano.water.runControl.model.WarnInfoModel;
import cn.galdano.water.util.ToastUtils;

public class WarnInfoPresenter extends BasePresenter<WarnInfoContract.View> implements WarnInfoContract.Presenter {

    private static final String TAG = "DevicePatrolPresenter";

    private WarnInfoContract.Model model = new WarnInfoModel();

    @Override
    public void getWarnInfos(String bnms, String type, String starttime, String endtime) {
        // Without an attached view, nothing is requested and no loading state is shown.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getWarnInfos(bnms, type, starttime, endtime, new Callback<WarmInfo>() {
            @Override
            public void onSuccess(WarmInfo warnInfo) {
                if (getView() != null) {
                    getView().success(warnInfo);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The message is the transport error text, 查询失败 when ret is not 1, or a parse
                // message prefixed with JSONException:.
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }

}
