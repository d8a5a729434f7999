/*
 * Requests the role list from a RoleManageModel, showing a loading indicator before the call and
 * hiding it in onComplete. Failure messages are shown as a toast. The roles list is exposed
 * through a getter and setter and changes only through setRoles.
 */
package cn.galdano.water.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.RoleManageContract;
import cn.galdano.water.mine.entity.Role;
import cn.galdano.water.sz.mine.model.RoleManageModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class RoleManagePresenter extends BasePresenter<RoleManageContract.View>
        implements RoleManageContract.Presenter {

    private RoleManageContract.Model model;
    private List<Role> roles;

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public RoleManagePresenter() {
        model = new RoleManageModel();
    }

    @Override
    public void getAllRole() {
        // No view attached means no request and no loading indicator.
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();

        model.getAllRole(new Callback<List<Role>>() {
            @Override
            public void onSuccess(List<Role> data) {

            }

            @Override
            public void onFailure(String msg) {
                // The toast needs no view, so a failure is reported even when no view is attached.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void updateRole() {

    }
}
