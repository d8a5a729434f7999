/*
 * Binds the sixteen views that GaodePumpDetailDialog uses, looking each one up by resource ID
 * under a root view and assigning it to the dialog's matching field, and clears them again on
 * unbind. The Butter Knife `findRequired` helpers throw if an ID is missing from the layout or the
 * view has an unexpected type, so any layout change must keep these IDs. One instance serves one
 * dialog for a single bind/unbind cycle.
 */
package cn.galdano.water.gaode.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * Holds the dialog being bound until unbind clears it, which marks the binding as spent.
 */
public class GaodePumpDetailDialog_ViewBinding implements Unbinder {
  private GaodePumpDetailDialog target;

  public GaodePumpDetailDialog_ViewBinding(GaodePumpDetailDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be in
    // its window when this runs, or each lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GaodePumpDetailDialog_ViewBinding(GaodePumpDetailDialog target, View source) {
    this.target = target;

    // Each lookup passes a field description that Butter Knife puts in its exception message when
    // the ID is absent or the cast fails.
    target.name_device_tv = Utils.findRequiredViewAsType(source, R.id.name_device_tv, "field 'name_device_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.ele_tv = Utils.findRequiredViewAsType(source, R.id.ele_tv, "field 'ele_tv'", TextView.class);
    target.value_ll = Utils.findRequiredViewAsType(source, R.id.value_ll, "field 'value_ll'", LinearLayout.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.name_checker_tv = Utils.findRequiredViewAsType(source, R.id.name_checker_tv, "field 'name_checker_tv'", TextView.class);
    target.phone_checker_tv = Utils.findRequiredViewAsType(source, R.id.phone_checker_tv, "field 'phone_checker_tv'", TextView.class);
    target.checker_ll = Utils.findRequiredViewAsType(source, R.id.checker_ll, "field 'checker_ll'", LinearLayout.class);
    // `view` is found with no type check, so any widget class placed at R.id.view is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.video_control_tv = Utils.findRequiredViewAsType(source, R.id.video_control_tv, "field 'video_control_tv'", TextView.class);
    target.run_control_tv = Utils.findRequiredViewAsType(source, R.id.run_control_tv, "field 'run_control_tv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.video_rv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'video_rv'", RecyclerView.class);
    target.show_map = Utils.findRequiredViewAsType(source, R.id.show_map, "field 'show_map'", TextView.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GaodePumpDetailDialog target = this.target;
    // A second unbind throws instead of running silently, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means even a partial run leaves the binding marked as
    // cleared.
    this.target = null;

    // Nulling every bound field drops the dialog's references to the views; the dialog must not
    // touch these fields after unbind.
    target.name_device_tv = null;
    target.status_tv = null;
    target.level_tv = null;
    target.ele_tv = null;
    target.value_ll = null;
    target.address_tv = null;
    target.name_checker_tv = null;
    target.phone_checker_tv = null;
    target.checker_ll = null;
    target.view = null;
    target.video_control_tv = null;
    target.run_control_tv = null;
    target.rl = null;
    target.video_rv = null;
    target.show_map = null;
    target.bottom_ll = null;
  }
}
