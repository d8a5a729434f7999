/*
 * Binds AbnormalDataActivity's view fields to views found by id under a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AbnormalDataActivity_ViewBinding implements Unbinder {
  private AbnormalDataActivity target;

  public AbnormalDataActivity_ViewBinding(AbnormalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbnormalDataActivity_ViewBinding(AbnormalDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field description in the error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.data_rv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'data_rv'", RecyclerView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
  }

  @Override
  public void unbind() {
    AbnormalDataActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.search_et = null;
    target.delete = null;
    target.search = null;
    target.data_rv = null;
    target.blank_data = null;
  }
}
