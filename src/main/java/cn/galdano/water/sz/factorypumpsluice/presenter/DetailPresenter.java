/*
 * Loads one water-level record or one pump record by id through DetailModel, and keeps the latest
 * result in a field that the view reads back through a getter once showData is called. Each load
 * first checks that a view is attached and shows the loading indicator. It then relies on the
 * callback to store the result, toast a failure message, or hide the indicator in onComplete. The
 * type string is only held for the view to set and read; nothing in this class branches on it.
 */
package cn.galdano.water.sz.factorypumpsluice.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.contract.DetailContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.sz.factorypumpsluice.model.DetailModel;
import cn.galdano.water.util.ToastUtils;

public class DetailPresenter extends BasePresenter<DetailContract.View> implements DetailContract.Presenter{
    private DetailContract.Model model;
    /**
     * Null until loadPump succeeds; each later success replaces the previous record.
     */
    private PumpInfo pumpInfo;
    private WaterInfo waterInfo;
    private String type;

    public DetailPresenter(){
        model = new DetailModel();
    }

    public PumpInfo getPumpInfo() {
        return pumpInfo;
    }

    public WaterInfo getWaterInfo() {
        return waterInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void loadWater(int id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The result is stored before showData is called so that the view finds it through
        // getWaterInfo.
        model.getWater(id, new Callback<WaterInfo>() {
            @Override
            public void onSuccess(WaterInfo result) {
                waterInfo = result;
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
    public void loadPump(int id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getPump(id, new Callback<PumpInfo>() {
            @Override
            public void onSuccess(PumpInfo result) {
                pumpInfo = result;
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
