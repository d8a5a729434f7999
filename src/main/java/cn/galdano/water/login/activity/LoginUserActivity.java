package cn.galdano.water.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.galdano.water.MainActivity;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.login.presenter.LoginPresenter;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.util.ToastUtils;

/**
 * galdano 版登录：用户名、密码交给 LoginPresenter.login_d，成功后进入 MainActivity。
 * 勾选“记住密码”时用户名和密码存入本版本的配置。
 */
public class LoginUserActivity extends BaseActivity implements View.OnClickListener, LoginPresenter.Callback {

    public static final String TAG = "LoginUserActivity";

    private EditText username;
    private EditText password;
    private Button checkBox;
    private Button login;

    private LoginPresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
        setContentView(R.layout.activity_login);
        presenter = new LoginPresenter();
        presenter.setCallback(this);
        loadingDialog = new LoadingDialog(this);
        initView();
    }

    private void initView() {
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        checkBox = (Button) findViewById(R.id.checkbox_btn);
        login = (Button) findViewById(R.id.login);
        login.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        boolean isChecked = ConfigManager.getInstance().getDSpUtils().getBooleanFromSP("login_check");
        checkBox.setSelected(isChecked);
        if (isChecked) {
            username.setText(ConfigManager.getInstance().getDSpUtils().getStringFromSP("username"));
            password.setText(ConfigManager.getInstance().getDSpUtils().getStringFromSP("password"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.checkbox_btn:
                checkBox.setSelected(!checkBox.isSelected());
                ConfigManager.getInstance().getDSpUtils().putBoolean2SP("login_check", checkBox.isSelected());
                break;
        }
    }

    private void login() {
        String usernameStr = username.getText() + "";
        String passwordStr = password.getText() + "";
        if (TextUtils.isEmpty(usernameStr) || TextUtils.isEmpty(passwordStr)) {
            ToastUtils.showToast("请填写用户名和密码");
            return;
        }
        loadingDialog.show();
        presenter.login_d(usernameStr, passwordStr);
    }

    @Override
    public void success() {
        loadingDialog.dismiss();
        if (checkBox.isSelected()) {//是否保存密码
            ConfigManager.getInstance().getDSpUtils().putString2SP("username", username.getText() + "");
            ConfigManager.getInstance().getDSpUtils().putString2SP("password", password.getText() + "");
        }
        //登录成功，进入主页面
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void fail(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
