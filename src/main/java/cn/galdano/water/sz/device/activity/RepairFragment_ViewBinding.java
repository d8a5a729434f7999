/*
 * Binds the six views of the repair list fragment from the given root view into RepairFragment's
 * fields, and clears them in unbind. There is no decor-view constructor here, so the caller must
 * pass the fragment's inflated view.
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

public class RepairFragment_ViewBinding implements Unbinder {
  private RepairFragment target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or the
   * view has another class.
   */
  public RepairFragment_ViewBinding(RepairFragment target, View source) {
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
    RepairFragment target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all six fields, so the fragment keeps no references to the old view tree.
    target.recyclerView = null;
    target.condition = null;
    target.search_et = null;
    target.search = null;
    target.blank_img = null;
    target.search_ll = null;
  }
}
