/*
 * Requests all roles through the model, managing the view's loading indicator and a toast on
 * failure. onSuccess and updateRole have empty bodies, so roles changes only through setRoles and
 * is null otherwise.
 */
package cn.galdano.water.sz.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.RoleManageContract;
import cn.galdano.water.mine.entity.Role;
import cn.galdano.water.sz.mine.model.RoleManageModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class RoleManagePresenter extends BasePresenter<RoleManageContract.View>
        implements RoleManageContract.Presenter {
    private RoleManageContract.Model model = new RoleManageModel();
    private List<Role> roles;

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    @Override
    public void getAllRole() {
        if (!isViewAttached()){
            return;
        }
        // The loading indicator shown here is hidden in onComplete, the only callback that touches
        // the view.
        getView().showLoading();
        model.getAllRole(new Callback<List<Role>>() {
            @Override
            public void onSuccess(List<Role> result) {

            }

            @Override
            public void onFailure(String msg) {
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
