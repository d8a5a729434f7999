/*
 * Binds each view field of MonitorHistoryTableDialog to the view with the matching id under a
 * given root, and sets the fields back to null on unbind. The constructors fill all fifteen fields
 * at once, and unbind may run only once per binding.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MonitorHistoryTableDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MonitorHistoryTableDialog target;

  @UiThread
  public MonitorHistoryTableDialog_ViewBinding(MonitorHistoryTableDialog target) {
    // Uses the window's decor view as root, so the dialog's layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorHistoryTableDialog_ViewBinding(MonitorHistoryTableDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field in the quoted text when the
    // id is absent or the view is not of the given class.
    target.trend_cv = Utils.findRequiredViewAsType(source, R.id.trend_cv, "field 'trend_cv'", MonitorHistoryChartView.class);
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.tem_cb = Utils.findRequiredViewAsType(source, R.id.tem_cb, "field 'tem_cb'", CheckBox.class);
    target.ph_cb = Utils.findRequiredViewAsType(source, R.id.ph_cb, "field 'ph_cb'", CheckBox.class);
    target.oxy_cb = Utils.findRequiredViewAsType(source, R.id.oxy_cb, "field 'oxy_cb'", CheckBox.class);
    target.con_cb = Utils.findRequiredViewAsType(source, R.id.con_cb, "field 'con_cb'", CheckBox.class);
    target.tur_cb = Utils.findRequiredViewAsType(source, R.id.tur_cb, "field 'tur_cb'", CheckBox.class);
    target.itr_cb = Utils.findRequiredViewAsType(source, R.id.itr_cb, "field 'itr_cb'", CheckBox.class);
    target.tp_cb = Utils.findRequiredViewAsType(source, R.id.tp_cb, "field 'tp_cb'", CheckBox.class);
    target.tn_cb = Utils.findRequiredViewAsType(source, R.id.tn_cb, "field 'tn_cb'", CheckBox.class);
    target.cod_cb = Utils.findRequiredViewAsType(source, R.id.cod_cb, "field 'cod_cb'", CheckBox.class);
    target.ece_cb = Utils.findRequiredViewAsType(source, R.id.ece_cb, "field 'ece_cb'", CheckBox.class);
    target.wq_cb = Utils.findRequiredViewAsType(source, R.id.wq_cb, "field 'wq_cb'", CheckBox.class);
    target.fw_cb = Utils.findRequiredViewAsType(source, R.id.fw_cb, "field 'fw_cb'", CheckBox.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorHistoryTableDialog target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any dialog code that touches a view field, such as a pending 1111
    // message in the handler, would throw a NullPointerException.
    target.trend_cv = null;
    target.title_user_dialog = null;
    target.tem_cb = null;
    target.ph_cb = null;
    target.oxy_cb = null;
    target.con_cb = null;
    target.tur_cb = null;
    target.itr_cb = null;
    target.tp_cb = null;
    target.tn_cb = null;
    target.cod_cb = null;
    target.ece_cb = null;
    target.wq_cb = null;
    target.fw_cb = null;
    target.back = null;
  }
}
