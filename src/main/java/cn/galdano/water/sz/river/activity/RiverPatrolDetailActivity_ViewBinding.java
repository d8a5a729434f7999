/*
 * ButterKnife view binding for RiverPatrolDetailActivity: it looks up the back button, the report
 * and path controls and ten order text views by id, and unbind() sets them all back to null. The
 * ids back and status also occur in the list screen's layout, but here status is bound as a
 * TextView rather than a LinearLayout, so each binding class fits only its own layout.
 */
package cn.galdano.water.sz.river.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RiverPatrolDetailActivity_ViewBinding implements Unbinder {
  private RiverPatrolDetailActivity target;

  public RiverPatrolDetailActivity_ViewBinding(RiverPatrolDetailActivity target) {
    // Uses the window's decor view as the search root, which holds these views only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * orderid is not a view and is left alone; only the view fields are assigned.
   */
  public RiverPatrolDetailActivity_ViewBinding(RiverPatrolDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.path = Utils.findRequiredViewAsType(source, R.id.path, "field 'path'", RelativeLayout.class);
    target.patrol_order_id = Utils.findRequiredViewAsType(source, R.id.patrol_order_id, "field 'patrol_order_id'", TextView.class);
    target.patrol_order_name = Utils.findRequiredViewAsType(source, R.id.patrol_order_name, "field 'patrol_order_name'", TextView.class);
    target.patrol_order_type = Utils.findRequiredViewAsType(source, R.id.patrol_order_type, "field 'patrol_order_type'", TextView.class);
    target.patrol_order_subtype = Utils.findRequiredViewAsType(source, R.id.patrol_order_subtype, "field 'patrol_order_subtype'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // Bound as a TextView; a view of another type under this id in the detail layout would make
    // the lookup throw.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.publish_time = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'publish_time'", TextView.class);
    target.patrol_order_interval = Utils.findRequiredViewAsType(source, R.id.patrol_order_interval, "field 'patrol_order_interval'", TextView.class);
  }

  @Override
  public void unbind() {
    RiverPatrolDetailActivity target = this.target;
    // A second unbind() throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.report = null;
    target.path = null;
    target.patrol_order_id = null;
    target.patrol_order_name = null;
    target.patrol_order_type = null;
    target.patrol_order_subtype = null;
    target.create_time = null;
    target.endtime = null;
    target.remark = null;
    target.status = null;
    target.publish_time = null;
    target.patrol_order_interval = null;
  }
}
