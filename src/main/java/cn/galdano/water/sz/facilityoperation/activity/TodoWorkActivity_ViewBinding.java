package cn.galdano.water.sz.facilityoperation.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TodoWorkActivity_ViewBinding implements Unbinder
{
  private TodoWorkActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  public TodoWorkActivity_ViewBinding(TodoWorkActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if its id is absent or the view has another
   * type, so the layout must hold all nine ids.
   */
  public TodoWorkActivity_ViewBinding(TodoWorkActivity target, View view)
  {
    this.target = target;
    target.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(view, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'delete'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", TextView.class);
    target.blank_data = Utils.findRequiredViewAsType(view, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.unreceive_tv = Utils.findRequiredViewAsType(view, R.id.unreceive_tv, "field 'unreceive_tv'", TextView.class);
    target.processing_tv = Utils.findRequiredViewAsType(view, R.id.processing_tv, "field 'processing_tv'", TextView.class);
    target.list_rv = Utils.findRequiredViewAsType(view, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind()
  {
    // this.target is nulled before the fields are cleared, so a second unbind call finds null and
    // throws.
    TodoWorkActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
