/*
 * Butter Knife binding for EmergencyMaterialsActivity. The constructor finds each view by id under
 * a root view and assigns it to the activity's package-visible fields, and unbind nulls them
 * again. The activity must bind before its initView touches these fields, and it must not use them
 * after unbind.
 */
package cn.galdano.water.sz.emergency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EmergencyMaterialsActivity_ViewBinding implements Unbinder {
  private EmergencyMaterialsActivity target;

  @UiThread
  public EmergencyMaterialsActivity_ViewBinding(EmergencyMaterialsActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyMaterialsActivity_ViewBinding(EmergencyMaterialsActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not of the given
    // class. The quoted name identifies the field in that error, so a layout without, for example,
    // search_ll cannot bind at all.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.materials_rv = Utils.findRequiredViewAsType(source, R.id.materials_rv, "field 'materials_rv'", RecyclerView.class);
    target.blank_img = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blank_img'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyMaterialsActivity target = this.target;
    // A binding can be cleared once. The nulled target makes any second unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.search_ll = null;
    target.search_et = null;
    target.delete = null;
    target.search = null;
    target.materials_rv = null;
    target.blank_img = null;
    target.add = null;
  }
}
