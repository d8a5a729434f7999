/*
 * Looks up each view of the purchase detail screen by id inside a root view and stores it in the
 * matching field of a PurchaseActivity, then clears those fields again in unbind. The constructor
 * fills all fifteen fields in one pass. unbind may be called only once, because a second call
 * throws, so the fields stay set from construction until that call.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as already cleared.
   */
  private PurchaseActivity target;

  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or every
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view is of another class, so a layout change must keep every id and type used
    // below.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.purchaseId_tv = Utils.findRequiredViewAsType(source, R.id.purchaseId_tv, "field 'purchaseId_tv'", TextView.class);
    target.deviceID_tv = Utils.findRequiredViewAsType(source, R.id.deviceID_tv, "field 'deviceID_tv'", TextView.class);
    target.deviceName_tv = Utils.findRequiredViewAsType(source, R.id.deviceName_tv, "field 'deviceName_tv'", TextView.class);
    target.supplyCorp_tv = Utils.findRequiredViewAsType(source, R.id.supplyCorp_tv, "field 'supplyCorp_tv'", TextView.class);
    target.supplyMan_tv = Utils.findRequiredViewAsType(source, R.id.supplyMan_tv, "field 'supplyMan_tv'", TextView.class);
    target.supplyTel_tv = Utils.findRequiredViewAsType(source, R.id.supplyTel_tv, "field 'supplyTel_tv'", TextView.class);
    target.purchaseDepart_tv = Utils.findRequiredViewAsType(source, R.id.purchaseDepart_tv, "field 'purchaseDepart_tv'", TextView.class);
    target.purchaseMan_tv = Utils.findRequiredViewAsType(source, R.id.purchaseMan_tv, "field 'purchaseMan_tv'", TextView.class);
    target.purchaseTel_tv = Utils.findRequiredViewAsType(source, R.id.purchaseTel_tv, "field 'purchaseTel_tv'", TextView.class);
    target.purchaseTime_tv = Utils.findRequiredViewAsType(source, R.id.purchaseTime_tv, "field 'purchaseTime_tv'", TextView.class);
    target.groupid_tv = Utils.findRequiredViewAsType(source, R.id.groupid_tv, "field 'groupid_tv'", TextView.class);
    target.userid_tv = Utils.findRequiredViewAsType(source, R.id.userid_tv, "field 'userid_tv'", TextView.class);
    // delete is looked up as an ImageView here, so the layout's view with this id must be an image
    // view.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    // A second unbind reaches this check and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.back = null;
    target.title = null;
    target.purchaseId_tv = null;
    target.deviceID_tv = null;
    target.deviceName_tv = null;
    target.supplyCorp_tv = null;
    target.supplyMan_tv = null;
    target.supplyTel_tv = null;
    target.purchaseDepart_tv = null;
    target.purchaseMan_tv = null;
    target.purchaseTel_tv = null;
    target.purchaseTime_tv = null;
    target.groupid_tv = null;
    target.userid_tv = null;
    target.delete = null;
  }
}
