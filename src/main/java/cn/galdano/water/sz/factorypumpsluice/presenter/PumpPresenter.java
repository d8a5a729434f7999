/*
 * Fetches the pump list through PumpModel into a cached list that the view reads through getDatas,
 * and filters that cache by name on demand. A fetch shows loading, replaces the list on success
 * and calls showData, toasts any failure message, and hides loading in onComplete.
 */
package cn.galdano.water.sz.factorypumpsluice.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.contract.PumpContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.model.PumpModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PumpPresenter extends BasePresenter<PumpContract.View> implements PumpContract.Presenter {
    private PumpContract.Model model;
    private List<PumpInfo> datas;

    public PumpPresenter() {
        model = new PumpModel();
        datas = new ArrayList<>();
    }

    public List<PumpInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadData() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getPumpList(new Callback<List<PumpInfo>>() {
            @Override
            public void onSuccess(List<PumpInfo> result) {
                // Clearing first means a reload replaces the cache rather than adding to it.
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
     * Returns a new list of the pumps whose name contains name, case-sensitive; for example "2"
     * matches "Pump 2" and "Pump 12", and an empty name returns every cached pump.
     */
    public List<PumpInfo> loadData(String name) {
        List<PumpInfo> infos = new ArrayList<>();
        for (PumpInfo info : datas) {
            String tempName = info.getName();
            if (tempName.contains(name)) {
                infos.add(info);
            }
        }
        return infos;
    }
}
