/*
 * Uses ButterKnife to bind HistoryTableDialog's chart, title and back views by id and type from a
 * root view, and to null them again on unbind.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class HistoryTableDialog_ViewBinding implements Unbinder {
  private HistoryTableDialog target;

  /**
   * Uses the dialog window's decor view as the root. The three views must already be in the
   * window's content when this runs, because findRequiredViewAsType throws on a missing id.
   */
  public HistoryTableDialog_ViewBinding(HistoryTableDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryTableDialog_ViewBinding(HistoryTableDialog target, View source) {
    this.target = target;

    target.trend_cv = Utils.findRequiredViewAsType(source, R.id.trend_cv, "field 'trend_cv'", HistoryChartView.class);
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryTableDialog target = this.target;
    // Unbinding twice throws because target is cleared on the first call; afterwards the dialog's
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trend_cv = null;
    target.title_user_dialog = null;
    target.back = null;
  }
}
