/*
 * Finds the four views of the problem-detail screen, failing if one is missing or has the wrong
 * type, and nulls them again on unbind.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ProblemDetailActivity_ViewBinding implements Unbinder {
  private ProblemDetailActivity target;

  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target) {
    // With no view given, it searches the activity's whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the expected class, so a layout
    // mismatch shows up when binding runs.
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.problem_et = Utils.findRequiredViewAsType(source, R.id.problem_et, "field 'problem_et'", EditText.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.cancel_tv = null;
    target.submit_tv = null;
    target.problem_et = null;
    target.count_tv = null;
  }
}
