/*
 * Loads device lists for a query screen through DeviceQueryModel into one shared list, datas,
 * which the view reads after showData or onLoadMoreCompleted. loadDevice fetches one facility's
 * devices, loadAllDevice starts paging over all devices from page 1, and loadMore appends the next
 * page of 10. loadMore relies on the currentPage and datas left by an earlier loadAllDevice, and
 * on the model's reported total, to know when to stop.
 */
package cn.galdano.water.sz.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.facilityoperation.contract.DeviceQueryContract;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.sz.facilityoperation.model.DeviceQueryModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FacilityQueryPresenter extends BasePresenter<DeviceQueryContract.View> implements DeviceQueryContract.Presenter {

    private DeviceQueryModel model = new DeviceQueryModel();

    /**
     * Refilled in place by clear and addAll, so a caller holding the list from getDatas sees each
     * update. setDatas swaps the object, and later loads then fill the new one.
     */
    private List<DeviceInfo> datas = new ArrayList<>();

    /**
     * This is the 1-based number of the last page requested. loadDevice leaves it unchanged.
     */
    private int currentPage = 1;
    private final int limit = 10;

    public List<DeviceInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<DeviceInfo> datas) {
        this.datas = datas;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void loadDevice(String facilityId, String typeID) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getDevicesByFacility(facilityId,typeID, new Callback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> data) {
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
    public void loadAllDevice(String typeID) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // Reset before the request so a fresh list always starts at page 1 and the next loadMore
        // asks for page 2.
        currentPage = 1;
        model.getAllDevice(currentPage, limit,typeID, new Callback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> data) {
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
    public void loadMore(String typeID) {
        // Stops once every item the model counts is loaded. With a total of 25, pages 1 to 3 bring
        // datas to 25, and the next call only passes null to the view.
        if(datas.size()>=model.getCount()){
            getView().onLoadMoreCompleted(null);
            return;
        }
        if (!isViewAttached()) return;
        getView().showLoading();
        // Advanced before the request and stepped back in onFailure, so a retry after a failure
        // asks for the same page again.
        currentPage++;
        model.getAllDevice(currentPage, limit,typeID, new Callback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> data) {
                datas.addAll(data);
                // Only the new page goes to the view, because datas already holds the whole list.
                getView().onLoadMoreCompleted(data);
            }

            @Override
            public void onFailure(String msg) {
                currentPage--;
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    public int getLimit() {
        return limit;
    }
}
