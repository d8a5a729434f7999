/*
 * A Butter Knife Unbinder for GroupDialog. It looks up the title, the grid and the confirm button
 * in the window's decor view, and findRequiredViewAsType throws if any of them is absent or has
 * the wrong type. unbind nulls those fields, and a second call throws.
 */
package cn.galdano.water.systemsetting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class GroupDialog_ViewBinding implements Unbinder {
  private GroupDialog target;

  @UiThread
  public GroupDialog_ViewBinding(GroupDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDialog_ViewBinding(GroupDialog target, View source) {
    this.target = target;

    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.premission_rv = Utils.findRequiredViewAsType(source, R.id.premission_rv, "field 'premission_rv'", RecyclerView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDialog target = this.target;
    // Once the reference has been cleared, calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_user_dialog = null;
    target.premission_rv = null;
    target.confirm_user_dialog = null;
  }
}
