/*
 * Binds UserFragment's eight views by resource id from a root view that the caller supplies, and
 * sets them back to null in unbind. Unlike the activity bindings, there is no one-argument
 * constructor, because a fragment has no window of its own to search. The root must be the
 * inflated fragment layout.
 */
package cn.galdano.water.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    target.username_tv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.exit_tv = Utils.findRequiredViewAsType(source, R.id.exit_tv, "field 'exit_tv'", TextView.class);
    // The four navigation rows are bound as whole RelativeLayouts, so the tap target is the entire
    // row, whatever the _tv names suggest.
    target.changePas_tv = Utils.findRequiredViewAsType(source, R.id.changePas_tv, "field 'changePas_tv'", RelativeLayout.class);
    target.focusWork_tv = Utils.findRequiredViewAsType(source, R.id.focusWork_tv, "field 'focusWork_tv'", RelativeLayout.class);
    target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", RelativeLayout.class);
    target.version_rl = Utils.findRequiredViewAsType(source, R.id.version_rl, "field 'version_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes unbind single-use: a repeated call throws rather than
    // clearing the fields again.
    this.target = null;

    target.username_tv = null;
    target.id_tv = null;
    target.phone_tv = null;
    target.exit_tv = null;
    target.changePas_tv = null;
    target.focusWork_tv = null;
    target.collect_tv = null;
    target.version_rl = null;
  }
}
