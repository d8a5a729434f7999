/*
 * Assigns the views of PatrolProblemActivity by resource id to its back, blank_data and problem_rv
 * fields, and clears them again in unbind.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PatrolProblemActivity_ViewBinding implements Unbinder {
  private PatrolProblemActivity target;

  public PatrolProblemActivity_ViewBinding(PatrolProblemActivity target) {
    // Searches the activity window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolProblemActivity_ViewBinding(PatrolProblemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.problem_rv = Utils.findRequiredViewAsType(source, R.id.problem_rv, "field 'problem_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatrolProblemActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.blank_data = null;
    target.problem_rv = null;
  }
}
