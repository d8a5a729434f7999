/*
 * Connects AddRiverPatrolActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the search root and delegates to
 * the two-argument one. That constructor looks up each id and assigns the view to the matching
 * field. unbind nulls those fields once and rejects a second call.
 */
package cn.galdano.water.sz.river.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddRiverPatrolActivity_ViewBinding implements Unbinder {
  private AddRiverPatrolActivity target;

  @UiThread
  public AddRiverPatrolActivity_ViewBinding(AddRiverPatrolActivity target) {
    // getWindow().getDecorView() is the root of the whole window, so every id in the activity's
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRiverPatrolActivity_ViewBinding(AddRiverPatrolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. If the id is
    // absent it throws, with the quoted field name in the message, so a layout missing any of
    // these thirteen ids fails at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.patrolOrderName = Utils.findRequiredViewAsType(source, R.id.patrol_order_name, "field 'patrolOrderName'", EditText.class);
    target.patrolOrderType = Utils.findRequiredViewAsType(source, R.id.patrol_order_type, "field 'patrolOrderType'", RadioGroup.class);
    target.patrolOrderSubtype = Utils.findRequiredViewAsType(source, R.id.patrol_order_subtype, "field 'patrolOrderSubtype'", RadioGroup.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", RadioGroup.class);
    target.Road = Utils.findRequiredViewAsType(source, R.id.Road, "field 'Road'", RadioGroup.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.PatrolMan = Utils.findRequiredViewAsType(source, R.id.PatrolMan, "field 'PatrolMan'", EditText.class);
    target.PatrolTel = Utils.findRequiredViewAsType(source, R.id.PatrolTel, "field 'PatrolTel'", EditText.class);
    target.patrolOrderInterval = Utils.findRequiredViewAsType(source, R.id.patrol_order_interval, "field 'patrolOrderInterval'", EditText.class);
    target.patrolOrderContentids = Utils.findRequiredViewAsType(source, R.id.patrol_order_contentids, "field 'patrolOrderContentids'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRiverPatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.back = null;
    target.ok = null;
    target.patrolOrderName = null;
    target.patrolOrderType = null;
    target.patrolOrderSubtype = null;
    target.status = null;
    target.Road = null;
    target.create_time = null;
    target.endtime = null;
    target.PatrolMan = null;
    target.PatrolTel = null;
    target.patrolOrderInterval = null;
    target.patrolOrderContentids = null;
  }
}
