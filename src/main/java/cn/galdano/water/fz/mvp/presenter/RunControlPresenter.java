/*
 * Fetches run-control data through RunControlModel and passes the list to the view's onSuccess.
 * Failures and errors show nothing to the user but close the loading indicator.
 */
package cn.galdano.water.fz.mvp.presenter;

import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.contract.RunControlContract;
import cn.galdano.water.fz.mvp.entity.RunControlDataInfo;
import cn.galdano.water.fz.mvp.model.RunControlModel;

import java.util.List;

/**
 * 运行控制查看P
 */

public class RunControlPresenter extends BasePresenter<RunControlContract.View> implements RunControlContract.Presenter {
    private RunControlContract.Model model;

    public RunControlPresenter() {
        super();
        model=new RunControlModel();
    }

    @Override
    public void getRunControlData() {
        if (!isViewAttached()){return;}
        getView().showLoading();
        // hideShowing is called from all four callbacks, so after a success it runs twice if the
        // model also calls onComplete, and the view must tolerate repeated calls.
        model.getRunControlData(new Callback<List<RunControlDataInfo>>() {
            @Override
            public void onSuccess(List<RunControlDataInfo> data) {
                getView().onSuccess(data);
                getView().hideShowing();
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is dropped, and the view only loses its indicator.
                getView().hideShowing();
            }

            @Override
            public void onError() {
                getView().hideShowing();
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
