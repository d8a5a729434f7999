/*
 * Loads the current user through the model, keeps it for getUser and tells the view to show it.
 * user is null until the first successful load, and a failure only hides loading, with no message.
 */
package cn.galdano.water.sz.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.UserCenterContract;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.sz.mine.model.UserCenterModel;

public class UserCenterPresenter extends BasePresenter<UserCenterContract.View> implements UserCenterContract.Presenter {
    private UserCenterContract.Model model = new UserCenterModel();
    private User user;

    public User getUser() {
        return user;
    }

    @Override
    public void loadUser() {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getUser(new Callback<User>() {
            @Override
            public void onSuccess(User result) {
                // Replaced on every successful load; there is no setter, so this callback is the
                // only place user changes.
                user=result;
                getView().showUser();
            }

            @Override
            public void onFailure(String msg) {
                // A failure shows no toast; onComplete also hides loading when the view is still
                // attached.
                getView().hideShowing();
            }

            @Override
            public void onComplete() {
                if (isViewAttached()){
                    getView().hideShowing();
                }
            }
        });
    }
}
