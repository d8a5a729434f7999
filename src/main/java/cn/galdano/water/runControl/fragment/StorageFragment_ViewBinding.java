/*
 * Butter Knife binding for StorageFragment: the constructor assigns the fragment's six view
 * fields, from the label and search input to the list, the empty-view stub and the refresh layout.
 * unbind drops the target and nulls those fields.
 */
package cn.galdano.water.runControl.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class StorageFragment_ViewBinding implements Unbinder {
  private StorageFragment target;

  @UiThread
  public StorageFragment_ViewBinding(StorageFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the quoted string
    // names the field in that message.
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
    target.content_serach_et = Utils.findRequiredViewAsType(source, R.id.content_serach_et, "field 'content_serach_et'", EditText.class);
    target.to_search_iv = Utils.findRequiredViewAsType(source, R.id.to_search_iv, "field 'to_search_iv'", ImageView.class);
    target.run_control_rv = Utils.findRequiredViewAsType(source, R.id.run_control_rv, "field 'run_control_rv'", RecyclerView.class);
    target.view_stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'view_stub'", ViewStub.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StorageFragment target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, so both lists must change together.
    target.select_tv = null;
    target.content_serach_et = null;
    target.to_search_iv = null;
    target.run_control_rv = null;
    target.view_stub = null;
    target.refresh = null;
  }
}
