/*
 * Looks up each view the issue-report activity uses from a root view and stores it in the
 * activity's fields, then clears those fields again on unbind. One constructor uses the window's
 * decor view as the root, and the other accepts any root; both fill all fifteen fields in a single
 * pass. Utils.findRequiredViewAsType throws if an id is absent or the view has another type, so
 * the layout ids and the field types must stay in step. unbind works only once.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class IssueReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound and becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private IssueReportActivity target;

  public IssueReportActivity_ViewBinding(IssueReportActivity target) {
    // Lookups from the decor view find the views only after the activity's content layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public IssueReportActivity_ViewBinding(IssueReportActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when the view is absent or has the
    // wrong type.
    target.river_rl = Utils.findRequiredViewAsType(source, R.id.river_rl, "field 'river_rl'", RelativeLayout.class);
    target.area_rl = Utils.findRequiredViewAsType(source, R.id.area_rl, "field 'area_rl'", RelativeLayout.class);
    target.facility_rl = Utils.findRequiredViewAsType(source, R.id.facility_rl, "field 'facility_rl'", RelativeLayout.class);
    target.device_rl = Utils.findRequiredViewAsType(source, R.id.device_rl, "field 'device_rl'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.river = Utils.findRequiredViewAsType(source, R.id.river, "field 'river'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.facility = Utils.findRequiredViewAsType(source, R.id.facility, "field 'facility'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", RelativeLayout.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IssueReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call throws instead of
    // clearing again.
    this.target = null;

    // Dropping every view reference lets the old view tree be collected while the activity object
    // still exists.
    target.river_rl = null;
    target.area_rl = null;
    target.facility_rl = null;
    target.device_rl = null;
    target.back = null;
    target.river = null;
    target.area = null;
    target.facility = null;
    target.device = null;
    target.remark_et = null;
    target.level = null;
    target.level_tv = null;
    target.recyclerView = null;
    target.submit = null;
    target.layout = null;
  }
}
