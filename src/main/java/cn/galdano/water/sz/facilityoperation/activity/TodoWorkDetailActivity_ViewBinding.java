package cn.galdano.water.sz.facilityoperation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TodoWorkDetailActivity_ViewBinding implements Unbinder
{
  private TodoWorkDetailActivity target;

  /**
   * The decor view is the search root, so the whole window content is searched for the ids.
   */
  public TodoWorkDetailActivity_ViewBinding(TodoWorkDetailActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if its id is missing or the view cannot be cast
   * to the given class, so the detail layout must contain all twenty-one ids.
   */
  public TodoWorkDetailActivity_ViewBinding(TodoWorkDetailActivity target, View view)
  {
    this.target = target;
    target.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
    target.number_tv = Utils.findRequiredViewAsType(view, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(view, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.watername_tv = Utils.findRequiredViewAsType(view, R.id.watername_tv, "field 'watername_tv'", TextView.class);
    target.deviceInfo_ll = Utils.findRequiredViewAsType(view, R.id.deviceInfo_ll, "field 'deviceInfo_ll'", LinearLayout.class);
    target.devicename_tv = Utils.findRequiredViewAsType(view, R.id.devicename_tv, "field 'devicename_tv'", TextView.class);
    target.facilityename_tv = Utils.findRequiredViewAsType(view, R.id.facilityename_tv, "field 'facilityename_tv'", TextView.class);
    target.description_tv = Utils.findRequiredViewAsType(view, R.id.description_tv, "field 'description_tv'", TextView.class);
    target.target_tv = Utils.findRequiredViewAsType(view, R.id.target_tv, "field 'target_tv'", TextView.class);
    target.value_tv = Utils.findRequiredViewAsType(view, R.id.value_tv, "field 'value_tv'", TextView.class);
    target.range_tv = Utils.findRequiredViewAsType(view, R.id.range_tv, "field 'range_tv'", TextView.class);
    target.complete_remark_et = Utils.findRequiredViewAsType(view, R.id.complete_remark_et, "field 'complete_remark_et'", EditText.class);
    target.picture_rv = Utils.findRequiredViewAsType(view, R.id.picture_rv, "field 'picture_rv'", RecyclerView.class);
    target.complete_pics_rv = Utils.findRequiredViewAsType(view, R.id.complete_pics_rv, "field 'complete_pics_rv'", RecyclerView.class);
    target.value_ll = Utils.findRequiredViewAsType(view, R.id.value_ll, "field 'value_ll'", LinearLayout.class);
    target.problemPic_ll = Utils.findRequiredViewAsType(view, R.id.problemPic_ll, "field 'problemPic_ll'", LinearLayout.class);
    // The submit field is bound from the submit_tv id, the same id that onClick switches on. That
    // view must be a Button or a subclass of it.
    target.submit = Utils.findRequiredViewAsType(view, R.id.submit_tv, "field 'submit'", Button.class);
    target.problemremark_ll = Utils.findRequiredViewAsType(view, R.id.problemremark_ll, "field 'problemremark_ll'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind()
  {
    // Copying target to a local and nulling this.target first makes a repeated unbind throw rather
    // than clear the fields twice.
    TodoWorkDetailActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling every bound field drops the activity's references to its views, so none of them can
    // be used after this.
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
    target.problemremark_ll = null;
    target.layout = null;
  }
}
