package cn.galdano.water.facilityoperation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TodoWorkDetailActivity_ViewBinding implements Unbinder {
  private TodoWorkDetailActivity target;

  /**
   * Uses the window's decor view as the search root, which requires the activity's content view to
   * be set already.
   */
  public TodoWorkDetailActivity_ViewBinding(TodoWorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the quoted field, if the id is not found or the view is not of the
   * expected class.
   */
  public TodoWorkDetailActivity_ViewBinding(TodoWorkDetailActivity target, View source) {
    this.target = target;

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
    target.target_tv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'target_tv'", TextView.class);
    target.value_tv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'value_tv'", TextView.class);
    target.range_tv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'range_tv'", TextView.class);
    target.complete_remark_et = Utils.findRequiredViewAsType(source, R.id.complete_remark_et, "field 'complete_remark_et'", EditText.class);
    target.picture_rv = Utils.findRequiredViewAsType(source, R.id.picture_rv, "field 'picture_rv'", RecyclerView.class);
    target.complete_pics_rv = Utils.findRequiredViewAsType(source, R.id.complete_pics_rv, "field 'complete_pics_rv'", RecyclerView.class);
    target.value_ll = Utils.findRequiredViewAsType(source, R.id.value_ll, "field 'value_ll'", LinearLayout.class);
    target.problemPic_ll = Utils.findRequiredViewAsType(source, R.id.problemPic_ll, "field 'problemPic_ll'", LinearLayout.class);
    // The submit field is bound from R.id.submit_tv as a Button. onClick matches that same id, so
    // the id and the view type in the layout must stay consistent with this line.
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target first makes a repeated unbind throw instead of passing silently.
    TodoWorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is set to null so the activity no longer references views from the old
    // layout after unbinding.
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
    target.target_tv = null;
    target.value_tv = null;
    target.range_tv = null;
    target.complete_remark_et = null;
    target.picture_rv = null;
    target.complete_pics_rv = null;
    target.value_ll = null;
    target.problemPic_ll = null;
    target.submit = null;
  }
}
