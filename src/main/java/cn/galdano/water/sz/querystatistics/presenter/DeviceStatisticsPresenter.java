/*
 * Presenter for a device statistics screen with two independent requests through the model.
 * loadData fetches the device types for an area and copies them into the shared datas list.
 * loadStatistics fetches one statistics object for a date and passes it straight to the view. Each
 * request does nothing when no view is attached, shows a loading indicator that its onComplete
 * hides, and on failure only toasts the model's message.
 */
package cn.galdano.water.sz.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.DeviceStatisticsContract;
import cn.galdano.water.querystatistics.entity.DeviceStatistics;
import cn.galdano.water.querystatistics.entity.DeviceType;
import cn.galdano.water.sz.querystatistics.model.DeviceStatisticsModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceStatisticsPresenter  extends BasePresenter<DeviceStatisticsContract.View> implements DeviceStatisticsContract.Presenter{

    private DeviceStatisticsContract.Model model = new DeviceStatisticsModel();
    /**
     * getDatas returns this same list object, and loadData refills it in place, so anyone holding
     * it sees each new result; after setDatas, later loads fill the replacement list instead.
     */
    private List<DeviceType> datas = new ArrayList<>();
    /**
     * Only read and written through its accessors; loadData uses its own argument rather than this
     * field.
     */
    private int areaId;
    public List<DeviceType> getDatas() {
        return datas;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setDatas(List<DeviceType> datas){
        this.datas = datas;
    }
    @Override
    public void loadData(int areaId) {
        if(!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getData(areaId, new Callback<List<DeviceType>>() {
            @Override
            public void onSuccess(List<DeviceType> bean) {
                // Clearing before addAll replaces the previous area's entries instead of
                // appending; an empty result still reaches showData with an empty list.
                datas.clear();
                datas.addAll(bean);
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
    public void loadStatistics(String date) {
        if(!isViewAttached()){return;}
        getView().showLoading();
        // The date string is passed to the model unchanged, and the result is not stored in this
        // presenter.
        model.laodStatistics(date, new Callback<DeviceStatistics>() {
            @Override
            public void onSuccess(DeviceStatistics bean) {
                getView().showStatistics(bean);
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
