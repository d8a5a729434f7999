/*
 * Connects the Sz login view to SzLoginModel: it shows loading and lets the model call the server.
 * On success it stores the result's user id and token before telling the view. The model's
 * onComplete hides loading, and failures only show a toast.
 */
package cn.galdano.water.login.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.contract.SzLoginContract;
import cn.galdano.water.login.entity.SzLoginResult;
import cn.galdano.water.login.model.SzLoginModel;
import cn.galdano.water.util.ToastUtils;

public class SzLoginPresenter extends BasePresenter<SzLoginContract.View> implements SzLoginContract.Presenter {

    /**
     * Holds the latest successful result so save2SP can read it, and it is set just before save2SP
     * runs.
     */
    private SzLoginResult result;

    private SzLoginContract.Model model = new SzLoginModel();
    @Override
    public void login(String username, String password) {
        //检查view的绑定状态
        if (!isViewAttached())
            return;

        //显示loading
        getView().showLoading();

        //交给model层获取数据
        model.login(username, password, new Callback<SzLoginResult>() {
            @Override
            public void onSuccess(SzLoginResult result) {
                SzLoginPresenter.this.result = result;
                //登录成功，保存用户信息到SP
                save2SP();

                //通知view层，登录成功
                getView().success();
            }

            // The view gets no failure call; because the model calls onComplete first, loading is
            // hidden and then the toast appears.
            @Override
            public void onFailure(String message) {
                //通知用户
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    private void save2SP(){
        ConfigManager.getInstance().getSzSpUtils().putString2SP("userid",""+result.getUserid());
        ConfigManager.getInstance().getSzSpUtils().putString2SP("token",result.getToken());
    }
}
