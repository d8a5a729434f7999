/*
 * Binds six views of a UserManagementActivity by id onto its fields and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view. unbind nulls
 * the stored target and then each field, so a second call throws IllegalStateException.
 */
package cn.galdano.water.systemsetting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UserManagementActivity_ViewBinding implements Unbinder {
  private UserManagementActivity target;

  public UserManagementActivity_ViewBinding(UserManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserManagementActivity_ViewBinding(UserManagementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
    // must contain all six views.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
    target.user_management_rv = Utils.findRequiredViewAsType(source, R.id.user_management_rv, "field 'user_management_rv'", RecyclerView.class);
    target.type_add = Utils.findRequiredViewAsType(source, R.id.type_add, "field 'type_add'", TextView.class);
    target.add_user = Utils.findRequiredViewAsType(source, R.id.add_user, "field 'add_user'", TextView.class);
  }

  @Override
  public void unbind() {
    UserManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind fails at the check above
    // instead of running again.
    this.target = null;

    target.back = null;
    target.title = null;
    target.menu = null;
    target.user_management_rv = null;
    target.type_add = null;
    target.add_user = null;
  }
}
