/*
 * Handles one station's latest indicator readings, the user's followed indicators, and adding or
 * removing a follow. Each call checks the view, shows loading, delegates to OnlineTargetModel and
 * reacts in the callbacks. Readings go into indicators and the followed list into infos, while add
 * and delete only notify the view. The model calls onComplete before onSuccess on a parsed reply,
 * so the loading view is hidden before data reaches the view.
 */
package cn.galdano.water.sz.onlinemonitor.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.entity.TargetCollectInfo;
import cn.galdano.water.sz.onlinemonitor.contract.OnlineTargetContract;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.sz.onlinemonitor.model.OnlineTargetModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineTargetPresenter extends BasePresenter<OnlineTargetContract.View>
    implements OnlineTargetContract.Presenter {

    private OnlineTargetContract.Model model = new OnlineTargetModel();
    /**
     * Latest readings from the last successful loadTarget. It is null until one succeeds and is
     * kept when a later load fails.
     */
    private OnlineTargetInfo indicators;
    private List<TargetCollectInfo> infos = new ArrayList<>();

    public OnlineTargetInfo getIndicators() {
        return indicators;
    }

    public void setIndicators(OnlineTargetInfo indicators) {
        this.indicators = indicators;
    }

    public List<TargetCollectInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<TargetCollectInfo> infos) {
        this.infos = infos;
    }

    @Override
    public void loadTarget(String stationCode) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.loadTarget(stationCode, new Callback<OnlineTargetInfo>() {
            @Override
            public void onSuccess(OnlineTargetInfo data) {
                // The object is replaced rather than merged, so a holder of an earlier
                // getIndicators result keeps the old readings.
                indicators = data;
                getView().showTarget();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                // This onComplete re-checks attachment before calling hideShowing, since the reply
                // can arrive after the view has gone.
                if (!isViewAttached()){
                    return;
                }
                getView().hideShowing();
            }
        });
    }

    @Override
    public void getCollect() {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getCollect(new Callback<List<TargetCollectInfo>>() {
            @Override
            public void onSuccess(List<TargetCollectInfo> data) {
                // Filled in place so the list from getInfos stays current. When ret is not 1 the
                // model calls neither onSuccess nor onFailure, which leaves infos unchanged.
                infos.clear();
                infos.addAll(data);
                getView().showCollect();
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

    @Override
    public void addCollect(int facilityId, String facilityTypeId, int indexId) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.addCollect(facilityId, facilityTypeId, indexId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // The server's msg is not shown on success. The view is only told through
                // addSuccess, and the followed list is not reloaded here.
                getView().addSuccess();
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

    @Override
    public void delCollect(int facilityId, String facilityTypeId, int indexId) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.delCollect(facilityId, facilityTypeId, indexId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().delSuccess();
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
