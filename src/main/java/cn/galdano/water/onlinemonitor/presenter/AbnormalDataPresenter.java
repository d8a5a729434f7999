/*
 * Loads the abnormal-data records of one station through AbnormalDataModel and keeps them in a
 * list that the view reads through getDatas once showData is called. loadData shows loading and
 * then replaces the list contents in place on success. On failure it shows the message in a toast,
 * and on completion it calls hideShowing.
 */
package cn.galdano.water.onlinemonitor.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.onlinemonitor.contract.AbnormalDataContract;
import cn.galdano.water.onlinemonitor.entity.AbnormalDataInfo;
import cn.galdano.water.onlinemonitor.model.AbnormalDataModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AbnormalDataPresenter extends BasePresenter<AbnormalDataContract.View> implements AbnormalDataContract.Presenter {

    private AbnormalDataContract.Model model = new AbnormalDataModel();

    /**
     * Cleared and refilled in place by loadData, so a reference taken from getDatas sees each new
     * result; setDatas swaps in the list that later loads will fill.
     */
    private List<AbnormalDataInfo> datas = new ArrayList<>();

    public List<AbnormalDataInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<AbnormalDataInfo> datas) {
        this.datas = datas;
    }

    @Override
    public void loadData(String stationId) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getAllData(stationId, new Callback<List<AbnormalDataInfo>>() {
            @Override
            public void onSuccess(List<AbnormalDataInfo> data) {
                datas.clear();
                datas.addAll(data);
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
