/*
 * Binds the eight text views of the inspection well detail layout to a
 * MapInspectionWellDetailDialog, and clears them again, through ButterKnife's Unbinder contract.
 * The views are looked up once, at construction, and unbind sets them back to null. A binding can
 * be unbound only once.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MapInspectionWellDetailDialog_ViewBinding implements Unbinder {
  private MapInspectionWellDetailDialog target;

  /**
   * Searches the dialog window's decor view, so the dialog's content view must be in place before
   * this runs.
   */
  public MapInspectionWellDetailDialog_ViewBinding(MapInspectionWellDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapInspectionWellDetailDialog_ViewBinding(MapInspectionWellDetailDialog target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name is used in
    // the error.
    target.name_well_tv = Utils.findRequiredViewAsType(source, R.id.name_well_tv, "field 'name_well_tv'", TextView.class);
    target.natual_tv = Utils.findRequiredViewAsType(source, R.id.natual_tv, "field 'natual_tv'", TextView.class);
    target.design_tv = Utils.findRequiredViewAsType(source, R.id.design_tv, "field 'design_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.high_tv = Utils.findRequiredViewAsType(source, R.id.high_tv, "field 'high_tv'", TextView.class);
    target.name_checker_tv = Utils.findRequiredViewAsType(source, R.id.name_checker_tv, "field 'name_checker_tv'", TextView.class);
    target.phone_checker_tv = Utils.findRequiredViewAsType(source, R.id.phone_checker_tv, "field 'phone_checker_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MapInspectionWellDetailDialog target = this.target;
    // Clearing target right after this check makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_well_tv = null;
    target.natual_tv = null;
    target.design_tv = null;
    target.number_tv = null;
    target.type_tv = null;
    target.high_tv = null;
    target.name_checker_tv = null;
    target.phone_checker_tv = null;
  }
}
