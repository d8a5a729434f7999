/*
 * Looks up the finished-order screen's twenty-one views by id under the activity's window decor
 * view and stores them in FocusFinishedActivity's package-visible fields. unbind nulls the same
 * fields and can succeed only once.
 */
package cn.galdano.water.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class FocusFinishedActivity_ViewBinding implements Unbinder {
  private FocusFinishedActivity target;

  @UiThread
  public FocusFinishedActivity_ViewBinding(FocusFinishedActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusFinishedActivity_ViewBinding(FocusFinishedActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // activity_focus_finished must hold all these ids, including the ones that showData later
    // hides.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.watername_tv = Utils.findRequiredViewAsType(source, R.id.watername_tv, "field 'watername_tv'", TextView.class);
    target.deviceInfo_ll = Utils.findRequiredViewAsType(source, R.id.deviceInfo_ll, "field 'deviceInfo_ll'", LinearLayout.class);
    target.devicename_tv = Utils.findRequiredViewAsType(source, R.id.devicename_tv, "field 'devicename_tv'", TextView.class);
    target.facilityename_tv = Utils.findRequiredViewAsType(source, R.id.facilityename_tv, "field 'facilityename_tv'", TextView.class);
    target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
    // The field name and the id differ here: complete_remark is filled from
    // R.id.complete_remark_et, so renaming either side means changing this line.
    target.complete_remark = Utils.findRequiredViewAsType(source, R.id.complete_remark_et, "field 'complete_remark'", EditText.class);
    // The RecyclerViews are bound like any other view; their layout managers and adapters are set
    // later in the activity's initView.
    target.picture_rv = Utils.findRequiredViewAsType(source, R.id.picture_rv, "field 'picture_rv'", RecyclerView.class);
    target.complete_pics_rv = Utils.findRequiredViewAsType(source, R.id.complete_pics_rv, "field 'complete_pics_rv'", RecyclerView.class);
    target.value_ll = Utils.findRequiredViewAsType(source, R.id.value_ll, "field 'value_ll'", LinearLayout.class);
    target.problemPic_ll = Utils.findRequiredViewAsType(source, R.id.problemPic_ll, "field 'problemPic_ll'", LinearLayout.class);
    target.target_tv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'target_tv'", TextView.class);
    target.value_tv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'value_tv'", TextView.class);
    target.range_tv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'range_tv'", TextView.class);
    // The check section views are bound even when showData keeps them hidden, since hiding only
    // changes visibility.
    target.examine_ll = Utils.findRequiredViewAsType(source, R.id.examine_ll, "field 'examine_ll'", LinearLayout.class);
    target.examine_remark_et = Utils.findRequiredViewAsType(source, R.id.examine_remark_et, "field 'examine_remark_et'", EditText.class);
    target.check_time_tv = Utils.findRequiredViewAsType(source, R.id.check_time_tv, "field 'check_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusFinishedActivity target = this.target;
    // A second unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity holds no views after unbinding; a new
    // field bound above needs a matching line here.
    target.back = null;
    target.number_tv = null;
    target.name_tv = null;
    target.level_tv = null;
    target.time_tv = null;
    target.watername_tv = null;
    target.deviceInfo_ll = null;
    target.devicename_tv = null;
    target.facilityename_tv = null;
    target.description_tv = null;
    target.complete_remark = null;
    target.picture_rv = null;
    target.complete_pics_rv = null;
    target.value_ll = null;
    target.problemPic_ll = null;
    target.target_tv = null;
    target.value_tv = null;
    target.range_tv = null;
    target.examine_ll = null;
    target.examine_remark_et = null;
    target.check_time_tv = null;
  }
}
