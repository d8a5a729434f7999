/*
 * Binds the six view fields of ProblemDetailActivity to views in its layout by id, using
 * butterknife's Utils, and clears them again on unbind. The lookups go through the window's decor
 * view or the given source, so binding has to happen after the content view exists.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ProblemDetailActivity_ViewBinding implements Unbinder {
  private ProblemDetailActivity target;

  @UiThread
  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // string names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.planname_tv = Utils.findRequiredViewAsType(source, R.id.planname_tv, "field 'planname_tv'", TextView.class);
    target.pointname_tv = Utils.findRequiredViewAsType(source, R.id.pointname_tv, "field 'pointname_tv'", TextView.class);
    target.facilityname_tv = Utils.findRequiredViewAsType(source, R.id.facilityname_tv, "field 'facilityname_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.parent_ll = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemDetailActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.planname_tv = null;
    target.pointname_tv = null;
    target.facilityname_tv = null;
    target.time_tv = null;
    target.parent_ll = null;
  }
}
