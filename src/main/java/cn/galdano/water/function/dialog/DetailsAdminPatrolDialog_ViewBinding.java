/*
 * Binds the fourteen views of a DetailsAdminPatrolDialog by id and type, and releases them on
 * unbind. The one-argument constructor searches the dialog window's decor view. The two-argument
 * form lets any view tree that contains these ids serve as the source. Each lookup is required, so
 * the layout must contain every id with a compatible view type.
 */
package cn.galdano.water.function.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DetailsAdminPatrolDialog_ViewBinding implements Unbinder {
  private DetailsAdminPatrolDialog target;

  public DetailsAdminPatrolDialog_ViewBinding(DetailsAdminPatrolDialog target) {
    // The dialog's window must already exist, because the decor view is taken from it here.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description string passed with each lookup names the field that could not be bound when a
   * view is absent or has the wrong type.
   */
  public DetailsAdminPatrolDialog_ViewBinding(DetailsAdminPatrolDialog target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.send_tv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'send_tv'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.name_plan_tv = Utils.findRequiredViewAsType(source, R.id.name_plan_tv, "field 'name_plan_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.rate_tv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rate_tv'", TextView.class);
    target.mils_tv = Utils.findRequiredViewAsType(source, R.id.mils_tv, "field 'mils_tv'", TextView.class);
    target.group_tv = Utils.findRequiredViewAsType(source, R.id.group_tv, "field 'group_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.device_rv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'device_rv'", RecyclerView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.time_check_tv = Utils.findRequiredViewAsType(source, R.id.time_check_tv, "field 'time_check_tv'", TextView.class);
    target.suggest_check_tv = Utils.findRequiredViewAsType(source, R.id.suggest_check_tv, "field 'suggest_check_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsAdminPatrolDialog target = this.target;
    // The target reference is cleared first, so any repeated unbind throws rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the dialog's references to the views after unbind.
    target.back = null;
    target.send_tv = null;
    target.frameLayout = null;
    target.name_plan_tv = null;
    target.time_tv = null;
    target.status_tv = null;
    target.rate_tv = null;
    target.mils_tv = null;
    target.group_tv = null;
    target.name_tv = null;
    target.device_rv = null;
    target.l1 = null;
    target.time_check_tv = null;
    target.suggest_check_tv = null;
  }
}
