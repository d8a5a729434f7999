/*
 * Attaches MapSewerageUserDialog to its layout by assigning its seven text-view fields from
 * lookups under a root view, and detaches it again in unbind. Calls must run in the order bind,
 * then unbind, once each. The target reference is the only state, and it shows which phase the
 * object is in.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MapSewerageUserDialog_ViewBinding implements Unbinder {
  private MapSewerageUserDialog target;

  public MapSewerageUserDialog_ViewBinding(MapSewerageUserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapSewerageUserDialog_ViewBinding(MapSewerageUserDialog target, View source) {
    this.target = target;

    target.name_sewerageuser_tv = Utils.findRequiredViewAsType(source, R.id.name_sewerageuser_tv, "field 'name_sewerageuser_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    // The field is named license while the layout id is license_tv. The lookup uses the id, and
    // the quoted text uses the field name for the error message.
    target.license = Utils.findRequiredViewAsType(source, R.id.license_tv, "field 'license'", TextView.class);
    target.numberLevel_tv = Utils.findRequiredViewAsType(source, R.id.numberLevel_tv, "field 'numberLevel_tv'", TextView.class);
    target.pollutLevel_tv = Utils.findRequiredViewAsType(source, R.id.pollutLevel_tv, "field 'pollutLevel_tv'", TextView.class);
    target.name_checker_tv = Utils.findRequiredViewAsType(source, R.id.name_checker_tv, "field 'name_checker_tv'", TextView.class);
    target.phone_checker_tv = Utils.findRequiredViewAsType(source, R.id.phone_checker_tv, "field 'phone_checker_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MapSewerageUserDialog target = this.target;
    // A second call finds target already null and throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_sewerageuser_tv = null;
    target.type_tv = null;
    target.license = null;
    target.numberLevel_tv = null;
    target.pollutLevel_tv = null;
    target.name_checker_tv = null;
    target.phone_checker_tv = null;
  }
}
