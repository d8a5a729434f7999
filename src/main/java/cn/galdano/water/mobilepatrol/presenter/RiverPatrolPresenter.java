/*
 * Pages through a filtered list of patrol tasks for the view and lets the user take a task by id.
 * loadData resets to page one and replaces the accumulated list. loadMore requests the next page
 * of limit items and appends it, and stops once the list holds at least the total count the model
 * reports. currentPage and the shared list are the state linking the two methods, and the view
 * reads them back through the getters.
 */
package cn.galdano.water.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.contract.RiverPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.model.TaskModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RiverPatrolPresenter extends BasePresenter<RiverPatrolContract.View> implements RiverPatrolContract.Presenter {

    private RiverPatrolContract.Model model;
    private List<PatrolTaskInfo> datas;
    private int currentPage = 1;
    /**
     * This page size is sent with every list request. With 10 per page, page 3 covers items 21 to
     * 30.
     */
    private final int limit = 10;

    public RiverPatrolPresenter() {
        model = new TaskModel();
        datas = new ArrayList<>();
    }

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
    public void loadData(String content, int type) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        // A new search restarts at the first page, so a following loadMore asks for page two.
        currentPage = 1;
        model.getList(currentPage, limit, content, type, new Callback<List<PatrolTaskInfo>>() {
            @Override
            public void onSuccess(List<PatrolTaskInfo> data) {
                datas.clear();
                datas.addAll(data);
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
    public void loadOrder(int taskId) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        // The task id goes to the model, and the view learns only of success, not the returned
        // string.
        model.getOrder(taskId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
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
    public void loadMore(String content, int type) {
        // Compares the items held against the total the model reports. For example, 30 held of 30
        // ends paging, and the view gets null instead of a page. This check runs before the
        // attached-view check.
        if (datas.size() >= model.getCount()) {
            getView().onLoadMoreCompleted(null);
            return;
        }
        if (!isViewAttached())
            return;
        getView().showLoading();
        currentPage++;
        // Captures the page this request is for, so that a failure undoes only its own increment.
        final int requestedPage = currentPage;
        model.getList(currentPage, limit, content, type, new Callback<List<PatrolTaskInfo>>() {
            @Override
            public void onSuccess(List<PatrolTaskInfo> data) {
                datas.addAll(data);
                getView().onLoadMoreCompleted(data);
            }

            @Override
            public void onFailure(String message) {
                // On failure the page count is rolled back so the next loadMore retries the same
                // page. For example, if page 3 fails while currentPage is still 3, it becomes 2.
                // If another request has moved currentPage meanwhile, it is left alone.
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
