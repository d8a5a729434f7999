/*
 * Butter Knife binding for MonitorTypeDetailActivity. It looks up each @BindView view by its id
 * and stores it in the matching package-visible field, and unbind() sets those fields back to
 * null.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MonitorTypeDetailActivity_ViewBinding implements Unbinder {
  private MonitorTypeDetailActivity target;

  public MonitorTypeDetailActivity_ViewBinding(MonitorTypeDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorTypeDetailActivity_ViewBinding(MonitorTypeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has the
    // wrong type. The quoted field name appears in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.monitorTypeName_tv = Utils.findRequiredViewAsType(source, R.id.monitorTypeName_tv, "field 'monitorTypeName_tv'", TextView.class);
    target.monitorTypeCode_tv = Utils.findRequiredViewAsType(source, R.id.monitorTypeCode_tv, "field 'monitorTypeCode_tv'", TextView.class);
    target.monitorArmValues_tv = Utils.findRequiredViewAsType(source, R.id.monitorArmValues_tv, "field 'monitorArmValues_tv'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitorTypeDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind() always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.delete = null;
    target.monitorTypeName_tv = null;
    target.monitorTypeCode_tv = null;
    target.monitorArmValues_tv = null;
    target.edit = null;
  }
}
