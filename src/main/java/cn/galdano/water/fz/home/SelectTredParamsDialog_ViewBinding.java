/*
 * Binds the views of SelectTredParamsDialog to its annotated fields, and clears them again through
 * the Butterknife Unbinder contract. The constructor resolves each field by id within a root view,
 * and unbind nulls those fields. SelectTredParamsDialog.postData checks its checkboxes for null
 * before using a late reply.
 */
package cn.galdano.water.fz.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SelectTredParamsDialog_ViewBinding implements Unbinder {
  private SelectTredParamsDialog target;

  /**
   * The one-argument form searches the dialog window's decor view, so the dialog's content must be
   * set before binding.
   */
  public SelectTredParamsDialog_ViewBinding(SelectTredParamsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class throws, and the message names
   * the field.
   */
  public SelectTredParamsDialog_ViewBinding(SelectTredParamsDialog target, View source) {
    this.target = target;

    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.hz_et = Utils.findRequiredViewAsType(source, R.id.hz_et, "field 'hz_et'", EditText.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
    target.hostory_rv = Utils.findRequiredViewAsType(source, R.id.hostory_rv, "field 'hostory_rv'", RecyclerView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    target.cb_2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb_2'", CheckBox.class);
    target.cb_3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb_3'", CheckBox.class);
    target.cb_4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb_4'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectTredParamsDialog target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_time_tv = null;
    target.end_time_tv = null;
    target.hz_et = null;
    target.query = null;
    target.hostory_rv = null;
    target.cancel_tv = null;
    target.submit_tv = null;
    target.cb_1 = null;
    target.cb_2 = null;
    target.cb_3 = null;
    target.cb_4 = null;
  }
}
