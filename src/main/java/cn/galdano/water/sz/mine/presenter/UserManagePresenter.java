/*
 * Fetches the user list into users and deletes a user by id, driving the view's loading indicator,
 * failure toasts and success callbacks. users stays null until the first successful load or a
 * setUsers call, and is replaced as a whole each time. delete leaves users unchanged, so a deleted
 * entry stays until getAllUser runs again. updateUser has an empty body.
 */
package cn.galdano.water.sz.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.UserManageContract;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.sz.mine.model.UserManageModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class UserManagePresenter extends BasePresenter<UserManageContract.View>
        implements UserManageContract.Presenter {
    private List<User> users;
    private UserManageContract.Model model=new UserManageModel();

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    @Override
    public void getAllUser() {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();

        model.getAllUser(new Callback<List<User>>() {
            @Override
            public void onSuccess(List<User> result) {
                // No copy is made here: users refers to the list object the model passed in.
                users=result;
                getView().showAllUser();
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
    public void updateUser() {

    }

    @Override
    public void delete(String id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // The id is passed to the model as a String; users is not edited here, so the view needs
        // getAllUser again to drop the entry.
        model.delete(id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only deleteSuccess is signalled; unlike the failure path, no toast shows the
                // returned message.
                getView().deleteSuccess();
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
}
