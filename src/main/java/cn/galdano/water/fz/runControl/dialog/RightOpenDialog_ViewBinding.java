/*
 * Binds the river_rv field of RightOpenDialog and clears it again. The one-argument constructor
 * looks the view up in the dialog window's decor view, and unbind sets the field back to null.
 */
package cn.galdano.water.fz.runControl.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RightOpenDialog_ViewBinding implements Unbinder {
  private RightOpenDialog target;

  public RightOpenDialog_ViewBinding(RightOpenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RightOpenDialog_ViewBinding(RightOpenDialog target, View source) {
    this.target = target;

    target.river_rv = Utils.findRequiredViewAsType(source, R.id.river_rv, "field 'river_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RightOpenDialog target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.river_rv = null;
  }
}
