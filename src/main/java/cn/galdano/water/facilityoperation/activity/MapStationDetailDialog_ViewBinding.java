/*
 * Assigns the station dialog's six view fields from its layout and clears them on unbind(). The
 * constructor resolves each id under a root view. unbind() nulls the fields and the stored dialog,
 * so calling it twice throws.
 */
package cn.galdano.water.facilityoperation.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MapStationDetailDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private MapStationDetailDialog target;

  @UiThread
  public MapStationDetailDialog_ViewBinding(MapStationDetailDialog target) {
    // Searches the window's decor view, so the dialog's content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapStationDetailDialog_ViewBinding(MapStationDetailDialog target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not of the given class, naming the
    // field in the message.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.chargeman_tv = Utils.findRequiredViewAsType(source, R.id.chargeman_tv, "field 'chargeman_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapStationDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound from here on.
    this.target = null;

    target.name_tv = null;
    target.level_tv = null;
    target.status_tv = null;
    target.chargeman_tv = null;
    target.type_tv = null;
    target.recycleview = null;
  }
}
