/*
 * Binds RiverManageReportActivity's view fields to its layout with ButterKnife, and releases them.
 * The constructor resolves ten fields by id beneath the source view, mixing text views, edit
 * texts, image views and the linear layout that receives photo thumbnails. unbind clears the same
 * ten.
 */
package cn.galdano.water.sz.river.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RiverManageReportActivity_ViewBinding implements Unbinder {
  private RiverManageReportActivity target;

  @UiThread
  public RiverManageReportActivity_ViewBinding(RiverManageReportActivity target) {
    // Searches from the window's decor view, which holds the activity's content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverManageReportActivity_ViewBinding(RiverManageReportActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.SolutionTime = Utils.findRequiredViewAsType(source, R.id.SolutionTime, "field 'SolutionTime'", TextView.class);
    // The form inputs are bound as EditText, which is what the activity reads typed text from when
    // building a report.
    target.OrderName = Utils.findRequiredViewAsType(source, R.id.OrderName, "field 'OrderName'", EditText.class);
    target.RiverAddress = Utils.findRequiredViewAsType(source, R.id.RiverAddress, "field 'RiverAddress'", EditText.class);
    target.RiverReason = Utils.findRequiredViewAsType(source, R.id.RiverReason, "field 'RiverReason'", EditText.class);
    target.RiverMan = Utils.findRequiredViewAsType(source, R.id.RiverMan, "field 'RiverMan'", EditText.class);
    target.SolutionContent = Utils.findRequiredViewAsType(source, R.id.SolutionContent, "field 'SolutionContent'", EditText.class);
    target.add_pic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'add_pic'", ImageView.class);
    // Lookups throw IllegalStateException naming the field when the id is missing or the class
    // differs.
    target.photo_content = Utils.findRequiredViewAsType(source, R.id.photo_content, "field 'photo_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverManageReportActivity target = this.target;
    // A second call finds target null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.report = null;
    target.SolutionTime = null;
    target.OrderName = null;
    target.RiverAddress = null;
    target.RiverReason = null;
    target.RiverMan = null;
    target.SolutionContent = null;
    target.add_pic = null;
    target.photo_content = null;
  }
}
