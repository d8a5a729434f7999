/*
 * Citizen login screen. initView connects the login, register and forgot-password views to
 * onClick, and calls initCheckBox to restore the remember flag and the saved username and password
 * from shared preferences. A login click first checks that both fields are filled, then calls the
 * presenter. On success, the activity broadcasts a user-change action, opens
 * ShowCitizenReportActivity, and then either saves or blanks the stored credentials, depending on
 * the remember button.
 */
package cn.galdano.water.fz.citizen.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.citizen.contract.LoginContract;
import cn.galdano.water.fz.citizen.entity.LoginInfo;
import cn.galdano.water.fz.citizen.presenter.LoginPresenter;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.util.ToastUtils;

/**
 * 功能：用户登录  页面逻辑处理类
 */
public class LoginOrinaryActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {


    @BindView(R.id.login_orinary_iv)
    ImageView login_orinary_iv;
    @BindView(R.id.regist_tv)
    TextView regist_tv;
    @BindView(R.id.forget_pass_tv)
    TextView forget_pass_tv;
    @BindView(R.id.user_et)
    EditText user_et;
    @BindView(R.id.psw_et)
    EditText psw_et;

    /**
     * A Button used as a checkbox: its selected state is the remember-credentials flag.
     */
    @BindView(R.id.checkbox_login)
    Button checkBox;

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(LoginOrinaryActivity.this);
    }

    @Override
    public void setTitle() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        login_orinary_iv.setOnClickListener(this);
        regist_tv.setOnClickListener(this);
        forget_pass_tv.setOnClickListener(this);
        initCheckBox();
    }

    private void initCheckBox() {
        // The flag and the saved credentials are read separately, so the fields are filled with
        // whatever strings are stored, even when the flag is off.
        boolean isChecked= ConfigManager.getInstance().getFzSpUtils().getBooleanFromSP("login_check_citizen");
        checkBox.setSelected(isChecked);
        String username = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("username_citizen");
        user_et.setText(username);
        String psw = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("password_citizen");
        psw_et.setText(psw);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped and saved at once, so it persists even if no login succeeds
                // afterwards.
                checkBox.setSelected(!checkBox.isSelected());
                ConfigManager.getInstance().getFzSpUtils().putBoolean2SP("login_check_citizen", checkBox.isSelected());
            }
        });
    }

    @Override
    public void initNet() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_login_orinary;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_orinary_iv:
                // Appending "" turns each Editable into a String; text made only of spaces is not
                // empty and passes this check.
                if (TextUtils.isEmpty(user_et.getText() + "") || TextUtils.isEmpty(psw_et.getText() + "")) {
                    ToastUtils.showToast("用户名或密码不能为空");
                    return;
                }
                mPresenter.login(user_et.getText() + "", psw_et.getText() + "");
                break;
            case R.id.regist_tv:
                startActivity(new Intent(LoginOrinaryActivity.this, RegistActivity.class));
                break;
            case R.id.forget_pass_tv:
                startActivity(new Intent(LoginOrinaryActivity.this, ForgetPwdActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void success(LoginInfo data) {
        // The broadcast goes out before the next screen starts. This activity is not finished
        // here, so pressing back returns to the login form.
        sendLoginBroadcast();
        startActivity(new Intent(LoginOrinaryActivity.this, ShowCitizenReportActivity.class));
        // Credentials are written only after a successful login. When the button is unselected,
        // both keys are overwritten with empty strings, so the next launch shows blank fields.
        if (checkBox.isSelected()) {
            ConfigManager.getInstance().getFzSpUtils().putString2SP("username_citizen", user_et.getText().toString());
            ConfigManager.getInstance().getFzSpUtils().putString2SP("password_citizen", psw_et.getText().toString());
        } else {
            ConfigManager.getInstance().getFzSpUtils().putString2SP("username_citizen", "");
            ConfigManager.getInstance().getFzSpUtils().putString2SP("password_citizen", "");
        }
    }

    private void sendLoginBroadcast() {
        Intent intent1 = new Intent();
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Receivers listening for the "userid_citizen_change" action receive this intent; it
        // carries no extras.
        intent1.setAction("userid_citizen_change");
        sendBroadcast(intent1);
    }

}
