/*
 * Runs the task screen: loadData fills the cached task list, loadData2 fills the cached
 * pending-order list, loadOrder confirms a task, and getOrder posts a progress update and then
 * reloads pending orders through loadData2. The caches are updated before the view check, so they
 * stay current after the view detaches. getDatas and getOrderDescs return those same list objects.
 * The keyword overload of loadData searches the cached tasks without any network call.
 */
package cn.galdano.water.home.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.OrderDesc;
import cn.galdano.water.home.contract.TaskContract;
import cn.galdano.water.home.entity.TaskInfo;
import cn.galdano.water.home.model.TaskModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenter extends BasePresenter<TaskContract.View> implements TaskContract.Presenter {
    private static String TAG = "RiverPatrolPresenter";

    private TaskContract.Model model = new TaskModel();

    /**
     * loadData fills this list in place, so a reference obtained from getDatas sees each refresh.
     */
    private List<TaskInfo> datas = new ArrayList<>();

    private List<OrderDesc> orderDescs = new ArrayList<>();

    public List<TaskInfo> getDatas() {
        return datas;
    }

    public List<OrderDesc> getOrderDescs() {
        return orderDescs;
    }

    /**
     * After a replacement, later loadData2 calls clear and refill the list passed in here.
     */
    public void setOrderDescs(List<OrderDesc> orderDescs) {
        this.orderDescs = orderDescs;
    }

    @Override
    public void loadData(int num) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getTaskList(num, new Callback<List<TaskInfo>>() {
            @Override
            public void onSuccess(List<TaskInfo> s) {

                // Clearing before addAll replaces the earlier results instead of appending to
                // them.
                datas.clear();
                datas.addAll(s);
                if (!isViewAttached()) {
                    return;
                }
                getView().showData();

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

    @Override
    public void loadOrder(int taskId) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        model.getOrder(taskId, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The fixed toast shows even when the view has detached; receiveSuccess needs an
                // attached view.
                ToastUtils.showToast("接单成功");
                if (!isViewAttached()) {
                    return;
                }
                getView().receiveSuccess();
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

    @Override
    public void loadData2() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getOrderDesc(new Callback<List<OrderDesc>>() {
            @Override
            public void onSuccess(List<OrderDesc> s) {

                orderDescs.clear();
                orderDescs.addAll(s);
                if (!isViewAttached()) {
                    return;
                }
                // The view receives the fresh list s, not the cached orderDescs.
                getView().showOrder(s);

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

    @Override
    public void getOrder(int taskId, String progress) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getOrder(taskId, progress, new Callback<String>() {
            @Override
            public void onSuccess(String message) {
                // The server msg is shown as a toast, then loadData2 shows loading again after the
                // model's onComplete has hidden it.
                ToastUtils.showToast(message);
                loadData2();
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

    /**
     * Case-sensitive substring match over the tasks cached by the last loadData, returning a new
     * list in the same order. An empty keyword matches every task, since String.contains("") is
     * true; a null keyword or a task with a null name throws NullPointerException.
     */
    public List<TaskInfo> loadData(String keyword) {
        List<TaskInfo> list = new ArrayList<>();
        for (TaskInfo info : datas) {
            if (info.getName().contains(keyword)) {
                list.add(info);
            }
        }
        return list;
    }

}
