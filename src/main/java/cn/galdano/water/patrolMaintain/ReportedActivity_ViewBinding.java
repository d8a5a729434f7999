/*
 * Assigns the ListView and empty-state layout of a ReportedActivity from its view tree and clears
 * them again on unbind.
 */
package cn.galdano.water.patrolMaintain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ReportedActivity_ViewBinding implements Unbinder {
  private ReportedActivity target;

  public ReportedActivity_ViewBinding(ReportedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportedActivity_ViewBinding(ReportedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.blank = Utils.findRequiredViewAsType(source, R.id.blank, "field 'blank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportedActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.blank = null;
  }
}
