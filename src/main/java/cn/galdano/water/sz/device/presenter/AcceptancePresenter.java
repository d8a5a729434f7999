/*
 * Fetches a filtered list of acceptance records and keeps them in a list owned by the presenter,
 * which the view reads through getDatas. loadData passes the six filter strings to the model
 * unchanged. On success it replaces the list contents and then tells the view to redraw, so the
 * view never gets the list as an argument.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.AcceptanceContract;
import cn.galdano.water.sz.device.entity.AcceptanceInfo;
import cn.galdano.water.sz.device.model.AcceptanceModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AcceptancePresenter extends BasePresenter<AcceptanceContract.View> implements AcceptanceContract.Presenter{

    private AcceptanceContract.Model model = new AcceptanceModel();
    /**
     * The same list instance lives as long as the presenter and is cleared and refilled, never
     * replaced, so a reference taken from getDatas stays current.
     */
    private List<AcceptanceInfo> datas = new ArrayList<>();

    public List<AcceptanceInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadData(String deviceName, String detailName, String equiId, String riverChiefName,
                         String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getAcceptanceInfoList(deviceName,detailName, equiId, riverChiefName, startTime, endTime, new Callback<List<AcceptanceInfo>>() {
            @Override
            public void onSuccess(List<AcceptanceInfo> list) {
                // Clearing first makes a new query replace the old rows instead of adding to them;
                // after a failure the previous rows remain.
                datas.clear();
                datas.addAll(list);
                getView().showData();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
