/*
 * Finds GreenCardActivity's five view fields by id in a view tree through ButterKnife's
 * findRequiredViewAsType, which throws with the quoted field name if a view is missing or has the
 * wrong type. unbind nulls those fields and can be called only once.
 */
package cn.galdano.water.sz.river.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class GreenCardActivity_ViewBinding implements Unbinder {
  private GreenCardActivity target;

  public GreenCardActivity_ViewBinding(GreenCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GreenCardActivity_ViewBinding(GreenCardActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    // The field content_serach_et is read from the search_et id, so a rename on either side must
    // be carried over here.
    target.content_serach_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'content_serach_et'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The binding's target is cleared before the fields are, so a second unbind throws Bindings
    // already cleared.
    GreenCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.condition = null;
    target.content_serach_et = null;
    target.search = null;
    target.recyclerView = null;
  }
}
