/*
 * Drives the work card list screen and its accept action through WorkCardModel. Each call shows a
 * loader, passes a Callback to the model, and hides the loader in onComplete. A list result goes
 * to view.success and an acceptance result goes to acceptWorkCardSuccess. Failures reach the user
 * as toasts built from the text the model supplies.
 */
package cn.galdano.water.deviceMaintain.presenter;

import cn.galdano.water.deviceMaintain.contract.WorkCardContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardNewInfo;
import cn.galdano.water.deviceMaintain.model.WorkCardModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class WorkCardPresenter extends BasePresenter<WorkCardContract.View> implements WorkCardContract.Presenter {
    private static final String TAG = "DevicePatrolPresenter";
    private WorkCardContract.Model model = new WorkCardModel();

    @Override
    public void getWorkCard(String type,String ID) {
        if (!isViewAttached() || getView() == null) {
            return;
        }
        getView().showLoading();
        // type "0" lists cards of every status; any other value is sent to the model as a Status
        // filter.
        model.getWorkCards(type,ID, new Callback<WorkCardNewInfo>() {
            @Override
            public void onSuccess(WorkCardNewInfo data) {
                if(getView()!=null){
                    getView().success( data );
                }
            }

            @Override
            public void onFailure(String msg) {
                // For a list request msg is the transport message, the parse exception text, or
                // the code form such as "ret:0".
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                // WorkCardModel.getWorkCards calls only onComplete, onSuccess and onFailure, so
                // this handler is not reached from it.
                ToastUtils.showToast("error");
            }

            @Override
            public void onComplete() {
                if(getView()!=null){
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void acceptWorkCard(String ID) {
        if(!isViewAttached())
            return;
        getView().showLoading();
        model.acceptWorkCard(ID, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // data is the ret text from the model, which is "1" on success.
                if (getView()!=null)
                getView().acceptWorkCardSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                // WorkCardModel.acceptWorkCard shows its own toasts and calls neither onFailure
                // nor onError, so these handlers are not reached from it.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                // The model calls onComplete on every network outcome, including non-1 ret and
                // parse errors, so the loader is always hidden when a reply arrives.
                if(getView()!=null){
                    getView().hideShowing();
                }
            }
        });
    }

}
