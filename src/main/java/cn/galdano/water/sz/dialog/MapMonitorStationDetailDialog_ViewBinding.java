/*
 * Connects a MapMonitorStationDetailDialog to the ten text views of its layout and later releases
 * them, implementing ButterKnife's Unbinder. Each lookup writes straight into a package-visible
 * field of the dialog, which is why this class shares its package. Binding happens in a
 * constructor, and unbind may follow only once.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MapMonitorStationDetailDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value marks the bindings as cleared.
   */
  private MapMonitorStationDetailDialog target;

  public MapMonitorStationDetailDialog_ViewBinding(MapMonitorStationDetailDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be in place or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MapMonitorStationDetailDialog_ViewBinding(MapMonitorStationDetailDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not a TextView, and the
    // quoted field name appears in that error. Fields after a failed lookup stay unassigned.
    target.name_station_tv = Utils.findRequiredViewAsType(source, R.id.name_station_tv, "field 'name_station_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.ph_tv = Utils.findRequiredViewAsType(source, R.id.ph_tv, "field 'ph_tv'", TextView.class);
    target.temperature_tv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperature_tv'", TextView.class);
    target.oxygen_tv = Utils.findRequiredViewAsType(source, R.id.oxygen_tv, "field 'oxygen_tv'", TextView.class);
    target.redox_tv = Utils.findRequiredViewAsType(source, R.id.redox_tv, "field 'redox_tv'", TextView.class);
    target.liquid_level_tv = Utils.findRequiredViewAsType(source, R.id.liquid_level_tv, "field 'liquid_level_tv'", TextView.class);
    target.name_checker_tv = Utils.findRequiredViewAsType(source, R.id.name_checker_tv, "field 'name_checker_tv'", TextView.class);
    target.phone_checker_tv = Utils.findRequiredViewAsType(source, R.id.phone_checker_tv, "field 'phone_checker_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MapMonitorStationDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_station_tv = null;
    target.type_tv = null;
    target.status_tv = null;
    target.ph_tv = null;
    target.temperature_tv = null;
    target.oxygen_tv = null;
    target.redox_tv = null;
    target.liquid_level_tv = null;
    target.name_checker_tv = null;
    target.phone_checker_tv = null;
  }
}
