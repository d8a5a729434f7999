/*
 * Runs the Suzhou login screen as an activity built on a presenter-based base class.
 * setLayoutResource, initPresenter, initData, initView and start are its overrides. login sends
 * the entered credentials through SzLoginPresenter. success, the SzLoginContract view callback,
 * saves the credentials when remember-me is on and opens SzMainActivity3. The flag and credentials
 * are kept in the Suzhou preferences under login_check, username and password.
 */
package cn.galdano.water.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseNoStatusBarActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.contract.SzLoginContract;
import cn.galdano.water.login.presenter.SzLoginPresenter;
import cn.galdano.water.sz.SzMainActivity3;
import cn.galdano.water.update.UpdateHelper;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.util.ContentUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.view.ReverseWaveView;
import cn.galdano.water.view.WaveView;

public class SzLoginUserActivity extends BaseNoStatusBarActivity<SzLoginPresenter> implements SzLoginContract.View, View.OnClickListener {

    public static final String TAG = "SzLoginUserActivity";
    Button checkBox;
    EditText username;
    EditText password;
    Button login;
    WaveView wave1;
    ReverseWaveView wave2;
    WaveView wave3;
    ImageView login_bottom;
    RelativeLayout mainLayout;


    /**
     * Besides returning the layout, this registers the activity with ActivityUtils and sets the
     * window to full screen, without a translucent status bar, and to pan when the keyboard opens.
     */
    @Override
    public int setLayoutResource() {
        ActivityUtils.getInstance().addActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//去掉透明色
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘顶帮布局显示
        return R.layout.activity_login_sz;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SzLoginPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The update check runs only for the suzhou edition, and getCurrentEdition must not return
        // null, since equals is called on it.
        if (ConfigManager.getInstance().getCurrentEdition().equals("suzhou")) {
            UpdateHelper helper = new UpdateHelper(this);
            helper.checkSzVersion();
        }

    }

    @Override
    public void initView() {
        ContentUtils.controlKeyboardLayout(mainLayout, login_bottom);
        login.setOnClickListener(this);
        boolean isChecked = ConfigManager.getInstance().getSzSpUtils().getBooleanFromSP("login_check");
        checkBox.setSelected(isChecked);
        checkBox.setOnClickListener(this);
        // Fills the fields from preferences whether or not the flag is set. Unchecking the flag
        // stores empty strings, so nothing old is shown after that.
        showSavedLoginInfo();
    }

    private void showSavedLoginInfo() {
        String username = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("username");
        this.username.setText(username);

        String password = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("password");
        this.password.setText(password);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.login:
                login();
                break;
            case R.id.checkbox_btn:
                checkBox.setSelected(!checkBox.isSelected());
                ConfigManager.getInstance().getSzSpUtils().putBoolean2SP("login_check", checkBox.isSelected());
                // Clearing the flag also blanks the stored username and password, so they are not
                // restored on the next start.
                if (!checkBox.isSelected()) {
                    ConfigManager.getInstance().getSzSpUtils().putString2SP("username", "");
                    ConfigManager.getInstance().getSzSpUtils().putString2SP("password", "");
                }
                break;
        }
    }

    private void login() {
        // Appending "" turns the Editable into a String. Unlike the Aq screen, the text is not
        // trimmed, so "  " passes the empty check.
        String usernameStr = username.getText() + "";
        String passwordStr = password.getText() + "";

        if (!TextUtils.isEmpty(usernameStr) && !TextUtils.isEmpty(passwordStr)) {
            mPresenter.login(usernameStr, passwordStr);
        } else {
            ToastUtils.showToast("请填写用户名和密码");
        }

    }

    @Override
    protected void start() {

    }

    @Override
    public void success() {
        // Credentials are saved only here, after the presenter reports success, and they are read
        // again from the fields rather than taken from the values that were sent.
        if (checkBox.isSelected()) {//是否保存密码
            ConfigManager.getInstance().getSzSpUtils().putString2SP("username", username.getText() + "");
            ConfigManager.getInstance().getSzSpUtils().putString2SP("password", password.getText() + "");
        }
        //登陆成功，进入主页面
        Intent intent = new Intent();
        intent.setClass(SzLoginUserActivity.this, SzMainActivity3.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Calls cancel on the three wave views before the base class teardown.
        wave1.cancel();
        wave2.cancel();
        wave3.cancel();
        super.onDestroy();
    }
}
