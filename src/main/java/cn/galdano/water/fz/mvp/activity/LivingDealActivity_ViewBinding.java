/*
 * Finds each view of the on-site service screen by id under a root view and stores it in the field
 * of the same name in LivingDealActivity, then nulls those fields on unbind. The one-argument
 * constructor uses the window's decor view as the root. The binding covers the date texts, the
 * edit boxes, three radio groups with their buttons, the ok button, and the two photo buttons with
 * their thumbnail strips. unbind may run only once; a second call throws.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class LivingDealActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks the bindings as cleared.
   */
  private LivingDealActivity target;

  public LivingDealActivity_ViewBinding(LivingDealActivity target) {
    // Delegates with the decor view, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LivingDealActivity_ViewBinding(LivingDealActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or its view has another type; the quoted text
    // names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The two date texts are bound as plain text views; the activity adds their tap handlers later
    // in setDatePicker.
    target.CreateTime = Utils.findRequiredViewAsType(source, R.id.CreateTime, "field 'CreateTime'", TextView.class);
    target.EndTime = Utils.findRequiredViewAsType(source, R.id.EndTime, "field 'EndTime'", TextView.class);
    target.Details = Utils.findRequiredViewAsType(source, R.id.Details, "field 'Details'", EditText.class);
    target.Why = Utils.findRequiredViewAsType(source, R.id.Why, "field 'Why'", EditText.class);
    target.Suggestion = Utils.findRequiredViewAsType(source, R.id.Suggestion, "field 'Suggestion'", EditText.class);
    // The buttons are bound one by one because onSuccess checks a single button by number, while
    // the groups are bound as well.
    target.reason123_1 = Utils.findRequiredViewAsType(source, R.id.reason123_1, "field 'reason123_1'", RadioButton.class);
    target.reason123_2 = Utils.findRequiredViewAsType(source, R.id.reason123_2, "field 'reason123_2'", RadioButton.class);
    target.reason123_3 = Utils.findRequiredViewAsType(source, R.id.reason123_3, "field 'reason123_3'", RadioButton.class);
    target.Reason123 = Utils.findRequiredViewAsType(source, R.id.Reason123, "field 'Reason123'", RadioGroup.class);
    target.Solution_1 = Utils.findRequiredViewAsType(source, R.id.Solution_1, "field 'Solution_1'", RadioButton.class);
    target.Solution_2 = Utils.findRequiredViewAsType(source, R.id.Solution_2, "field 'Solution_2'", RadioButton.class);
    target.Solution_3 = Utils.findRequiredViewAsType(source, R.id.Solution_3, "field 'Solution_3'", RadioButton.class);
    target.Solution_4 = Utils.findRequiredViewAsType(source, R.id.Solution_4, "field 'Solution_4'", RadioButton.class);
    target.Solution_5 = Utils.findRequiredViewAsType(source, R.id.Solution_5, "field 'Solution_5'", RadioButton.class);
    target.Solution = Utils.findRequiredViewAsType(source, R.id.Solution, "field 'Solution'", RadioGroup.class);
    target.Other = Utils.findRequiredViewAsType(source, R.id.Other, "field 'Other'", EditText.class);
    target.SolutionResult_1 = Utils.findRequiredViewAsType(source, R.id.SolutionResult_1, "field 'SolutionResult_1'", RadioButton.class);
    target.SolutionResult_2 = Utils.findRequiredViewAsType(source, R.id.SolutionResult_2, "field 'SolutionResult_2'", RadioButton.class);
    target.SolutionResult_3 = Utils.findRequiredViewAsType(source, R.id.SolutionResult_3, "field 'SolutionResult_3'", RadioButton.class);
    target.SolutionResult_4 = Utils.findRequiredViewAsType(source, R.id.SolutionResult_4, "field 'SolutionResult_4'", RadioButton.class);
    target.SolutionResult = Utils.findRequiredViewAsType(source, R.id.SolutionResult, "field 'SolutionResult'", RadioGroup.class);
    target.OtherReasons = Utils.findRequiredViewAsType(source, R.id.OtherReasons, "field 'OtherReasons'", EditText.class);
    // The ok button starts the final post of the image urls.
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
    // The photo buttons and strips are bound like the others even though the activity declares
    // them lower down; the strips receive the thumbnails added after each capture.
    target.add_before_tv = Utils.findRequiredViewAsType(source, R.id.add_before_tv, "field 'add_before_tv'", TextView.class);
    target.photo_reason123_ll = Utils.findRequiredViewAsType(source, R.id.photo_reason123_ll, "field 'photo_reason123_ll'", LinearLayout.class);
    target.add_after_tv = Utils.findRequiredViewAsType(source, R.id.add_after_tv, "field 'add_after_tv'", TextView.class);
    target.photo_solutionresult_ll = Utils.findRequiredViewAsType(source, R.id.photo_solutionresult_ll, "field 'photo_solutionresult_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LivingDealActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above holds for every later call.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no views after
    // unbind.
    target.back = null;
    target.title = null;
    target.CreateTime = null;
    target.EndTime = null;
    target.Details = null;
    target.Why = null;
    target.Suggestion = null;
    target.reason123_1 = null;
    target.reason123_2 = null;
    target.reason123_3 = null;
    target.Reason123 = null;
    target.Solution_1 = null;
    target.Solution_2 = null;
    target.Solution_3 = null;
    target.Solution_4 = null;
    target.Solution_5 = null;
    target.Solution = null;
    target.Other = null;
    target.SolutionResult_1 = null;
    target.SolutionResult_2 = null;
    target.SolutionResult_3 = null;
    target.SolutionResult_4 = null;
    target.SolutionResult = null;
    target.OtherReasons = null;
    target.ok = null;
    target.add_before_tv = null;
    target.photo_reason123_ll = null;
    target.add_after_tv = null;
    target.photo_solutionresult_ll = null;
  }
}
