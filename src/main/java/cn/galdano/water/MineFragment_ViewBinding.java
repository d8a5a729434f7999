/*
 * Binds MineFragment's four text views and seven row layouts from the fragment's root view by
 * resource id, and unbind sets all eleven fields back to null. Each lookup is required and checked
 * against the declared type, so a missing id or a wrong view class fails when binding rather than
 * later in initView.
 */
package cn.galdano.water;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Only this root-view constructor exists. The caller passes the fragment's inflated layout,
   * which must contain all eleven ids.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.username_tv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.exit_tv = Utils.findRequiredViewAsType(source, R.id.exit_tv, "field 'exit_tv'", TextView.class);
    target.changePas_tv = Utils.findRequiredViewAsType(source, R.id.changePas_tv, "field 'changePas_tv'", RelativeLayout.class);
    target.focusWork_tv = Utils.findRequiredViewAsType(source, R.id.focusWork_tv, "field 'focusWork_tv'", RelativeLayout.class);
    target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", RelativeLayout.class);
    target.version_rl = Utils.findRequiredViewAsType(source, R.id.version_rl, "field 'version_rl'", RelativeLayout.class);
    target.log_rl = Utils.findRequiredViewAsType(source, R.id.log_rl, "field 'log_rl'", RelativeLayout.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", RelativeLayout.class);
    target.contant = Utils.findRequiredViewAsType(source, R.id.contant, "field 'contant'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws
    // instead of nulling the fields twice.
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
    target.log_rl = null;
    target.about = null;
    target.contant = null;
  }
}
