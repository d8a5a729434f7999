/*
 * Manages the user's collected targets. It loads the collection into datas and adds or removes one
 * target by id and monitor type. Every callback re-checks that the view is attached before
 * touching it, because the request can finish after the screen has gone; only the toasts run
 * regardless. The view reads the loaded items through getDatas once showCollect is called.
 */
package cn.galdano.water.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.contract.TargetCollectContract;
import cn.galdano.water.mine.entity.TargetCollectInfo;
import cn.galdano.water.mine.model.TargetCollectModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TargetCollectPresenter extends BasePresenter<TargetCollectContract.View> implements TargetCollectContract.Presenter {

    private TargetCollectContract.Model model = new TargetCollectModel();
    private List<TargetCollectInfo> datas = new ArrayList<>();

    public List<TargetCollectInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<TargetCollectInfo> datas) {
        this.datas = datas;
    }

    @Override
    public void getCollect() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getCollect(new Callback<List<TargetCollectInfo>>() {
            @Override
            public void onSuccess(List<TargetCollectInfo> response) {
                // The list is replaced in place before the attach check, so datas stays current
                // even when no view is left to show it.
                datas.clear();
                datas.addAll(response);
                if (isViewAttached()) {
                    getView().showCollect();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    /**
     * addCollect and delCollect only report success to the view and leave datas unchanged; datas
     * is updated only by getCollect.
     */
    @Override
    public void addCollect(int targetId, int monitorType) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.addCollect(targetId, monitorType, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    getView().addSuccess();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    /**
     * markId is passed to the model's delete call unchanged, alongside targetId and monitorType.
     */
    @Override
    public void delCollect(int targetId, String markId, int monitorType) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.delCollect(targetId, markId, monitorType, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    getView().delSuccess();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }
}
