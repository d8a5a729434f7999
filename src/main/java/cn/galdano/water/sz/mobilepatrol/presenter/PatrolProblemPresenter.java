/*
 * Loads the patrol problem list for a view through the model and keeps the results in a list owned
 * by the presenter, which the view reads back through getDatas. A load shows the loading
 * indicator, replaces the list contents on success and then asks the view to redraw. On failure it
 * toasts the message, and it hides the indicator in onComplete.
 */
package cn.galdano.water.sz.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mobilepatrol.contract.PatrolProblemContract;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;
import cn.galdano.water.sz.mobilepatrol.model.PatrolProblemModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolProblemPresenter extends
        BasePresenter<PatrolProblemContract.View>
        implements PatrolProblemContract.Presenter {
    private static String TAG = PatrolProblemPresenter.class.getSimpleName();
    private PatrolProblemContract.Model model = new PatrolProblemModel();
    /**
     * The same list instance lasts for the presenter's life; loads clear and refill it in place,
     * so a reference taken from getDatas stays current.
     */
    private List<PatrolProblemInfo> datas = new ArrayList<>();

    public List<PatrolProblemInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadPatrolData() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getPatrolProblem(new Callback<List<PatrolProblemInfo>>() {
            @Override
            public void onSuccess(List<PatrolProblemInfo> patrolProblemInfos) {
                datas.clear();
                datas.addAll(patrolProblemInfos);

                // The reply can arrive after the view has detached; the list is still refreshed
                // but the redraw is skipped.
                if (isViewAttached()) {
                    getView().showData();
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideShowing();
            }
        });
    }
}
