/*
 * Connects LocusManageActivity's list view, search button, status label and record row to the
 * views with matching ids. unbind clears all four fields and refuses to run a second time.
 */
package cn.galdano.water.aq.plan.patrol;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class LocusManageActivity_ViewBinding implements Unbinder {
  private LocusManageActivity target;

  @UiThread
  public LocusManageActivity_ViewBinding(LocusManageActivity target) {
    // Searches the whole window's decor view for the views to bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocusManageActivity_ViewBinding(LocusManageActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name identifies
    // which binding failed.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", Button.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LocusManageActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.listView = null;
    target.search = null;
    target.status = null;
    target.record = null;
  }
}
