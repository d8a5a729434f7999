/*
 * Loads the current user's profile through UserCenterModel and keeps it in user for the view. The
 * view reads it with getUser after showUser; until a load succeeds, getUser returns null.
 */
package cn.galdano.water.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.contract.UserCenterContract;
import cn.galdano.water.mine.entity.User;
import cn.galdano.water.mine.model.UserCenterModel;

public class UserCenterPresenter extends BasePresenter<UserCenterContract.View> implements UserCenterContract.Presenter {
    private User user;
    private UserCenterContract.Model model = new UserCenterModel();

    public User getUser() {
        return user;
    }


    @Override
    public void loadUser() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getUser(new Callback<User>() {
            @Override
            public void onSuccess(User response) {
                // Stored before the view is notified, so showUser can read it back through
                // getUser.
                user = response;
                getView().showUser();

            }

            @Override
            public void onFailure(String error) {
                // Failure only hides loading; no message is shown here.
                getView().hideShowing();
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }


}
