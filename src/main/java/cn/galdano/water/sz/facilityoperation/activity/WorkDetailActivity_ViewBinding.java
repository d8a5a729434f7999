/*
 * Binds WorkDetailActivity's tab text views and back image to the views in its layout, and clears
 * those fields again on unbind.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  private WorkDetailActivity target;

  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetailActivity_ViewBinding(WorkDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type,
    // naming the field in the message.
    target.base_tv = Utils.findRequiredViewAsType(source, R.id.base_tv, "field 'base_tv'", TextView.class);
    target.onsite_tv = Utils.findRequiredViewAsType(source, R.id.onsite_tv, "field 'onsite_tv'", TextView.class);
    target.repair_tv = Utils.findRequiredViewAsType(source, R.id.repair_tv, "field 'repair_tv'", TextView.class);
    target.pic_tv = Utils.findRequiredViewAsType(source, R.id.pic_tv, "field 'pic_tv'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    this.target = null;

    target.base_tv = null;
    target.onsite_tv = null;
    target.repair_tv = null;
    target.pic_tv = null;
    target.back = null;
  }
}
