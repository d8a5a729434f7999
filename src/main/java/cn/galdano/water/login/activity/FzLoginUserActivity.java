package cn.galdano.water.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.activity.MainActivity;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.login.contract.FzLoginContract;
import cn.galdano.water.login.presenter.FzLoginPresenter;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.util.ToastUtils;

/**
 * fuzhou 版登录页：用户名和密码交给 FzLoginPresenter（密码以 md5 发送），成功后进入
 * fz.mvp.activity.MainActivity；勾选记住密码时保存用户名和密码。
 */
public class FzLoginUserActivity extends BaseActivity implements FzLoginContract.View, FzLoginPresenter.Callback, View.OnClickListener {

    public static final String TAG = "FzLoginUserActivity";
    Button checkBox;
    EditText username;
    EditText password;
    Button login;

    private FzLoginPresenter presenter;

    @Override
    public int setLayoutResource() {
        ActivityUtils.getInstance().addActivity(this);
        return R.layout.activity_login_fz;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initPresenter() {
        presenter = new FzLoginPresenter();
        presenter.setCallback(this);
    }

    @Override
    public void setTitle() {
    }

    @Override
    public void initView() {
        checkBox = findViewById(R.id.checkbox_btn);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);
        login.setOnClickListener(this);
        checkBox.setSelected(ConfigManager.getInstance().getFzSpUtils().getBooleanFromSP("login_check"));
        checkBox.setOnClickListener(this);
        if (checkBox.isSelected()) {
            username.setText(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("username"));
            password.setText(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("password"));
        }
    }

    @Override
    public void initNet() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                String usernameStr = username.getText() + "";
                String passwordStr = password.getText() + "";
                if (!TextUtils.isEmpty(usernameStr) && !TextUtils.isEmpty(passwordStr)) {
                    presenter.login(usernameStr, passwordStr);
                } else {
                    ToastUtils.showToast("请填写用户名和密码");
                }
                break;
            case R.id.checkbox_btn:
                checkBox.setSelected(!checkBox.isSelected());
                ConfigManager.getInstance().getFzSpUtils().putBoolean2SP("login_check", checkBox.isSelected());
                if (!checkBox.isSelected()) {
                    ConfigManager.getInstance().getFzSpUtils().putString2SP("password", "");
                }
                break;
        }
    }

    @Override
    public void success() {
        if (checkBox.isSelected()) {//是否保存密码
            ConfigManager.getInstance().getFzSpUtils().putString2SP("username", username.getText() + "");
            ConfigManager.getInstance().getFzSpUtils().putString2SP("password", password.getText() + "");
        }
        //登陆成功，进入主页面
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void fail(String message) {
        ToastUtils.showToast(TextUtils.isEmpty(message) ? "登录失败" : message);
    }
}
