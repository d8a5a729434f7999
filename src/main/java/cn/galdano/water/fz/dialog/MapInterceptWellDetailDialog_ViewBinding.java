/*
 * Attaches MapInterceptWellDetailDialog's msg_rv from the dialog's views with ButterKnife and
 * detaches it on unbind.
 */
package cn.galdano.water.fz.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MapInterceptWellDetailDialog_ViewBinding implements Unbinder {
  private MapInterceptWellDetailDialog target;

  @UiThread
  public MapInterceptWellDetailDialog_ViewBinding(MapInterceptWellDetailDialog target) {
    // Starts the lookup at the decor view, so the content view must already be set; a missing or
    // wrongly typed msg_rv throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapInterceptWellDetailDialog_ViewBinding(MapInterceptWellDetailDialog target,
      View source) {
    this.target = target;

    target.msg_rv = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'msg_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapInterceptWellDetailDialog target = this.target;
    // The first unbind clears target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_rv = null;
  }
}
