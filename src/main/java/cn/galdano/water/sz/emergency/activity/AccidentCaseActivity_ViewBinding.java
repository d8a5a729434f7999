/*
 * Binds the eight views of AccidentCaseActivity's layout into its fields and nulls them on unbind.
 * The single-argument constructor searches the activity window's decor view, so the content view
 * must be set first. A missing id or mismatched type makes the required lookup throw.
 */
package cn.galdano.water.sz.emergency.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AccidentCaseActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, then set to null to mark the bindings released.
   */
  private AccidentCaseActivity target;

  public AccidentCaseActivity_ViewBinding(AccidentCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts an explicit root for lookups. Every field is assigned here, before any listener in the
   * activity can use it.
   */
  public AccidentCaseActivity_ViewBinding(AccidentCaseActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.blank_img = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blank_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccidentCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind fail with the "already cleared" exception.
    this.target = null;

    target.back = null;
    target.search_ll = null;
    target.delete = null;
    target.search_et = null;
    target.search = null;
    target.add = null;
    target.recyclerView = null;
    target.blank_img = null;
  }
}
