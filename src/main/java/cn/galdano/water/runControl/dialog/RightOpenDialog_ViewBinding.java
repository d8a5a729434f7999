/*
 * Binds the dialog's river_rv field to the RecyclerView with id river_rv and clears it again on
 * unbind. The one-argument constructor searches the dialog window's decor view, and unbind may run
 * only once because a second call throws IllegalStateException.
 */
package cn.galdano.water.runControl.dialog;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.river_rv = null;
  }
}
