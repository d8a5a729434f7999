/*
 * Loads every group through GroupManageModel, keeps the list in this presenter, then tells the
 * view to redraw. The view gets no list argument and must read it back through getGroups. Each
 * callback checks isViewAttached again, because the view may be gone by the time the model
 * answers.
 */
package cn.galdano.water.fz.mvp.presenter;

import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.base.ZBasePresenter;
import cn.galdano.water.fz.mvp.contract.GroupManageContract;
import cn.galdano.water.fz.mvp.entity.Group;
import cn.galdano.water.fz.mvp.model.GroupManageModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class GroupManagePresenter extends ZBasePresenter<GroupManageContract.View> implements GroupManageContract.Presenter {
    /**
     * Null until the first successful load or a setGroups call, and replaced, not merged, on each
     * load.
     */
    private List<Group> groups;
    private GroupManageContract.Model model;
    public GroupManagePresenter() {
        super();
        model = new GroupManageModel();
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    @Override
    public void getAllGroup() {
        if (!isViewAttached()){return;}
        getView().showLoading();
        model.getAllGroup(new Callback<List<Group>>() {
            @Override
            public void onSuccess(List<Group> data) {
                // Stored before the attachment check, so the list is kept even when no view is
                // left to show it.
                groups=data;
                if (isViewAttached()) {
                    getView().showAllGroup();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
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
