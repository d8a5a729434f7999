/*
 * Loads and deletes users for a user-management view by passing each request to UserManageModel
 * and reacting to its callbacks. Each request first checks that a view is attached, then shows a
 * loading indicator. On success it either stores the fetched list and tells the view to show it,
 * or tells the view the deletion succeeded. A failure shows the error text as a toast, and
 * onComplete hides the indicator.
 */
package cn.galdano.water.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.contract.UserManageContract;
import cn.galdano.water.mine.entity.User;
import cn.galdano.water.mine.model.UserManageModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class UserManagePresenter extends BasePresenter<UserManageContract.View> implements UserManageContract.Presenter{

    private UserManageContract.Model model;
    /**
     * Last list delivered by a successful getAllUser; it stays null until then unless setUsers is
     * called.
     */
    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public UserManagePresenter() {
        model=new UserManageModel();
    }

    @Override
    public void getAllUser() {
        if(!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getAllUser(new Callback<List<User>>() {
            @Override
            public void onSuccess(List<User> result) {
                // The whole list is replaced rather than appended, so each fetch discards the
                // previous result before the view is told to show users.
                users=result;
                getView().showAllUser();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void delete(String userId) {
        if(!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.delete(userId, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // The cached users list is not changed here, so it still holds the deleted user
                // until getAllUser runs again.
                getView().deleteSuccess();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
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
}
