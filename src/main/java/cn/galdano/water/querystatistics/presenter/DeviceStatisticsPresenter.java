/*
 * Fetches device-type lists and device statistics for an area through a model and pushes the
 * results to an attached view. Each load stops early if no view is attached, shows loading, and
 * hands the model a callback. On success it refreshes state and tells the view to redraw, on
 * failure it toasts the message, and on completion it hides the loading indicator. The device-type
 * list is kept as one instance and refilled, so a reference taken from getDatas stays current.
 * Statistics are passed straight to the view rather than stored.
 */
package cn.galdano.water.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.DeviceStatisticsContract;
import cn.galdano.water.querystatistics.entity.DeviceStatistics;
import cn.galdano.water.querystatistics.entity.DeviceType;
import cn.galdano.water.querystatistics.model.DeviceStatisticsModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceStatisticsPresenter extends BasePresenter<DeviceStatisticsContract.View> implements DeviceStatisticsContract.Presenter {
    private  DeviceStatisticsContract.Model  model= new DeviceStatisticsModel();

    /**
     * loadData clears and refills this same list instance, so views can hold on to it. setDatas
     * swaps in the instance that later loads will refill.
     */
    private List<DeviceType> datas=new ArrayList<>();

    /**
     * loadData takes its own areaId argument and does not read this field.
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

    public void setDatas(List<DeviceType> datas) {
        this.datas = datas;
    }

    @Override
    public void loadData(int areaId) {
        if (!(isViewAttached())){
            return;
        }
        getView().showLoading();
        model.getData(areaId, new Callback<List<DeviceType>>() {
            @Override
            public void onSuccess(List<DeviceType> deviceTypes) {
                datas.clear();
                datas.addAll(deviceTypes);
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
    public void loadStatistics(String areaCode) {
        if (!(isViewAttached())){
            return;
        }
        getView().showLoading();
        model.laodStatistics(areaCode, new Callback<DeviceStatistics>() {
            @Override
            public void onSuccess(DeviceStatistics deviceStatistics) {
                getView().showStatistics(deviceStatistics);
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
