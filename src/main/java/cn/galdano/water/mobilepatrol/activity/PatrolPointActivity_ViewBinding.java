/*
 * Assigns PatrolPointActivity's back, status_tv, ok and parent_ll fields from views found by
 * resource id, and sets them to null again on unbind.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PatrolPointActivity_ViewBinding implements Unbinder {
  private PatrolPointActivity target;

  public PatrolPointActivity_ViewBinding(PatrolPointActivity target) {
    // The window's decor view is the root in which each id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolPointActivity_ViewBinding(PatrolPointActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.parent_ll = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatrolPointActivity target = this.target;
    // A second unbind throws IllegalStateException because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.status_tv = null;
    target.ok = null;
    target.parent_ll = null;
  }
}
