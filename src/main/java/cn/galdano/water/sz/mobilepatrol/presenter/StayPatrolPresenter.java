/*
 * Loads a paged list of patrol tasks for a tab and status, ten per page, into a list the view
 * reads through getDatas, and accepts a task by id through loadOrder. loadData resets to page one
 * and replaces the list. loadMore appends the next page until the list holds as many entries as
 * the model's count. currentPage is the state shared between the two: loadMore advances it before
 * each request and steps it back if that request fails.
 */
package cn.galdano.water.sz.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mobilepatrol.contract.StayPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.sz.mobilepatrol.model.TaskModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StayPatrolPresenter extends BasePresenter<StayPatrolContract.View>
        implements StayPatrolContract.Presenter {
    /**
     * Page size sent with every list request, also exposed through getLimit.
     */
    private final int limit = 10;
    private StayPatrolContract.Model model = new TaskModel();
    private List<PatrolTaskInfo> datas = new ArrayList<>();
    private int currentPage = 1;

    public List<PatrolTaskInfo> getDatas() {
        return datas;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void loadData(String tab, int status) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // A fresh load always starts again from page one, so later loadMore calls continue from
        // page two.
        currentPage = 1;
        model.getList(currentPage, limit, tab, status, new Callback<List<PatrolTaskInfo>>() {
            @Override
            public void onSuccess(List<PatrolTaskInfo> patrolTaskInfos) {
                datas.clear();
                datas.addAll(patrolTaskInfos);
                getView().initDataCompleted();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadOrder(int id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getOrder(id, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                getView().receiveSuccess();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadMore(String tab, int status) {
        // The count comes from the model. With a count of 25, pages of 10 bring the list to 10, 20
        // and then 25 items, after which this check ends paging. The view then receives null to
        // mark the end.
        if (datas.size() >= model.getCount()) {
            getView().onLoadMoreCompleted(null);
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        currentPage++;
        // Records which page this request was for, so a failure rolls back currentPage only if no
        // other call has moved it since. For example, a loadData reset to 1 that happened
        // meanwhile is not turned into 0.
        final int requestedPage = currentPage;
        model.getList(currentPage, limit, tab, status, new Callback<List<PatrolTaskInfo>>() {
            @Override
            public void onSuccess(List<PatrolTaskInfo> patrolTaskInfos) {
                // Appends rather than replaces, and the view gets just the new page so it can add
                // those rows.
                datas.addAll(patrolTaskInfos);
                getView().onLoadMoreCompleted(patrolTaskInfos);
            }

            @Override
            public void onFailure(String message) {
                if (currentPage == requestedPage)
                    currentPage--;
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    public int getLimit() {
        return limit;
    }
}
