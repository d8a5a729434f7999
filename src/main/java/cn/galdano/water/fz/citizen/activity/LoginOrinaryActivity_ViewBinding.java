/*
 * Binds LoginOrinaryActivity's login image, register and forgot-password texts, user and password
 * fields and the remember button to their layout views, and nulls them on unbind. One constructor
 * searches from the window's decor view; the other searches from a supplied root view.
 */
package cn.galdano.water.fz.citizen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * 功能：用户登录 页面控件注解对象
 */

public class LoginOrinaryActivity_ViewBinding implements Unbinder {
    private LoginOrinaryActivity target;

    public LoginOrinaryActivity_ViewBinding(LoginOrinaryActivity target) {
        // Needs the activity's layout to be in place already, because the search starts from the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginOrinaryActivity_ViewBinding(LoginOrinaryActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or its view does not match the stated class, which
        // names the field in the error.
        target.login_orinary_iv = Utils.findRequiredViewAsType(source, R.id.login_orinary_iv, "field 'login_orinary_iv'", ImageView.class);
        target.regist_tv = Utils.findRequiredViewAsType(source, R.id.regist_tv, "field 'regist_tv'", TextView.class);
        target.forget_pass_tv = Utils.findRequiredViewAsType(source, R.id.forget_pass_tv, "field 'forget_pass_tv'", TextView.class);
        target.user_et = Utils.findRequiredViewAsType(source, R.id.user_et, "field 'user_et'", EditText.class);
        target.psw_et = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'psw_et'", EditText.class);
        // The layout id checkbox_login fills the field checkBox, and its view must be a Button,
        // not a CheckBox.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_login, "field 'checkBox'", Button.class);
    }

    @Override
    public void unbind() {
        LoginOrinaryActivity target = this.target;
        // A repeated unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.login_orinary_iv = null;
        target.regist_tv = null;
        target.forget_pass_tv = null;
        target.user_et = null;
        target.psw_et = null;
        target.checkBox = null;
    }
}
