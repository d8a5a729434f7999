/*
 * Wires MapSluiceGateDetailDialog's six text-view fields to views found under a root, then clears
 * them in unbind under ButterKnife's Unbinder interface. The one-argument constructor picks the
 * window's decor view as that root. The two-argument one accepts any view that contains the same
 * ids.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MapSluiceGateDetailDialog_ViewBinding implements Unbinder {
  private MapSluiceGateDetailDialog target;

  public MapSluiceGateDetailDialog_ViewBinding(MapSluiceGateDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapSluiceGateDetailDialog_ViewBinding(MapSluiceGateDetailDialog target, View source) {
    this.target = target;

    // Lookups run in field order and stop with an exception at the first missing or non-TextView
    // id, leaving the later fields unassigned.
    target.name_sluicegate_tv = Utils.findRequiredViewAsType(source, R.id.name_sluicegate_tv, "field 'name_sluicegate_tv'", TextView.class);
    target.high_tv = Utils.findRequiredViewAsType(source, R.id.high_tv, "field 'high_tv'", TextView.class);
    target.width_tv = Utils.findRequiredViewAsType(source, R.id.width_tv, "field 'width_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.name_checker_tv = Utils.findRequiredViewAsType(source, R.id.name_checker_tv, "field 'name_checker_tv'", TextView.class);
    target.phone_checker_tv = Utils.findRequiredViewAsType(source, R.id.phone_checker_tv, "field 'phone_checker_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MapSluiceGateDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means the check above throws on any later call.
    this.target = null;

    target.name_sluicegate_tv = null;
    target.high_tv = null;
    target.width_tv = null;
    target.number_tv = null;
    target.name_checker_tv = null;
    target.phone_checker_tv = null;
  }
}
