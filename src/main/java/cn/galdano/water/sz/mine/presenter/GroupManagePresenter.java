/*
 * Fetches all groups through the model, stores them for the view to read through getGroups, and
 * toggles the view's loading indicator. groups stays null until the first successful load or a
 * setGroups call, and is replaced as a whole on each load. updateGroup has an empty body.
 */
package cn.galdano.water.sz.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.GroupManageContract;
import cn.galdano.water.mine.entity.Group;
import cn.galdano.water.sz.mine.model.GroupManageModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class GroupManagePresenter extends BasePresenter<GroupManageContract.View> implements GroupManageContract.Presenter{
    private List<Group> groups;
    private GroupManageContract.Model model=new GroupManageModel();

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    @Override
    public void getAllGroup() {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();

        model.getAllGroup(new Callback<List<Group>>() {
            @Override
            public void onSuccess(List<Group> result) {
                // Stored before the attachment check, so the result is kept even if the view
                // detached during the request; getGroups returns this list object itself.
                groups=result;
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
                // Checked again because the view may have detached while the request ran.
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
