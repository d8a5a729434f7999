/*
 * Finds the six views FaultStaticsFragment uses by their ids under the fragment's root view and
 * sets them back to null in unbind. There is no decor-view constructor, so the caller must pass
 * the inflated view. A missing id or a view of the wrong type makes the lookup fail, so
 * fragment_device must declare all six with matching types.
 */
package cn.galdano.water.sz.device.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class FaultStaticsFragment_ViewBinding implements Unbinder {
  private FaultStaticsFragment target;

  public FaultStaticsFragment_ViewBinding(FaultStaticsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.blank_img = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blank_img'", ImageView.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaultStaticsFragment target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released, so any use of them after unbind fails fast with a
    // NullPointerException.
    target.recyclerView = null;
    target.condition = null;
    target.search_et = null;
    target.search = null;
    target.blank_img = null;
    target.search_ll = null;
  }
}
