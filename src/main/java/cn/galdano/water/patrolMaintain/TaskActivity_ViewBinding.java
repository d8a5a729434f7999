/*
 * Fills TaskActivity's four RelativeLayout fields by id from a root view and sets them back to
 * null on unbind, which may run only once.
 */
package cn.galdano.water.patrolMaintain;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * When no root view is given, the activity window's decor view is searched, so the content view
   * must already be set.
   */
  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or its view is not a RelativeLayout, naming the
    // field in the message.
    target.patrol = Utils.findRequiredViewAsType(source, R.id.patrol, "field 'patrol'", RelativeLayout.class);
    target.maintain = Utils.findRequiredViewAsType(source, R.id.maintain, "field 'maintain'", RelativeLayout.class);
    target.locus = Utils.findRequiredViewAsType(source, R.id.locus, "field 'locus'", RelativeLayout.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patrol = null;
    target.maintain = null;
    target.locus = null;
    target.report = null;
  }
}
