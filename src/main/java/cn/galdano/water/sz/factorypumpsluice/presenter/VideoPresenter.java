/*
 * Fetches the water-level station list through WaterModel, the same model that WaterPresenter
 * uses, and caches it for the view to read through getDatas. On success the cache is replaced and
 * the view is told through loadDataCompleted rather than showData. A failure shows a toast, and
 * loading is hidden in onComplete.
 */
package cn.galdano.water.sz.factorypumpsluice.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.contract.VideoContract;
import cn.galdano.water.sz.factorypumpsluice.contract.WaterContract;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.sz.factorypumpsluice.model.WaterModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoPresenter extends BasePresenter<VideoContract.View> implements VideoContract.Presenter {
    /**
     * Typed by the water contract's model rather than a video one, so the cached data is WaterInfo
     * records.
     */
    private WaterContract.Model model;
    private List<WaterInfo> datas;

    public VideoPresenter() {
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
                getView().loadDataCompleted();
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
