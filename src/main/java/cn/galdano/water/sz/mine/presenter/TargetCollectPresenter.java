/*
 * Manages the list of collected targets: getCollect refills datas and tells the view, addCollect
 * sends a target id and type, and delCollect sends type, code and target id, each reporting
 * success to the view. Every callback that touches the view checks attachment first, since it may
 * run after the view is gone. Failures only toast the message, and datas changes only in
 * getCollect.
 */
package cn.galdano.water.sz.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.TargetCollectContract;
import cn.galdano.water.mine.entity.TargetCollectInfo;
import cn.galdano.water.sz.mine.model.TargetCollectModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TargetCollectPresenter extends BasePresenter<TargetCollectContract.View>implements TargetCollectContract.Presenter {
    private TargetCollectContract.Model model=new TargetCollectModel();
    /**
     * Kept as one list object that getCollect refills, so references taken from getDatas stay
     * current until setDatas replaces it.
     */
    private List<TargetCollectInfo> datas=new ArrayList<>();


    public List<TargetCollectInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<TargetCollectInfo> datas) {
        this.datas = datas;
    }

    @Override
    public void getCollect() {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getCollect(new Callback<List<TargetCollectInfo>>() {
            @Override
            public void onSuccess(List<TargetCollectInfo> result) {
                // An empty result leaves datas empty and the view is still asked to show it.
                datas.clear();
                datas.addAll(result);
                if (isViewAttached()) {
                    getView().showCollect();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void addCollect(int target_id, int type) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // datas is not updated after adding; it reflects the change only after getCollect runs
        // again.
        model.addCollect(target_id, type, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().addSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void delCollect(int type,String code, int target_id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // The argument order is type, code, target_id, unlike addCollect's target_id, type.
        model.delCollect(type,code,target_id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    getView().delSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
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
