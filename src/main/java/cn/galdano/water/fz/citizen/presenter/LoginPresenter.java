/*
 * Logs a citizen in through LoginModel. After checking that a view is attached it shows loading.
 * On success it first stores the returned session fields in the app's shared preferences and then
 * hands the LoginInfo to the view. Failure messages and network errors are shown as toasts, and
 * the loading indicator is hidden in onComplete.
 */
package cn.galdano.water.fz.citizen.presenter;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.citizen.contract.LoginContract;
import cn.galdano.water.fz.citizen.entity.LoginInfo;
import cn.galdano.water.fz.citizen.model.LoginModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private static final String TAG = "LoginPresenter";

    private LoginContract.Model model=new LoginModel();

    @Override
    public void login(String accout, String pwd) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();

        model.login(accout, pwd, new Callback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
              // Saved before success() so the view can already read the token, id, sex and user
              // type from preferences. The userid is appended to an empty string to store its text
              // form, e.g. a numeric 42 becomes "42".
              save2SP(loginInfo.getToken(),loginInfo.getUserid()+"",loginInfo.isSex(),loginInfo.getUserType());
                getView().success(loginInfo);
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
                getView().hideShowing();
            }
        });
    }
    //把登录的token、id、性别和用户类型保存到sharedpreference
    private void save2SP(String token, String id,boolean sex,String userType) {
        // Each value goes into its own key with a _citizen suffix, through separate put calls on
        // the ConfigManager singleton's preference helper.
        ConfigManager.getInstance().getFzSpUtils().putString2SP("token_citizen",token);
        ConfigManager.getInstance().getFzSpUtils().putString2SP("id_citizen",id);
        ConfigManager.getInstance().getFzSpUtils().putBoolean2SP("sex_citizen",sex);
        ConfigManager.getInstance().getFzSpUtils().putString2SP("user_type_citizen",userType);
    }
}
