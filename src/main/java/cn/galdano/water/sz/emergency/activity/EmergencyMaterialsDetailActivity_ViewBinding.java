/*
 * Butter Knife binding for EmergencyMaterialsDetailActivity. The constructor resolves each of the
 * activity's annotated views by id under a root view and assigns them directly to its
 * package-visible fields, and unbind sets every one back to null. Any view the activity adds or
 * renames needs a matching lookup here and a matching clear in unbind.
 */
package cn.galdano.water.sz.emergency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EmergencyMaterialsDetailActivity_ViewBinding implements Unbinder {
  private EmergencyMaterialsDetailActivity target;

  @UiThread
  public EmergencyMaterialsDetailActivity_ViewBinding(EmergencyMaterialsDetailActivity target) {
    // Starts the lookup from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyMaterialsDetailActivity_ViewBinding(EmergencyMaterialsDetailActivity target,
      View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the id is missing or has a different view
    // type, so a mismatched layout fails at binding time rather than at first use.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.linkman_tv = Utils.findRequiredViewAsType(source, R.id.linkman_tv, "field 'linkman_tv'", TextView.class);
    target.tel_tv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'tel_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.memo_tv = Utils.findRequiredViewAsType(source, R.id.memo_tv, "field 'memo_tv'", TextView.class);
    target.createtime_tv = Utils.findRequiredViewAsType(source, R.id.createtime_tv, "field 'createtime_tv'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyMaterialsDetailActivity target = this.target;
    // Only one unbind is allowed per binding. The stored target is nulled first, so a repeated
    // call throws, and the activity's fields are then cleared one by one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.delete = null;
    target.linkman_tv = null;
    target.tel_tv = null;
    target.address_tv = null;
    target.memo_tv = null;
    target.createtime_tv = null;
    target.edit = null;
  }
}
