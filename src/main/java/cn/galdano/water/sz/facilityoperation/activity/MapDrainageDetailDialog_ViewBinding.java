/*
 * Finds the six views of the drainage outlet detail dialog by id, stores them in the dialog's
 * fields and clears them on unbind. The one-argument constructor uses the dialog window's decor
 * view as the root, so the dialog's content must already be set. A missing id or a view of the
 * wrong type throws during construction. unbind works once, and later calls throw
 * IllegalStateException.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MapDrainageDetailDialog_ViewBinding implements Unbinder {
  private MapDrainageDetailDialog target;

  public MapDrainageDetailDialog_ViewBinding(MapDrainageDetailDialog target) {
    // Lookups through the decor view succeed only after the dialog's layout has been installed in
    // its window.
    this(target, target.getWindow().getDecorView());
  }

  public MapDrainageDetailDialog_ViewBinding(MapDrainageDetailDialog target, View source) {
    this.target = target;

    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.chargeman_tv = Utils.findRequiredViewAsType(source, R.id.chargeman_tv, "field 'chargeman_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapDrainageDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeated unbind throws.
    this.target = null;

    // Dropping the view references lets the dialog's views be collected while the dialog object
    // still exists.
    target.name_tv = null;
    target.level_tv = null;
    target.status_tv = null;
    target.chargeman_tv = null;
    target.type_tv = null;
    target.recycleview = null;
  }
}
