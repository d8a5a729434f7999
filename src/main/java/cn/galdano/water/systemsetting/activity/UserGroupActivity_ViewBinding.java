/*
 * Finds the user group screen's six views in a view tree and assigns them to the activity's
 * fields, which stay null until this runs; unbind sets them back to null.
 */
package cn.galdano.water.systemsetting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UserGroupActivity_ViewBinding implements Unbinder {
  private UserGroupActivity target;

  public UserGroupActivity_ViewBinding(UserGroupActivity target) {
    // The activity window's decor view is the root, so views are found only after setContentView
    // has placed the layout there.
    this(target, target.getWindow().getDecorView());
  }

  public UserGroupActivity_ViewBinding(UserGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name goes into that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
    target.user_group_rv = Utils.findRequiredViewAsType(source, R.id.user_group_rv, "field 'user_group_rv'", RecyclerView.class);
    target.query_user_group = Utils.findRequiredViewAsType(source, R.id.query_user_group, "field 'query_user_group'", TextView.class);
    target.add_user_group = Utils.findRequiredViewAsType(source, R.id.add_user_group, "field 'add_user_group'", TextView.class);
  }

  @Override
  public void unbind() {
    UserGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.menu = null;
    target.user_group_rv = null;
    target.query_user_group = null;
    target.add_user_group = null;
  }
}
