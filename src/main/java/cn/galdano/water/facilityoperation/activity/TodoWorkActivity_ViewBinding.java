package cn.galdano.water.facilityoperation.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TodoWorkActivity_ViewBinding implements Unbinder {
  private TodoWorkActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set or every
   * required lookup fails.
   */
  public TodoWorkActivity_ViewBinding(TodoWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not of the given class; the quoted field
   * name appears in that error.
   */
  public TodoWorkActivity_ViewBinding(TodoWorkActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.unreceive_tv = Utils.findRequiredViewAsType(source, R.id.unreceive_tv, "field 'unreceive_tv'", TextView.class);
    target.processing_tv = Utils.findRequiredViewAsType(source, R.id.processing_tv, "field 'processing_tv'", TextView.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target before nulling the fields makes a second unbind throw instead of
    // silently doing nothing.
    TodoWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.back = null;
    target.search_et = null;
    target.delete = null;
    target.search = null;
    target.blank_data = null;
    target.unreceive_tv = null;
    target.processing_tv = null;
    target.list_rv = null;
    target.refreshLayout = null;
  }
}
