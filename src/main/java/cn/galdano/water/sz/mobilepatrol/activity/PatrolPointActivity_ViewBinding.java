/*
 * Binds five views of PatrolPointActivity with ButterKnife, namely the back icon, status text, ok
 * button and two layouts. Each is found by id under the window's decor view or a supplied root
 * view, and all are set back to null on unbind.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PatrolPointActivity_ViewBinding implements Unbinder {
  private PatrolPointActivity target;

  @UiThread
  public PatrolPointActivity_ViewBinding(PatrolPointActivity target) {
    // The one-argument form searches the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolPointActivity_ViewBinding(PatrolPointActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    // Both layouts are required as well; a layout missing parent_ll or layout makes binding fail.
    target.parent_ll = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PatrolPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw rather than run again.
    this.target = null;

    target.back = null;
    target.status_tv = null;
    target.ok = null;
    target.parent_ll = null;
    target.layout = null;
  }
}
