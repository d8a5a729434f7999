/*
 * Finds the views that FaultStaticsDetailActivity uses by their ids under a root view, writes them
 * into the activity's package-visible fields, and sets them back to null in unbind. The
 * one-argument constructor uses the window's decor view as the root, so the content layout must
 * already be set. A missing id or a view of the wrong type makes the lookup fail, so
 * activity_fault_statics_detail has to declare all twelve ids with matching types.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class FaultStaticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind clears it, and checked there to detect a repeated unbind.
   */
  private FaultStaticsDetailActivity target;

  public FaultStaticsDetailActivity_ViewBinding(FaultStaticsDetailActivity target) {
    // Delegates with the decor view so that every view in the window can be looked up.
    this(target, target.getWindow().getDecorView());
  }

  public FaultStaticsDetailActivity_ViewBinding(FaultStaticsDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.questionId = Utils.findRequiredViewAsType(source, R.id.questionId, "field 'questionId'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.supplyCorp = Utils.findRequiredViewAsType(source, R.id.supplyCorp, "field 'supplyCorp'", TextView.class);
    target.supplyTel = Utils.findRequiredViewAsType(source, R.id.supplyTel, "field 'supplyTel'", TextView.class);
    target.repairCount = Utils.findRequiredViewAsType(source, R.id.repairCount, "field 'repairCount'", TextView.class);
    target.repairRate = Utils.findRequiredViewAsType(source, R.id.repairRate, "field 'repairRate'", TextView.class);
    target.charge = Utils.findRequiredViewAsType(source, R.id.charge, "field 'charge'", TextView.class);
    target.chargeTel = Utils.findRequiredViewAsType(source, R.id.chargeTel, "field 'chargeTel'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
  }

  @Override
  public void unbind() {
    FaultStaticsDetailActivity target = this.target;
    // Unbinding twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields, so this binding no longer holds the
    // activity.
    this.target = null;

    // After this the activity's view fields are null, and any callback that touches them fails
    // immediately.
    target.back = null;
    target.title = null;
    target.delete = null;
    target.questionId = null;
    target.deviceName = null;
    target.supplyCorp = null;
    target.supplyTel = null;
    target.repairCount = null;
    target.repairRate = null;
    target.charge = null;
    target.chargeTel = null;
    target.createtime = null;
  }
}
