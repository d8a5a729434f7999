/*
 * Keeps a paged list of DeviceInfo for the device query view. The list is filled either by a
 * single per-facility query or by the paged all-device query. loadAllDevice resets to page 1 and
 * replaces the list, while loadMore appends the next page of limit (10) rows and uses
 * model.getCount() as the total that decides when to stop. currentPage and datas are shared by
 * both paths, so loadAllDevice must run before loadMore for the page counter and the list contents
 * to agree.
 */
package cn.galdano.water.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.contract.DeviceQueryContract;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.facilityoperation.model.DeviceQueryModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FacilityQueryPresenter extends BasePresenter<DeviceQueryContract.View> implements DeviceQueryContract.Presenter {

    private DeviceQueryModel model = new DeviceQueryModel();


    /**
     * Callbacks clear and append into whichever list is held here, so a list passed to setDatas is
     * changed in place by later loads.
     */
    private List<DeviceInfo> datas = new ArrayList<>();
    private int currentPage = 1;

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

    private final int limit = 10;

    @Override
    public void loadDevice(String version, String sign) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getDevicesByFacility(version, sign, new Callback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> result) {
                // Replaces the list rather than appending, so the view sees only this query's
                // devices.
                datas.clear();
                datas.addAll(result);
                getView().showData();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadAllDevice(String sign) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // Reset before the request so that a refresh after paging starts again from the first
        // page.
        currentPage = 1;
        model.getAllDevice(currentPage, getLimit(), sign, new Callback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> result) {
                datas.clear();
                datas.addAll(result);
                getView().showData();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });

    }

    @Override
    public void loadMore(String sign) {
        // Stops once the loaded rows reach the model's total count and reports completion with
        // null instead of a page. For example, with a count of 25 and a limit of 10, pages 2 and 3
        // bring the list to 20 and then 25 rows. The next call ends here without sending a
        // request.
        if (datas.size() >= model.getCount()) {
            getView().onLoadMoreCompleted(null);
            return;
        }
        if (!isViewAttached()) return;
        getView().showLoading();
        // Incremented before the request so the model fetches the following page; onFailure undoes
        // it.
        ++currentPage;
        model.getAllDevice(currentPage, getLimit(), sign, new Callback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> result) {
                datas.addAll(result);
                getView().onLoadMoreCompleted(result);
            }

            @Override
            public void onFailure(String e) {
                // Rolls the page back so that a retry asks for the same page again instead of
                // skipping it.
                --currentPage;
                ToastUtils.showToast(e);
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
