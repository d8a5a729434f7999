/*
 * Fetches a station's history targets for a date range through HistoryTargetModel and holds them
 * for the view. loadAllHistory shows loading and replaces the shared list's contents before
 * calling showData on success. On failure it toasts the message, and on completion it calls
 * hideShowing. The name field is only stored and returned; nothing in this class reads it.
 */
package cn.galdano.water.onlinemonitor.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.onlinemonitor.contract.HistoryTargetContract;
import cn.galdano.water.onlinemonitor.entity.HistoryTarget;
import cn.galdano.water.onlinemonitor.model.HistoryTargetModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryTargetPresenter extends BasePresenter<HistoryTargetContract.View> implements HistoryTargetContract.Presenter {
    private static final String TAG = "HistoryTargetPresenter";
    private HistoryTargetContract.Model model = new HistoryTargetModel();
    /**
     * The same list object is cleared and refilled on each successful load rather than replaced,
     * so references handed out by getDatas stay current.
     */
    private List<HistoryTarget> datas = new ArrayList<>();
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HistoryTarget> getDatas() {
        return datas;
    }

    public void setDatas(List<HistoryTarget> datas) {
        this.datas = datas;
    }

    @Override
    public void loadAllHistory(int stationId, String dateStart, String dateEnd) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getAllHistory(stationId, dateStart, dateEnd, new Callback<List<HistoryTarget>>() {

            @Override
            public void onSuccess(List<HistoryTarget> data) {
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
