/*
 * Fetches install records matching six filter strings (title, startTime, endTime, equipId,
 * installTypeId and workName) and keeps them in the datas list, which the view reads through
 * getDatas. On success the list is emptied and refilled before showData tells the view to redraw.
 * A failure shows a toast and keeps the previous rows.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.InstallContract;
import cn.galdano.water.sz.device.model.InstallModel;
import cn.galdano.water.sz.river.entity.InstallInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InstallPresenter extends BasePresenter<InstallContract.View> implements InstallContract.Presenter {


    private InstallContract.Model model = new InstallModel();
    private List<InstallInfo> datas = new ArrayList<>();

    public List<InstallInfo> getDatas() {
        return datas;
    }

    @Override
    public void getInstall(String title, String startTime, String endTime, String equipId,
                               String installTypeId, String workName) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The arguments are passed in the order they arrive, so the model's parameter order must
        // match.
        model.getInstall(title, startTime, endTime, equipId, installTypeId, workName, new Callback<List<InstallInfo>>() {
            @Override
            public void onSuccess(List<InstallInfo> list) {
                // Clear before addAll so a new search replaces the old rows instead of adding to
                // them.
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
