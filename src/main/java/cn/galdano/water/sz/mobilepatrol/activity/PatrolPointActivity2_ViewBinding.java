/*
 * Binds PatrolPointActivity2's four views with ButterKnife, finding each by id under the window's
 * decor view or under a given root view, and clears them again on unbind.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PatrolPointActivity2_ViewBinding implements Unbinder {
  private PatrolPointActivity2 target;

  @UiThread
  public PatrolPointActivity2_ViewBinding(PatrolPointActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolPointActivity2_ViewBinding(PatrolPointActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the layout lacks the id or
    // the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.device_rv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'device_rv'", RecyclerView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PatrolPointActivity2 target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.status_tv = null;
    target.device_rv = null;
    target.ok = null;
  }
}
