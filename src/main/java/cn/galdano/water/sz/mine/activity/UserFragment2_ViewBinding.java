/*
 * Holds the view lookups for UserFragment2: the constructor finds each required view under a given
 * root and stores it in the fragment's fields, and unbind clears those fields again. Each lookup
 * names the field in its error text, so a layout missing an id fails right away with a message
 * naming the field.
 */
package cn.galdano.water.sz.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UserFragment2_ViewBinding implements Unbinder {
  private UserFragment2 target;

  /**
   * source must be the inflated fragment layout; any of the eight ids missing, or a view of a
   * different class, makes the lookup throw before the fragment gets its views.
   */
  public UserFragment2_ViewBinding(UserFragment2 target, View source) {
    this.target = target;

    target.username_tv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.exit_tv = Utils.findRequiredViewAsType(source, R.id.exit_tv, "field 'exit_tv'", TextView.class);
    // changePas_tv, focusWork_tv and collect_tv are typed as RelativeLayout, so their layout
    // elements must be RelativeLayouts or the cast check fails.
    target.changePas_tv = Utils.findRequiredViewAsType(source, R.id.changePas_tv, "field 'changePas_tv'", RelativeLayout.class);
    target.focusWork_tv = Utils.findRequiredViewAsType(source, R.id.focusWork_tv, "field 'focusWork_tv'", RelativeLayout.class);
    target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", RelativeLayout.class);
    target.version_rl = Utils.findRequiredViewAsType(source, R.id.version_rl, "field 'version_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserFragment2 target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
