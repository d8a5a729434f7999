/*
 * Fills MapDialog's deviceRv from the dialog's view tree and clears it again on unbind, following
 * ButterKnife's Unbinder contract.
 */
package cn.galdano.water.fz.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MapDialog_ViewBinding implements Unbinder {
  private MapDialog target;

  @UiThread
  public MapDialog_ViewBinding(MapDialog target) {
    // Searches from the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapDialog_ViewBinding(MapDialog target, View source) {
    this.target = target;

    target.deviceRv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'deviceRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceRv = null;
  }
}
