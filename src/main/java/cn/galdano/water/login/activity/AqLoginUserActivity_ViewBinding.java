/*
 * Assigns the Aq login screen's remember-me button, username and password fields, and login button
 * into the activity's fields by resource id, and clears them on unbind.
 */
package cn.galdano.water.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AqLoginUserActivity_ViewBinding implements Unbinder {
    private AqLoginUserActivity target;

    public AqLoginUserActivity_ViewBinding(AqLoginUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * checkBox binds to checkbox_login and btn_login to btn_login, the ids that onClick switches
     * on. A missing or wrongly typed view throws with the quoted field name.
     */
    public AqLoginUserActivity_ViewBinding(AqLoginUserActivity target, View source) {
        this.target = target;

        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_login, "field 'checkBox'", Button.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    }

    @Override
    public void unbind() {
        AqLoginUserActivity target = this.target;
        // unbind works only once, because target is cleared on the first call and a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
        target.username = null;
        target.password = null;
        target.btn_login = null;
    }
}
