/*
 * Backs the patrol detail screen with four operations on a record identified by id: loading its
 * card, posting, accepting and collecting it. Each method follows the same sequence: return if no
 * view is attached, show the loading indicator, call the matching DetailPatrolModel method, then
 * let the Callback deliver the result. Only onSuccess forwards data to the view, each through its
 * own success method. onFailure and onError show toasts, and onComplete hides the indicator. All
 * four operations share the one model built in the constructor.
 */
package cn.galdano.water.function.presenter;

import cn.galdano.water.function.contract.DetailPatrolContract;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.function.model.DetailPatrolModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class DetailPatrolPresenter extends BasePresenter<DetailPatrolContract.View> implements DetailPatrolContract.Presenter {
    private static String TAG = "WholePresenter";
    private DetailPatrolContract.Model model;

    public DetailPatrolPresenter() {
        model = new DetailPatrolModel();
    }


    @Override
    public void getPatrolCard(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The full DetailPatrolWorkInfo goes to the view's success method; the other three
        // operations pass back only a String reply.
        model.getPatrolCard(id, new Callback<DetailPatrolWorkInfo>() {
            @Override
            public void onSuccess(DetailPatrolWorkInfo infos) {
                if (getView() != null) {
                    getView().success(infos);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void postPatrol(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.postPatrol(id, new Callback<String>() {
            @Override
            public void onSuccess(String str) {
                if (getView() != null) {
                    getView().postPatrolSuccess(str);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void acceptPatrol(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // Accepting uses the same id-based request shape as posting; the view tells the two
        // replies apart by which success method is called.
        model.acceptPatrol(id, new Callback<String>() {
            @Override
            public void onSuccess(String str) {
                if (getView() != null) {
                    getView().acceptPatrolSuccess(str);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });

    }

    @Override
    public void setCollect(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The String reply is passed to setCollectSuccess unchanged, and interpreting it is left
        // to the view.
        model.setCollect(id, new Callback<String>() {
            @Override
            public void onSuccess(String str) {
                if (getView() != null) {
                    getView().setCollectSuccess(str);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }
}
