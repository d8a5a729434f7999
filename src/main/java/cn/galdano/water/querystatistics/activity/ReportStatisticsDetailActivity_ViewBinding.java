/*
 * Binds ReportStatisticsDetailActivity's view fields to views in its layout and releases them
 * through ButterKnife's Unbinder. The one-argument constructor searches the window's decor view,
 * and the two-argument form searches the given root. Each lookup uses
 * Utils.findRequiredViewAsType, which fails if the id is missing or the view has another type.
 * unbind sets every bound field to null and works only once.
 */
package cn.galdano.water.querystatistics.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ReportStatisticsDetailActivity_ViewBinding implements Unbinder {
  private ReportStatisticsDetailActivity target;

  public ReportStatisticsDetailActivity_ViewBinding(ReportStatisticsDetailActivity target) {
    // Uses the whole window's decor view as the search root, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReportStatisticsDetailActivity_ViewBinding(ReportStatisticsDetailActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tabbar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'tabbar'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tab_whole = Utils.findRequiredViewAsType(source, R.id.tab_whole, "field 'tab_whole'", RadioButton.class);
    target.tab_refuse = Utils.findRequiredViewAsType(source, R.id.tab_refuse, "field 'tab_refuse'", RadioButton.class);
    target.tab_nodeal = Utils.findRequiredViewAsType(source, R.id.tab_nodeal, "field 'tab_nodeal'", RadioButton.class);
    target.tab_deal = Utils.findRequiredViewAsType(source, R.id.tab_deal, "field 'tab_deal'", RadioButton.class);
    target.tab_order = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tab_order'", RadioButton.class);
    target.tab_dealing = Utils.findRequiredViewAsType(source, R.id.tab_dealing, "field 'tab_dealing'", RadioButton.class);
    target.tab_dealed = Utils.findRequiredViewAsType(source, R.id.tab_dealed, "field 'tab_dealed'", RadioButton.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    // The recyclerView field is bound to the id patrolreport_rv, not to an id with the field's own
    // name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.patrolreport_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportStatisticsDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later code that touches them, such as
    // a late showData, would fail.
    target.back = null;
    target.tabbar = null;
    target.radioGroup = null;
    target.tab_whole = null;
    target.tab_refuse = null;
    target.tab_nodeal = null;
    target.tab_deal = null;
    target.tab_order = null;
    target.tab_dealing = null;
    target.tab_dealed = null;
    target.blank_data = null;
    target.recyclerView = null;
  }
}
