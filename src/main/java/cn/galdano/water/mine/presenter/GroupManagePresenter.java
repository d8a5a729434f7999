/*
 * Loads the full group list from a GroupManageModel and hands it to the attached view. The
 * callback stores the list in the groups field before calling showAllGroup, so the view reads the
 * data back through getGroups. A loading indicator is shown before the request and hidden in
 * onComplete, and failure messages go to a toast.
 */
package cn.galdano.water.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.GroupManageContract;
import cn.galdano.water.mine.entity.Group;
import cn.galdano.water.sz.mine.model.GroupManageModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class GroupManagePresenter extends BasePresenter<GroupManageContract.View>
        implements GroupManageContract.Presenter {

    /**
     * Created once in the constructor and never reassigned in this class, so every request goes
     * through the same model instance.
     */
    private GroupManageContract.Model model;

    /**
     * Null until the first successful getAllGroup, or until setGroups is called.
     */
    private List<Group> groups;

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public GroupManagePresenter() {
        model = new GroupManageModel();
    }

    @Override
    public void getAllGroup() {
        // With no view attached no request is made and no loading indicator is shown.
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();

        model.getAllGroup(new Callback<List<Group>>() {
            @Override
            public void onSuccess(List<Group> data) {
                // Stored before the attachment check, so the list is kept even if the view
                // detached while the request was running.
                groups = data;
                if (isViewAttached()) {
                    getView().showAllGroup();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                // Checked again because the view may have detached between the request and its
                // completion.
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void updateGroup() {

    }
}
