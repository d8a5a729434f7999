/*
 * Backs an online-target screen through OnlineTargetModel. It loads one target's indicators by id,
 * loads the collect list, and adds or removes a collect entry. Every request method returns early
 * when isViewAttached is false, otherwise shows loading and calls hideShowing on completion.
 * Results land in fields that the view reads through getters after the matching callback:
 * indicators after showTarget and infos after showCollect. addCollect and delCollect only signal
 * addSuccess or delSuccess and leave infos unchanged until getCollect runs again.
 */
package cn.galdano.water.onlinemonitor.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.onlinemonitor.contract.OnlineTargetContract;
import cn.galdano.water.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.onlinemonitor.entity.TargetCollectInfo;
import cn.galdano.water.onlinemonitor.model.OnlineTargetModel;

import java.util.ArrayList;
import java.util.List;

public class OnlineTargetPresenter extends BasePresenter<OnlineTargetContract.View> implements OnlineTargetContract.Presenter {

    private OnlineTargetContract.Model model = new OnlineTargetModel();

    /**
     * Null until the first successful loadTarget; each later success replaces the whole object.
     */
    private OnlineTargetInfo indicators;

    public OnlineTargetInfo getIndicators() {
        return indicators;
    }

    public void setIndicators(OnlineTargetInfo indicators) {
        this.indicators = indicators;
    }

    /**
     * Cleared and refilled in place by getCollect, so a reference from getInfos reflects the
     * latest result.
     */
    private List<TargetCollectInfo> infos = new ArrayList<>();

    public List<TargetCollectInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<TargetCollectInfo> infos) {
        this.infos = infos;
    }
    @Override
    public void loadTarget(String id) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.loadTarget(id, new Callback<OnlineTargetInfo>() {
            @Override
            public void onSuccess(OnlineTargetInfo data) {
                // The model's result is stored before showTarget so the view can read it through
                // getIndicators inside that call.
                indicators = data;
                getView().showTarget();
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void getCollect() {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getCollect(new Callback<List<TargetCollectInfo>>() {
            @Override
            public void onSuccess(List<TargetCollectInfo> data) {
                // Clearing first means an empty result from the model leaves infos empty rather
                // than holding the previous entries.
                infos.clear();
                infos.addAll(data);
                getView().showCollect();
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void addCollect(int type, String name, int kp_id) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.addCollect(type, name, kp_id, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().addSuccess();
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void delCollect(int type, String name, int kp_id) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.delCollect(type, name, kp_id, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().delSuccess();
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
