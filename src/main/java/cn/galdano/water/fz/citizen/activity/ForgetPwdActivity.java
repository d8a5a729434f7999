/*
 * Lets the signed-in citizen set a new password. initData reads the stored username, id and sex
 * flag from shared preferences. When the modify image is clicked, the two password fields are
 * compared. If they match, a ForgetPwdInfo with the id, the new password and the sex is sent to
 * the presenter. The presenter's success callback closes the page when the code is "1".
 */
package cn.galdano.water.fz.citizen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.citizen.contract.ForgetPwdContract;
import cn.galdano.water.fz.citizen.entity.ForgetPwdInfo;
import cn.galdano.water.fz.citizen.presenter.ForgetPwdPresenter;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.util.ToastUtils;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.pwd_again_et)
    EditText pwd_again_et;
    @BindView(R.id.modify_pwd_iv)
    ImageView modify_pwd_iv;
    /**
     * These three values are read from preferences in initData and used in initView and the click
     * handler, so initData has to run before them.
     */
    private String name;
    private String id;
    private boolean sex;

    @Override
    protected void initPresenter() {
        mPresenter = new ForgetPwdPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initData() {
        name=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("username_citizen");
        id=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("id_citizen");
        sex=ConfigManager.getInstance().getFzSpUtils().getBooleanFromSP("sex_citizen");
    }

    @Override
    public void initView() {
        name_tv.setText(name);
        // The check runs on every click, reading the current text of both fields at that moment.
        modify_pwd_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is plain string equality, so two empty fields count as matching and are
                // sent on as an empty password.
                if (!pwd_et.getText().toString().equals(pwd_again_et.getText().toString())) {
                    ToastUtils.showToast("密码不一样，请重新输入");
                } else {
                  ForgetPwdInfo info=new ForgetPwdInfo();
                  info.setId(id);
                  info.setPassword(pwd_et.getText()+"");
                  // The stored boolean is sent as 1 for true and 0 for false.
                  if (sex){
                      info.setSex(1);
                  }else {
                      info.setSex(0);
                  }
                  mPresenter.forget(info);
                }
            }
        });
    }

    @Override
    public void initNet() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_forget_psw;
    }

    @Override
    public void success(String code) {
        // Any other code keeps the page open and shows no message.
        if (code.equals("1")) {
            ToastUtils.showToast("修改成功");
            finish();
        }
    }
}
