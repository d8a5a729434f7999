/*
 * Fills the view fields of RiverPatrolReportActivity by looking up each view by id under a root
 * view and casting it to the field's type, then clears them again on unbind. The activity's
 * initView and report code dereference these fields, so binding has to happen before those run.
 */
package cn.galdano.water.sz.river.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RiverPatrolReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that marks the binding as
   * cleared.
   */
  private RiverPatrolReportActivity target;

  public RiverPatrolReportActivity_ViewBinding(RiverPatrolReportActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RiverPatrolReportActivity_ViewBinding(RiverPatrolReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The quoted field name is used in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.add_pic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'add_pic'", ImageView.class);
    target.photo_content = Utils.findRequiredViewAsType(source, R.id.photo_content, "field 'photo_content'", LinearLayout.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.RiverSegment = Utils.findRequiredViewAsType(source, R.id.RiverSegment, "field 'RiverSegment'", EditText.class);
    target.RiverDepart = Utils.findRequiredViewAsType(source, R.id.RiverDepart, "field 'RiverDepart'", EditText.class);
    target.RiverMan = Utils.findRequiredViewAsType(source, R.id.RiverMan, "field 'RiverMan'", EditText.class);
    target.RiverTel = Utils.findRequiredViewAsType(source, R.id.RiverTel, "field 'RiverTel'", EditText.class);
    target.QuestionMemo = Utils.findRequiredViewAsType(source, R.id.QuestionMemo, "field 'QuestionMemo'", EditText.class);
    target.QuestionCatalog = Utils.findRequiredViewAsType(source, R.id.QuestionCatalog, "field 'QuestionCatalog'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RiverPatrolReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.back = null;
    target.add_pic = null;
    target.photo_content = null;
    target.report = null;
    target.RiverSegment = null;
    target.RiverDepart = null;
    target.RiverMan = null;
    target.RiverTel = null;
    target.QuestionMemo = null;
    target.QuestionCatalog = null;
  }
}
