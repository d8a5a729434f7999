/*
 * Loads repair records for a list screen, and single records by id, through one RepairModel. The
 * list query's results go into datas, which getMaintain replaces in full on each successful query.
 * The view reads datas through getDatas after showData is called. Failures toast the model's
 * message, and onComplete hides the loading indicator.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.RepairContract;
import cn.galdano.water.sz.device.entity.RepairInfo;
import cn.galdano.water.sz.device.model.RepairModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairPresenter extends BasePresenter<RepairContract.View> implements RepairContract.Presenter {
    private RepairContract.Model model;
    /**
     * Owned by the presenter and returned by reference, so anything holding it sees each refresh
     * without fetching again.
     */
    private List<RepairInfo> datas;

    public RepairPresenter(){
        model = new RepairModel();
        datas = new ArrayList<>();
    }

    public List<RepairInfo> getDatas() {
        return datas;
    }

    @Override
    public void getMaintain(String startTime,String endTime,String status,String problemType,  String code, String type) {
        // With no attached view the query is skipped entirely and datas keeps its previous
        // contents.
        if (!isViewAttached()) return;

        getView().showLoading();
        model.getMaintain(startTime,endTime,status, problemType, code, type ,new Callback<List<RepairInfo>>() {
            @Override
            public void onSuccess(List<RepairInfo> data) {
                // Clearing and then adding keeps the same list instance, so an adapter bound to
                // getDatas stays attached; an empty result leaves the list empty.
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

    @Override
    public void getMaintainById(String id) {
        if (!isViewAttached()) return;

        getView().showLoading();
        model.getMaintainById(id, new Callback<RepairInfo>() {
            @Override
            public void onSuccess(RepairInfo data) {
                // The record goes straight to the view and is not stored in datas.
                getView().onSuccessGetMaintainById(data);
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
