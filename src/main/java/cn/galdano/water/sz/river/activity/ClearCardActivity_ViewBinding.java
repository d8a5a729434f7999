/*
 * Binds ClearCardActivity's six view fields to views found under a root view and clears them in
 * unbind. The lookups happen in the two-argument constructor, and the one-argument form searches
 * from the window's decor view.
 */
package cn.galdano.water.sz.river.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ClearCardActivity_ViewBinding implements Unbinder {
  private ClearCardActivity target;

  @UiThread
  public ClearCardActivity_ViewBinding(ClearCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearCardActivity_ViewBinding(ClearCardActivity target, View source) {
    this.target = target;

    // If an id is missing or its view is of another class, findRequiredViewAsType throws and names
    // the field from the quoted string.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    // The field content_serach_et is bound to the view with id search_et; the id, not the field
    // name, decides which view is found.
    target.content_serach_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'content_serach_et'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCardActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.condition = null;
    target.content_serach_et = null;
    target.search = null;
    target.recyclerView = null;
    target.add = null;
  }
}
