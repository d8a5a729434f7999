/*
 * Fetches the water-level station list through WaterModel into a cache that the view reads through
 * getDatas, and filters that cache by station name. A fetch needs an attached view, shows loading,
 * replaces the cache and calls showData on success, toasts any failure, and hides loading in
 * onComplete.
 */
package cn.galdano.water.sz.factorypumpsluice.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.contract.WaterContract;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.sz.factorypumpsluice.model.WaterModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WaterPresenter extends BasePresenter<WaterContract.View> implements WaterContract.Presenter {
    private WaterContract.Model model;
    private List<WaterInfo> datas;

    public WaterPresenter() {
        model = new WaterModel();
        datas = new ArrayList<>();
    }

    public List<WaterInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadData() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getWaterList(new Callback<List<WaterInfo>>() {
            @Override
            public void onSuccess(List<WaterInfo> result) {
                datas.clear();
                datas.addAll(result);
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

    /**
     * Works only on what the last successful loadData() stored; before that the cache is empty,
     * and so is the result. Matching is a case-sensitive substring test, so "Lake" matches "West
     * Lake" but not "lake".
     */
    public List<WaterInfo> loadData(String name) {
        List<WaterInfo> infos = new ArrayList<>();
        for (WaterInfo info : datas) {
            String tempName = info.getName();
            if (tempName.contains(name)) {
                infos.add(info);
            }
        }
        return infos;
    }
}
