/*
 * Runs two independent loads, monitoring exceptions and patrol problems, each stored in its own
 * list that the view reads through a getter. Both loads use the same view calls (showLoading,
 * showData and hideShowing). Because showData takes no argument, the view must read whichever list
 * it needs. Failures are only toasted and leave both lists untouched.
 */
package cn.galdano.water.sz.onlinemonitor.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.onlinemonitor.contract.HandledExceptionContract;
import cn.galdano.water.onlinemonitor.entity.MonitorExceptionInfo;
import cn.galdano.water.sz.onlinemonitor.entity.PatrolProblemInfo;
import cn.galdano.water.sz.onlinemonitor.model.HandledExceptionModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HandledExceptionPresenter extends BasePresenter<HandledExceptionContract.View>
    implements HandledExceptionContract.Presenter {

    private static String TAG = "HandledExceptionPresenter";
    private HandledExceptionContract.Model model = new HandledExceptionModel();
    private List<MonitorExceptionInfo> datas = new ArrayList<>();
    private List<PatrolProblemInfo> infoDatas = new ArrayList<>();

    public List<MonitorExceptionInfo> getDatas() {
        return datas;
    }

    public List<PatrolProblemInfo> getInfoDatas() {
        return infoDatas;
    }



    @Override
    public void loadData() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getMonitorException( new Callback<List<MonitorExceptionInfo>>() {
            @Override
            public void onSuccess(List<MonitorExceptionInfo> data) {
                // Clearing and refilling in place keeps the reference returned by getDatas valid
                // across reloads.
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

    @Override
    public void loadDataPatrolProblem() {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getPatrolProblem(new Callback<List<PatrolProblemInfo>>() {
            @Override
            public void onSuccess(List<PatrolProblemInfo> data) {
                // Only infoDatas is replaced here, and datas from loadData stays as it was.
                infoDatas.clear();
                infoDatas.addAll(data);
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
