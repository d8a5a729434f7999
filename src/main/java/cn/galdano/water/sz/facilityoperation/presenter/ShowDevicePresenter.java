/*
 * Loads one page of devices through ShowDeviceModel and tells the view to redraw. The caller
 * chooses the page and size, so no paging state is kept here.
 */
package cn.galdano.water.sz.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.sz.querystatistics.contract.ShowDeviceContract;
import cn.galdano.water.sz.querystatistics.model.ShowDeviceModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowDevicePresenter extends BasePresenter<ShowDeviceContract.View> implements ShowDeviceContract.Presenter {

    /**
     * Never reassigned and refilled in place by each load, so the reference from getDeviceInfos
     * stays current and holds only the latest page.
     */
    private List<DeviceInfo> deviceInfos = new ArrayList<>();

    private ShowDeviceContract.Model model = new ShowDeviceModel();

    public List<DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    @Override
    public void loadData(int currentPage,int limit) {
        if(!isViewAttached()) return;
        getView().showLoading();

        model.getData(currentPage, limit, new Callback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> data) {
                // Replaces rather than appends, so asking for page 2 shows page 2 alone, not pages
                // 1 and 2.
                deviceInfos.clear();
                deviceInfos.addAll(data);
                // The list is updated before the attach check, so the data is current even if the
                // view detached mid-request.
                if(!isViewAttached()) return;
                getView().showData();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if(!isViewAttached()) return;
                getView().hideShowing();
            }
        });
    }
}
