/*
 * Connects AcceptanceDetailActivity's annotated view fields to the views in its layout and clears
 * them again. The one-argument constructor searches from the window's decor view, and the
 * two-argument one does the lookups. Each lookup fails if the id is missing or the view has
 * another type. unbind may run only once: it drops the activity reference first, so a second call
 * throws.
 */
package cn.galdano.water.sz.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AcceptanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is how a repeated unbind is detected.
   */
  private AcceptanceDetailActivity target;

  @UiThread
  public AcceptanceDetailActivity_ViewBinding(AcceptanceDetailActivity target) {
    // Searching from the decor view covers the whole window, so every id in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptanceDetailActivity_ViewBinding(AcceptanceDetailActivity target, View source) {
    this.target = target;

    // Each lookup needs the id present and the view of the named class; the quoted field name
    // appears in the error when it is not.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.checkId_tv = Utils.findRequiredViewAsType(source, R.id.checkId_tv, "field 'checkId_tv'", TextView.class);
    target.deviceID_tv = Utils.findRequiredViewAsType(source, R.id.deviceID_tv, "field 'deviceID_tv'", TextView.class);
    target.deviceName_tv = Utils.findRequiredViewAsType(source, R.id.deviceName_tv, "field 'deviceName_tv'", TextView.class);
    target.accepter_tv = Utils.findRequiredViewAsType(source, R.id.accepter_tv, "field 'accepter_tv'", TextView.class);
    target.accepterTel_tv = Utils.findRequiredViewAsType(source, R.id.accepterTel_tv, "field 'accepterTel_tv'", TextView.class);
    target.checkTime_tv = Utils.findRequiredViewAsType(source, R.id.checkTime_tv, "field 'checkTime_tv'", TextView.class);
    target.installMan_tv = Utils.findRequiredViewAsType(source, R.id.installMan_tv, "field 'installMan_tv'", TextView.class);
    target.installTel_tv = Utils.findRequiredViewAsType(source, R.id.installTel_tv, "field 'installTel_tv'", TextView.class);
    target.groupid_tv = Utils.findRequiredViewAsType(source, R.id.groupid_tv, "field 'groupid_tv'", TextView.class);
    target.userid_tv = Utils.findRequiredViewAsType(source, R.id.userid_tv, "field 'userid_tv'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptanceDetailActivity target = this.target;
    // Clearing target before nulling the fields makes any second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its hold on the views; code that reads them
    // afterwards gets null.
    target.back = null;
    target.title = null;
    target.checkId_tv = null;
    target.deviceID_tv = null;
    target.deviceName_tv = null;
    target.accepter_tv = null;
    target.accepterTel_tv = null;
    target.checkTime_tv = null;
    target.installMan_tv = null;
    target.installTel_tv = null;
    target.groupid_tv = null;
    target.userid_tv = null;
    target.delete = null;
  }
}
