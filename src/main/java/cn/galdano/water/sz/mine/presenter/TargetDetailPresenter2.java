/*
 * Loads a target's current reading by code and a list of Indicator2 history entries for a type and
 * time range, storing both for the view. History entries are copied into datas unchanged. On
 * failure datas becomes a new empty list and the view is still told to redraw. Every callback
 * checks attachment before touching the view, since a request may finish after the view is gone.
 */
package cn.galdano.water.sz.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.TargetDetailContract2;
import cn.galdano.water.sz.mine.model.TargetDetailModel2;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TargetDetailPresenter2 extends BasePresenter<TargetDetailContract2.View> implements TargetDetailContract2.Presenter {

    private static String TAG = "TargetDetailPresenter";
    private TargetDetailContract2.Model model = new TargetDetailModel2();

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
    public void loadOnlineTarget(String code) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getOnlineTarget(code, new Callback<OnlineTargetInfo>() {
            @Override
            public void onSuccess(OnlineTargetInfo result) {
                // The result replaces onlineInfo even when the view has detached, so a later
                // getOnlineInfo sees it.
                onlineInfo = result;
                if (!isViewAttached()) {
                    return;
                }
                getView().showOnlineTarget();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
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
    public void loadHistoryTarget(int type, String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getHistoryTarget(type, startTime, endTime, new Callback<List<Indicator2>>() {
            @Override
            public void onSuccess(List<Indicator2> result) {
                // The success path refills the existing list object, so a reference taken earlier
                // from getDatas sees the new entries.
                datas.clear();
                datas.addAll(result);
                if (!isViewAttached()) {
                    return;
                }
                getView().showHistoryTarget();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
                // The failure path assigns a new list instead, so a reference taken earlier from
                // getDatas keeps the old entries; the view must call getDatas again to see the
                // empty list.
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
