/*
 * Submits a new emergency report for an id through the model and tells the attached view when the
 * server accepts it.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.EmergencyReportContract;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;
import cn.galdano.water.sz.emergency.model.EmergencyReportModel;
import cn.galdano.water.util.ToastUtils;

public class EmergencyReportPresenter extends BasePresenter<EmergencyReportContract.View> implements EmergencyReportContract.Presenter {
    private EmergencyReportContract.Model model = new EmergencyReportModel();
    @Override
    public void report(String id,EmergencyInfo info) {
        if (!isViewAttached()){
            return;
        }
        // Shown before sending and hidden again by onComplete.
        getView().showLoading();
        model.addEmergency(id,info, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // A fixed success toast is shown before the view is told that the report has
                // finished.
                ToastUtils.showToast("添加成功");
                getView().reportCompleted();
            }

            @Override
            public void onFailure(String info) {
                // This parameter hides the method's info argument; it holds the model's failure
                // message, not the submitted record.
                ToastUtils.showToast(info);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
