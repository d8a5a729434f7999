/*
 * Links the alarm view to MonitorAlarmModel and keeps two lists that the view reads through
 * getDatas and getDatasInfo. Each load method shows a loading state, calls the model, and on
 * success swaps the list's contents before asking the view to redraw. These lists are cleared and
 * refilled but never reassigned here, so an adapter bound to them once keeps seeing the current
 * data.
 */
package cn.galdano.water.sz.alarm.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.alarm.contract.MonitorAlarmContract;
import cn.galdano.water.sz.alarm.entity.MonitorAlarmInfo;
import cn.galdano.water.sz.alarm.entity.PatrolAlarmInfo;
import cn.galdano.water.sz.alarm.model.MonitorAlarmModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MonitorAlarmPresenter extends BasePresenter<MonitorAlarmContract.View> implements MonitorAlarmContract.Presenter{

    private static String TAG = "MonitorAlarmPresenter";

    private MonitorAlarmContract.Model model = new MonitorAlarmModel();

    private List<MonitorAlarmInfo> datas = new ArrayList<>();

    private List<PatrolAlarmInfo> datasInfo = new ArrayList<>();

    public List<MonitorAlarmInfo> getDatas() {
        return datas;
    }

    public List<PatrolAlarmInfo> getDatasInfo() {
        return datasInfo;
    }

    @Override
    public void loadData() {
        // Without an attached view there is nothing to show loading on, so no request is sent.
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        model.getMonitorAlarm(new Callback<List<MonitorAlarmInfo>>() {

            @Override
            public void onSuccess(List<MonitorAlarmInfo> data) {
                // Clearing and then adding keeps the same list object that a view adapter may
                // hold, while copying the model's entries rather than keeping the model's list.
                datas.clear();
                datas.addAll(data);
                // The view may have detached while the request ran; the data is still stored, but
                // showData is skipped.
                if (isViewAttached()) {
                    getView().showData();
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure only shows a toast; the list keeps its previous contents and the view
                // is not told to redraw.
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                // The model calls onComplete on both success and failure, so the loading state is
                // hidden either way.
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void loadPatrolData() {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        model.getPatrolAlarm(new Callback<List<PatrolAlarmInfo>>() {

            @Override
            public void onSuccess(List<PatrolAlarmInfo> data) {
                // Same clear-then-copy step as the monitor list, so the patrol adapter's list
                // object stays the same.
                datasInfo.clear();
                datasInfo.addAll(data);
                if (isViewAttached()) {
                    getView().showData();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }
}
