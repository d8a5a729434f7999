/*
 * Binds nine views into TargetDetailActivity's fields through Butterknife, including the
 * RelativeLayout rl and a HistoryTargetLineChart, and clears them on unbind. The lookups search
 * the given root view, by default the window's decor view, so the content view must already be
 * set. unbind is allowed once.
 */
package cn.galdano.water.sz.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.sz.onlinemonitor.activity.HistoryTargetLineChart;
import cn.galdano.water.sz.onlinemonitor.activity.ProgressView;

public class TargetDetailActivity_ViewBinding implements Unbinder {
  private TargetDetailActivity target;

  public TargetDetailActivity_ViewBinding(TargetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is independent of the others and throws if its id is missing or the view has
   * another type.
   */
  public TargetDetailActivity_ViewBinding(TargetDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.target_pv = Utils.findRequiredViewAsType(source, R.id.target_pv, "field 'target_pv'", ProgressView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.target_ht = Utils.findRequiredViewAsType(source, R.id.target_ht, "field 'target_ht'", HistoryTargetLineChart.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.point_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TargetDetailActivity target = this.target;
    // Guards against a second unbind; afterwards the target reference and all nine fields are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.target_pv = null;
    target.name_tv = null;
    target.time_tv = null;
    target.rl = null;
    target.blank_data = null;
    target.target_ht = null;
    target.select = null;
    target.point_tv = null;
  }
}
