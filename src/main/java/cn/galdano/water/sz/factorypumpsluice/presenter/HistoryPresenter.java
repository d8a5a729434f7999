/*
 * Fetches water-level or pump records for one id between a start and an end time through
 * HistoryModel, and keeps each kind in its own list that the view reads through the getters. Both
 * loads follow one pattern: return early if no view is attached, show loading, then on success
 * replace the list contents. The view is then shown either the blank view or the data, depending
 * on whether the list is empty. A failure only shows a toast, and the loading indicator is hidden
 * in onComplete.
 */
package cn.galdano.water.sz.factorypumpsluice.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.contract.HistoryContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.sz.factorypumpsluice.model.HistoryModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter extends BasePresenter<HistoryContract.View> implements HistoryContract.Presenter {
    private String type;//类型：水位or泵站
    private List<PumpInfo> pumpInfos;
    private List<WaterInfo> waterInfos;
    private HistoryContract.Model model;

    public HistoryPresenter() {
        model = new HistoryModel();
        // The lists are created once and never reassigned, so a reference the view got from a
        // getter stays valid and sees the contents of each reload.
        pumpInfos = new ArrayList<>();
        waterInfos = new ArrayList<>();
    }

    public List<PumpInfo> getPumpInfos() {
        return pumpInfos;
    }

    public List<WaterInfo> getWaterInfos() {
        return waterInfos;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void loadWaterHistory(int id, String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The time strings are passed to the model unchanged; no format or ordering check is made
        // here.
        model.getWaterByTime(id, startTime, endTime, new Callback<List<WaterInfo>>() {
            @Override
            public void onSuccess(List<WaterInfo> result) {
                // Clearing before adding makes each success replace rather than append, so an
                // empty result leaves the list empty and leads to showBlankView.
                waterInfos.clear();
                waterInfos.addAll(result);
                if (waterInfos.isEmpty()) {
                    getView().showBlankView();
                } else {
                    getView().showData();
                }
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
    public void loadPumpHistory(int id, String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getPumpByTime(id, startTime, endTime, new Callback<List<PumpInfo>>() {
            @Override
            public void onSuccess(List<PumpInfo> result) {
                pumpInfos.clear();
                pumpInfos.addAll(result);
                if (pumpInfos.isEmpty()) {
                    getView().showBlankView();
                } else {
                    getView().showData();
                }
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
