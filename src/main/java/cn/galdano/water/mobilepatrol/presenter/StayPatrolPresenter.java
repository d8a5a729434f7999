/*
 * Pages through a filtered list of patrol tasks from its own task model and lets the user take a
 * task by id. loadData resets to page one and replaces the collected list. loadMore fetches the
 * next page of limit items and appends it until the list size reaches the model's reported count.
 * The view reads the list and the current page through the getters, and it can also set the page
 * directly.
 */
package cn.galdano.water.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.contract.StayPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.model.TaskModel2;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StayPatrolPresenter extends BasePresenter<StayPatrolContract.View> implements StayPatrolContract.Presenter {

    private StayPatrolContract.Model model;
    private List<PatrolTaskInfo> datas;
    private int currentPage = 1;
    /**
     * This page size goes with every list request. With 10 per page, page 2 holds items 11 to 20.
     */
    private final int limit = 10;

    public StayPatrolPresenter() {
        model = new TaskModel2();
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
        // A new query starts over from page one, so a following loadMore requests page two.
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
        // The task id is handed to the model, and on success the view only gets receiveSuccess,
        // not the returned string.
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
        // Stops paging once the held items reach the model's total. For example, with 25 held and
        // a total of 25, the view gets null and no request is made. This test comes before the
        // attached-view check.
        if (datas.size() >= model.getCount()) {
            getView().onLoadMoreCompleted(null);
            return;
        }
        if (!isViewAttached())
            return;
        getView().showLoading();
        currentPage++;
        // Records which page this request asked for, so its failure handler can tell whether
        // currentPage has moved since.
        final int requestedPage = currentPage;
        model.getList(currentPage, limit, content, type, new Callback<List<PatrolTaskInfo>>() {
            @Override
            public void onSuccess(List<PatrolTaskInfo> data) {
                datas.addAll(data);
                getView().onLoadMoreCompleted(data);
            }

            @Override
            public void onFailure(String message) {
                // A failed page is rolled back so the next loadMore asks for it again. For
                // example, a failure on page 4 while currentPage is 4 sets it back to 3. If
                // currentPage has changed meanwhile, it is left untouched.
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
