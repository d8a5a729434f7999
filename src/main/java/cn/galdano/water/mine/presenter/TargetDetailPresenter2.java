/*
 * Backs the target detail screen with two loads: the latest online record for a station, and the
 * history series for a monitor over a time range. Results are stored in onlineInfo and datas,
 * which the view reads through the getters after showOnlineTarget or showHistoryTarget. Each
 * callback stores its result first and only then checks that the view is still attached, so the
 * data is kept even if the screen has detached.
 */
package cn.galdano.water.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.contract.TargetDetailContract2;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.mine.model.TargetDetailModel2;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TargetDetailPresenter2 extends BasePresenter<TargetDetailContract2.View> implements TargetDetailContract2.Presenter {
    private static String TAG = "TargetDetailPresenter";
    private TargetDetailContract2.Model model = new TargetDetailModel2();
    /**
     * Starts empty rather than null, so the view can read it before the first load.
     */
    private OnlineTargetInfo onlineInfo = new OnlineTargetInfo();
    private List<Indicator2> datas = new ArrayList<>();

    public OnlineTargetInfo getOnlineInfo() {
        return onlineInfo;
    }

    public void setOnlineInfo(OnlineTargetInfo onlineInfo) {
        this.onlineInfo = onlineInfo;
    }

    public List<Indicator2> getDatas() {
        return datas;
    }

    public void setDatas(List<Indicator2> datas) {
        this.datas = datas;
    }

    @Override
    public void loadOnlineTarget(String stationCode) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getOnlineTarget(stationCode, new Callback<OnlineTargetInfo>() {
            @Override
            public void onSuccess(OnlineTargetInfo response) {
                // Replaced wholesale, so an object obtained earlier from getOnlineInfo is not
                // updated.
                onlineInfo = response;
                if (!isViewAttached()) {
                    return;
                }
                getView().showOnlineTarget();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadHistoryTarget(int monitorId, String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getHistoryTarget(monitorId, startTime, endTime, new Callback<List<Indicator2>>() {
            @Override
            public void onSuccess(List<Indicator2> response) {
                // Filled in place, keeping the same list object that getDatas returned before.
                datas.clear();
                datas.addAll(response);
                if (!isViewAttached()) {
                    return;
                }
                getView().showHistoryTarget();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
                // On failure, datas becomes a new empty list and showHistoryTarget is still
                // called, so the view redraws with no series instead of the previous ones. A list
                // obtained earlier from getDatas keeps its old items.
                datas = new ArrayList<>();
                if (!isViewAttached()) {
                    return;
                }
                getView().showHistoryTarget();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideShowing();
            }
        });
    }

}
