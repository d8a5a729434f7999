/*
 * Binds ForgetPwdActivity's name, two password fields and modify image to their layout views, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * and the other constructor searches from a given root.
 */
package cn.galdano.water.fz.citizen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    /**
     * The layout must already be set, because the lookup starts at the window's decor view.
     */
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the stated class.
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
        target.pwd_again_et = Utils.findRequiredViewAsType(source, R.id.pwd_again_et, "field 'pwd_again_et'", EditText.class);
        target.modify_pwd_iv = Utils.findRequiredViewAsType(source, R.id.modify_pwd_iv, "field 'modify_pwd_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // Only one unbind is allowed, because target is nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name_tv = null;
        target.pwd_et = null;
        target.pwd_again_et = null;
        target.modify_pwd_iv = null;
    }
}
