/*
 * Finds a ReportedFragment's list view and blank layout by id in a given root view and stores them
 * in the fragment's fields. unbind clears both fields and may run only once per binding.
 */
package cn.galdano.water.patrolMaintain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ReportedFragment_ViewBinding implements Unbinder {
  private ReportedFragment target;

  /**
   * Each lookup throws if the id is missing or its view has another type, so source must contain
   * both views.
   */
  public ReportedFragment_ViewBinding(ReportedFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.blank = Utils.findRequiredViewAsType(source, R.id.blank, "field 'blank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportedFragment target = this.target;
    // The first unbind sets target to null, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.blank = null;
  }
}
