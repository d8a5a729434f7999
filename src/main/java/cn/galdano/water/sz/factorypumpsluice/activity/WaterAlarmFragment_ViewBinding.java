/*
 * Binds WaterAlarmFragment's five view fields from the root by id and clears them in unbind().
 * Each lookup is required and type-checked. initView() sets listeners on condition, search and
 * delete and a watcher on search_et, so these fields must be bound before it runs.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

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

public class WaterAlarmFragment_ViewBinding implements Unbinder {
  private WaterAlarmFragment target;

  @UiThread
  public WaterAlarmFragment_ViewBinding(WaterAlarmFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class, naming the quoted
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterAlarmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() throw at the check above, before any field is
    // touched.
    this.target = null;

    // The fields are cleared so the fragment holds no references to the released view hierarchy.
    target.recyclerView = null;
    target.condition = null;
    target.delete = null;
    target.search_et = null;
    target.search = null;
  }
}
