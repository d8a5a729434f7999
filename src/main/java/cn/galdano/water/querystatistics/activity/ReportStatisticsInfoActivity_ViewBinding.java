/*
 * Binds ReportStatisticsInfoActivity's view fields to views in its layout and releases them
 * through ButterKnife's Unbinder. The one-argument constructor searches the window's decor view,
 * and the two-argument form searches the given root. Utils.findRequiredViewAsType fails when an id
 * is missing or has the wrong view type. unbind sets every bound field to null and may be called
 * only once.
 */
package cn.galdano.water.querystatistics.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ReportStatisticsInfoActivity_ViewBinding implements Unbinder {
  private ReportStatisticsInfoActivity target;

  public ReportStatisticsInfoActivity_ViewBinding(ReportStatisticsInfoActivity target) {
    // The decor view holds the content layout only after it has been set, so binding must come
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  public ReportStatisticsInfoActivity_ViewBinding(ReportStatisticsInfoActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.addr_tv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addr_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", TextView.class);
    target.create_time_tv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'create_time_tv'", TextView.class);
    target.pics_rv = Utils.findRequiredViewAsType(source, R.id.pics_rv, "field 'pics_rv'", RecyclerView.class);
    target.complete_time_tv = Utils.findRequiredViewAsType(source, R.id.complete_time_tv, "field 'complete_time_tv'", TextView.class);
    target.complete_remark_tv = Utils.findRequiredViewAsType(source, R.id.complete_remark_tv, "field 'complete_remark_tv'", TextView.class);
    target.complete_pics_rv = Utils.findRequiredViewAsType(source, R.id.complete_pics_rv, "field 'complete_pics_rv'", RecyclerView.class);
    // dealInfo_ll is the container that initView shows or hides according to the task's status.
    target.dealInfo_ll = Utils.findRequiredViewAsType(source, R.id.dealInfo_ll, "field 'dealInfo_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportStatisticsInfoActivity target = this.target;
    // A second unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any code that touches these views after unbind, such as initView, would fail on the null
    // fields.
    target.back = null;
    target.name_tv = null;
    target.addr_tv = null;
    target.remark_tv = null;
    target.type_tv = null;
    target.code_tv = null;
    target.create_time_tv = null;
    target.pics_rv = null;
    target.complete_time_tv = null;
    target.complete_remark_tv = null;
    target.complete_pics_rv = null;
    target.dealInfo_ll = null;
  }
}
