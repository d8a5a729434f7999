/*
 * Binds the install list fragment's six views, which are the list, the condition label, the search
 * field and button, the blank image and the search row, from a given root view. unbind releases
 * them once. Each lookup throws if the id is absent from that root or bound to a view of another
 * class.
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

public class InstallFragment_ViewBinding implements Unbinder {
  private InstallFragment target;

  public InstallFragment_ViewBinding(InstallFragment target, View source) {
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
    InstallFragment target = this.target;
    // target is cleared first, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.condition = null;
    target.search_et = null;
    target.search = null;
    target.blank_img = null;
    target.search_ll = null;
  }
}
