/*
 * Uses ButterKnife to look up HistoryFragment's three views by id in the given root view and write
 * them into its fields, then nulls those fields on unbind. findRequiredViewAsType fails when an id
 * is absent or the view has a different type, so the layout and these field types must match.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.blank = Utils.findRequiredViewAsType(source, R.id.blank, "field 'blank'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // The first unbind clears target, so a second call throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
    target.recycleview = null;
    target.blank = null;
  }
}
