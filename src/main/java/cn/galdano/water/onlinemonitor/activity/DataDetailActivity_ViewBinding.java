/*
 * Links each bound view field of DataDetailActivity to its view in the layout, and clears those
 * links again, following Butterknife's Unbinder contract. The one-argument constructor uses the
 * activity's window decor view as the root. The two-argument constructor looks up each id under
 * that root and casts the view to the field's type. unbind drops the stored activity before
 * nulling every bound field. Because of this, a second call finds no activity and throws.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DataDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private DataDetailActivity target;

  @UiThread
  public DataDetailActivity_ViewBinding(DataDetailActivity target) {
    // Searches the whole window, decor view included, for the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDetailActivity_ViewBinding(DataDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted text names the field
    // in the error raised when it does not.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.datanumber_tv = Utils.findRequiredViewAsType(source, R.id.datanumber_tv, "field 'datanumber_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.stationnumber_tv = Utils.findRequiredViewAsType(source, R.id.stationnumber_tv, "field 'stationnumber_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.river_tv = Utils.findRequiredViewAsType(source, R.id.river_tv, "field 'river_tv'", TextView.class);
    target.target_tv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'target_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.normalnumber_tv = Utils.findRequiredViewAsType(source, R.id.normalnumber_tv, "field 'normalnumber_tv'", TextView.class);
    target.chargeman_tv = Utils.findRequiredViewAsType(source, R.id.chargeman_tv, "field 'chargeman_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.charge_ll = Utils.findRequiredViewAsType(source, R.id.charge_ll, "field 'charge_ll'", LinearLayout.class);
    target.photo_rv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photo_rv'", RecyclerView.class);
    // The field explain_et is bound to the view with id description.
    target.explain_et = Utils.findRequiredViewAsType(source, R.id.description, "field 'explain_et'", EditText.class);
    target.deal_ll = Utils.findRequiredViewAsType(source, R.id.deal_ll, "field 'deal_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise write to an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.name_tv = null;
    target.datanumber_tv = null;
    target.status_tv = null;
    target.stationnumber_tv = null;
    target.type_tv = null;
    target.river_tv = null;
    target.target_tv = null;
    target.number_tv = null;
    target.time_tv = null;
    target.normalnumber_tv = null;
    target.chargeman_tv = null;
    target.phone_tv = null;
    target.charge_ll = null;
    target.photo_rv = null;
    target.explain_et = null;
    target.deal_ll = null;
  }
}
