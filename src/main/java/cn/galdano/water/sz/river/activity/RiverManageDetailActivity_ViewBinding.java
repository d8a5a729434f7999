/*
 * Binds the fourteen view fields of RiverManageDetailActivity to layout views by id with
 * ButterKnife, and releases them on unbind. Every lookup goes through the source view given to the
 * constructor, and unbind sets each of those fields back to null.
 */
package cn.galdano.water.sz.river.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RiverManageDetailActivity_ViewBinding implements Unbinder {
  private RiverManageDetailActivity target;

  @UiThread
  public RiverManageDetailActivity_ViewBinding(RiverManageDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must be in the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverManageDetailActivity_ViewBinding(RiverManageDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws IllegalStateException with a message
    // naming the field, so the layout must contain all these ids as these types.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.fixID = Utils.findRequiredViewAsType(source, R.id.fixID, "field 'fixID'", TextView.class);
    target.fixName = Utils.findRequiredViewAsType(source, R.id.fixName, "field 'fixName'", TextView.class);
    target.fixContent = Utils.findRequiredViewAsType(source, R.id.fixContent, "field 'fixContent'", TextView.class);
    // status is looked up as a TextView here, while the list screen binds a LinearLayout under the
    // same id name in its own layout.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publishTime, "field 'publishTime'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.fixMan = Utils.findRequiredViewAsType(source, R.id.fixMan, "field 'fixMan'", TextView.class);
    target.fixUserId = Utils.findRequiredViewAsType(source, R.id.fixUserId, "field 'fixUserId'", TextView.class);
    target.fixTel = Utils.findRequiredViewAsType(source, R.id.fixTel, "field 'fixTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverManageDetailActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.report = null;
    target.fixID = null;
    target.fixName = null;
    target.fixContent = null;
    target.status = null;
    target.area = null;
    target.address = null;
    target.publishTime = null;
    target.createTime = null;
    target.endTime = null;
    target.fixMan = null;
    target.fixUserId = null;
    target.fixTel = null;
  }
}
