/*
 * Uses ButterKnife to look up PumpAlarmFragment's five views by id in a root view: the list, the
 * condition label, the delete icon, the search field and the search button. It checks each view's
 * type, and fails in the constructor when any of them is missing or has a different type. unbind
 * nulls all five fields again.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PumpAlarmFragment_ViewBinding implements Unbinder {
  private PumpAlarmFragment target;

  public PumpAlarmFragment_ViewBinding(PumpAlarmFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  public void unbind() {
    PumpAlarmFragment target = this.target;
    // A second unbind throws because target is already null. After unbind, the fragment's view
    // fields are null, so listeners that still touch them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.condition = null;
    target.delete = null;
    target.search_et = null;
    target.search = null;
  }
}
