/*
 * Binds RegistActivity's five input fields and its register image to their layout views, and
 * clears them on unbind. The one-argument constructor starts the search at the window's decor
 * view, and the two-argument constructor starts at the given root.
 */
package cn.galdano.water.fz.citizen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * 功能：用户注册页面  注解控件
 */

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * The layout must already be set, because the search starts from the window's decor view.
   */
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view is not of the given class.
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.real_name_et = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'real_name_et'", EditText.class);
    target.sex_et = Utils.findRequiredViewAsType(source, R.id.sex_et, "field 'sex_et'", EditText.class);
    target.registe_orinary_iv = Utils.findRequiredViewAsType(source, R.id.registe_orinary_iv, "field 'registe_orinary_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // unbind works only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_et = null;
    target.phone_et = null;
    target.pwd_et = null;
    target.real_name_et = null;
    target.sex_et = null;
    target.registe_orinary_iv = null;
  }
}
