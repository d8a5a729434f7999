/*
 * Attaches the views of a DetailsPlanDialog to its fields and detaches them again, under Butter
 * Knife's Unbinder contract. One constructor looks up each view by resource id under a given root
 * view and casts it to the field's type. The other constructor uses the dialog window's decor view
 * as that root. unbind is the matching teardown. The binding holds the dialog only between the two
 * calls, so a second unbind fails.
 */
package cn.galdano.water.function.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DetailsPlanDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields were filled in; unbind sets it to null, which marks this binding as used
   * up.
   */
  private DetailsPlanDialog target;

  @UiThread
  public DetailsPlanDialog_ViewBinding(DetailsPlanDialog target) {
    // The decor view is the window's root, so the dialog's content must already be in place, or
    // the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsPlanDialog_ViewBinding(DetailsPlanDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.mark_tv = Utils.findRequiredViewAsType(source, R.id.mark_tv, "field 'mark_tv'", TextView.class);
    target.group_tv = Utils.findRequiredViewAsType(source, R.id.group_tv, "field 'group_tv'", TextView.class);
    target.name_plan_tv = Utils.findRequiredViewAsType(source, R.id.name_plan_tv, "field 'name_plan_tv'", TextView.class);
    target.device_rv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'device_rv'", RecyclerView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsPlanDialog target = this.target;
    // A second unbind is treated as a programming error and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the dialog's references to the views of its layout.
    target.submit_tv = null;
    target.frameLayout = null;
    target.name_tv = null;
    target.time_tv = null;
    target.mark_tv = null;
    target.group_tv = null;
    target.name_plan_tv = null;
    target.device_rv = null;
    target.l1 = null;
    target.back = null;
  }
}
