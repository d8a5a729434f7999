/*
 * Binds CollectTargetActicity's back button, device list and blank-state image from its layout by
 * resource id, and clears those fields on unbind.
 */
package cn.galdano.water.sz.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class CollectTargetActicity_ViewBinding implements Unbinder {
  private CollectTargetActicity target;

  public CollectTargetActicity_ViewBinding(CollectTargetActicity acticity) {
    // The decor view is used as the search root, so the layout must already be set.
    this(acticity, acticity.getWindow().getDecorView());
  }

  public CollectTargetActicity_ViewBinding(CollectTargetActicity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.target_rv = Utils.findRequiredViewAsType(source, R.id.target_rv, "field 'target_rv'", RecyclerView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectTargetActicity target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.target_rv = null;
    target.blank_data = null;
  }
}
