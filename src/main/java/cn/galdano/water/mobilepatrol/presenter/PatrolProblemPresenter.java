/*
 * Loads the list of patrol problem records through the model and keeps them in a list that the
 * view reads back through getDatas. loadPatrolData shows the loading indicator and asks the model
 * for the records. On success it replaces the stored list and tells the view to redraw. On failure
 * it shows the message as a toast, and it hides the indicator when the model reports completion.
 */
package cn.galdano.water.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.contract.PatrolProblemContract;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;
import cn.galdano.water.mobilepatrol.model.PatrolProblemModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolProblemPresenter extends BasePresenter<PatrolProblemContract.View> implements
        PatrolProblemContract.Presenter {
    private static String TAG = PatrolProblemPresenter.class.getSimpleName();
    private PatrolProblemContract.Model model;
    /**
     * The view gets this list by reference from getDatas. It is cleared and refilled in place, so
     * the view's handle stays valid across reloads.
     */
    private List<PatrolProblemInfo> datas;

    public PatrolProblemPresenter() {
        model = new PatrolProblemModel();
        datas = new ArrayList<>();
    }

    public List<PatrolProblemInfo> getDatas() {
        return datas;
    }


    @Override
    public void loadPatrolData() {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.getPatrolProblem(new Callback<List<PatrolProblemInfo>>() {
            @Override
            public void onSuccess(List<PatrolProblemInfo> data) {
                // Clearing first means a reload replaces the earlier records instead of appending
                // to them.
                datas.clear();
                datas.addAll(data);
                // The view can detach while the request is in flight, so it is checked again
                // before use.
                if (isViewAttached())
                    getView().showData();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (isViewAttached())
                    getView().hideShowing();
            }
        });
    }
}
