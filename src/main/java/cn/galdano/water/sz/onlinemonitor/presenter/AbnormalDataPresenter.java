/*
 * Loads abnormal data for a given time from the model into a list that the view reads through
 * getDatas. A load shows the loading view, refills the list on success, toasts any failure message
 * and hides the loading view on completion.
 */
package cn.galdano.water.sz.onlinemonitor.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.onlinemonitor.contract.AbnormalDataContract;
import cn.galdano.water.onlinemonitor.entity.AbnormalDataInfo;
import cn.galdano.water.sz.onlinemonitor.model.AbnormalDataModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AbnormalDataPresenter extends BasePresenter<AbnormalDataContract.View>
    implements AbnormalDataContract.Presenter {

    private AbnormalDataContract.Model model = new AbnormalDataModel();
    private List<AbnormalDataInfo> datas = new ArrayList<>();

    public List<AbnormalDataInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<AbnormalDataInfo> datas) {
        this.datas = datas;
    }

    @Override
    public void loadData(String time) {
        // With no attached view nothing is requested, since every later step calls getView().
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getAllData(time, new Callback<List<AbnormalDataInfo>>() {
            @Override
            public void onSuccess(List<AbnormalDataInfo> data) {
                // The list is cleared and refilled in place, so a holder of the reference from
                // getDatas sees the new rows.
                datas.clear();
                datas.addAll(data);
                getView().showData();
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
