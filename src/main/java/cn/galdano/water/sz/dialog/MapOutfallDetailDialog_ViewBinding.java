/*
 * Binds the seven text views of the outfall detail layout into MapOutfallDetailDialog's
 * package-visible fields and clears them again under ButterKnife's Unbinder contract. Binding
 * happens in the constructor. unbind nulls every field so the dialog no longer holds the views,
 * and a second unbind throws.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MapOutfallDetailDialog_ViewBinding implements Unbinder {
  private MapOutfallDetailDialog target;

  public MapOutfallDetailDialog_ViewBinding(MapOutfallDetailDialog target) {
    // Searches from the window's decor view, which holds the dialog's content once it has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MapOutfallDetailDialog_ViewBinding(MapOutfallDetailDialog target, View source) {
    this.target = target;

    target.name_outfall_tv = Utils.findRequiredViewAsType(source, R.id.name_outfall_tv, "field 'name_outfall_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.name_checker_tv = Utils.findRequiredViewAsType(source, R.id.name_checker_tv, "field 'name_checker_tv'", TextView.class);
    target.phone_checker_tv = Utils.findRequiredViewAsType(source, R.id.phone_checker_tv, "field 'phone_checker_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MapOutfallDetailDialog target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so a repeated call fails
    // fast instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_outfall_tv = null;
    target.type_tv = null;
    target.status_tv = null;
    target.level_tv = null;
    target.number_tv = null;
    target.name_checker_tv = null;
    target.phone_checker_tv = null;
  }
}
