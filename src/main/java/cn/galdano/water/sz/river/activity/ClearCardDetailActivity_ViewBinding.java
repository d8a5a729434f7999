/*
 * Binds ClearCardDetailActivity's thirteen view fields to views in its layout and nulls them again
 * in unbind. The two-argument constructor does all lookups from a given root, and the one-argument
 * constructor passes the window's decor view as that root.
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

public class ClearCardDetailActivity_ViewBinding implements Unbinder {
  private ClearCardDetailActivity target;

  @UiThread
  public ClearCardDetailActivity_ViewBinding(ClearCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearCardDetailActivity_ViewBinding(ClearCardDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated class, so all
    // thirteen ids must exist under the root passed in.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.chargename_tv = Utils.findRequiredViewAsType(source, R.id.chargename_tv, "field 'chargename_tv'", TextView.class);
    target.createtime_tv = Utils.findRequiredViewAsType(source, R.id.createtime_tv, "field 'createtime_tv'", TextView.class);
    target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
    target.endtime_tv = Utils.findRequiredViewAsType(source, R.id.endtime_tv, "field 'endtime_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.cycle_tv = Utils.findRequiredViewAsType(source, R.id.cycle_tv, "field 'cycle_tv'", TextView.class);
    target.tel_tv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'tel_tv'", TextView.class);
    // The field starttime_tv is bound to id create_time, so that id's view is the one showing the
    // card's start time.
    target.starttime_tv = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'starttime_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.place_tv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'place_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCardDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so showData or onClick must not run on it
    // later.
    target.back = null;
    target.title_user_dialog = null;
    target.report = null;
    target.chargename_tv = null;
    target.createtime_tv = null;
    target.description_tv = null;
    target.endtime_tv = null;
    target.name_tv = null;
    target.cycle_tv = null;
    target.tel_tv = null;
    target.starttime_tv = null;
    target.status_tv = null;
    target.place_tv = null;
  }
}
