/*
 * Connects the home view to HomeModel. Each public method returns early when no view is attached,
 * shows the loading indicator, and forwards the request to the model with an anonymous Callback.
 * That callback sends onSuccess to the matching view method, turns onFailure and onError into
 * toasts, and hides the loading indicator in onComplete. Callbacks check getView() again because
 * they run after the network call returns, when the view may be gone.
 */
package cn.galdano.water.fz.home.presenter;

import cn.galdano.water.fz.home.contract.HomeContract;
import cn.galdano.water.fz.home.entity.CurrentCardInfo;
import cn.galdano.water.fz.home.model.HomeModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.runControl.entity.HostoryInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private static final String TAG = "DevicePatrolPresenter";

    /**
     * Created once in the constructor as a HomeModel, so every call from this presenter shares
     * that model and its infos field.
     */
    private HomeContract.Model model;

    public HomePresenter() {

        model = new HomeModel();
    }
    @Override
    public void getHomeData(List<String> bnms, String username, String starttime, String endtime, String interval) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getHomeData(bnms, username, starttime, endtime, interval, new Callback<HostoryInfo>() {
            @Override
            public void onSuccess(HostoryInfo data) {
                if (getView() != null) {
                    // The model calls onComplete before onSuccess, so the loading indicator is
                    // already hidden when this runs; the hideShowing below repeats that call.
                    getView().success(data);
                    getView().hideShowing();
                }
            }

            @Override
            public void onFailure(String message) {
                // The toast does not go through getView(), so it still appears after the view has
                // detached.
                ToastUtils.showToast(message);
                if (getView() != null) {
                    getView().hideShowing();
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
                if (getView() != null) {
                    getView().hideShowing();
                }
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
    public void getWorkCard(String userID) {
        // Both checks guard the showLoading call below; a view reported as attached but returned
        // as null still stops the request here.
        if (!isViewAttached())
            return;
        if (getView() == null)
            return;
        getView().showLoading();
            model.getWorkCards(userID, new Callback<List<CurrentCardInfo>>() {
                @Override
                public void onSuccess(List<CurrentCardInfo> data) {
                    if (getView() != null) {
                        // The list goes to the success(List) overload, whereas loadData sends
                        // patrol entries to showData.
                        getView().success(data);
                    }
                }


                @Override
                public void onFailure(String message) {
                    ToastUtils.showToast(message);
                }

                @Override
                public void onError() {
                    ToastUtils.showToast("error");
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
    public void loadData(String type, String userId, String date) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // type, userId and date are passed to the model unchanged.
        model.getList(type, userId, date, new Callback<List<CurrentCardInfo>>() {
            @Override
            public void onSuccess(List<CurrentCardInfo> data) {
                if (getView() != null) {
                    // Only a ret of 1 reaches here. For any other ret or a malformed body, getList
                    // ends at onComplete and the user gets no message.
                    getView().showData(data);
                }
            }


            @Override
            public void onFailure(String message) {
                // HomeModel.getList never calls this; it shows its own toast for transport
                // failures instead.
                ToastUtils.showToast(message);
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
    public void deleteWorkCard(String id){
        if (!isViewAttached()) return;
        getView().showLoading();
        model.deleteWorkCardCellect(id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    // The result is the string "1", the ret value the model accepted as success.
                    getView().deleteWorkCardSuccess(result);
                }
            }

            @Override
            public void onFailure(String message) {
                // Reached when the server answers with a ret other than 1 or the body cannot be
                // parsed. Transport failures are toasted by the model itself.
                ToastUtils.showToast(message);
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
    public  void deletePatrol(String id){
        if (!isViewAttached()) return;
        getView().showLoading();
        // Mirrors deleteWorkCard, but uses the patrol delete endpoint and reports through
        // deletePatrolSuccess.
        model.deletePatrolCellect(id, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().deletePatrolSuccess(data);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                // Runs on every server response and on transport failure, so the loading indicator
                // is hidden whichever way the delete ends.
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }
}
