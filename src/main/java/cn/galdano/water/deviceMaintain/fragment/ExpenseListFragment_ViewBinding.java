/*
 * Binds the fragment's view fields to views found by id in its inflated layout, and clears them
 * again on unbind. The constructor looks up each of the sixteen ids with findRequiredViewAsType,
 * which fails if a view is missing or has the wrong type, and assigns it to the matching field of
 * the target; unbind sets those fields and the stored target to null.
 */
package cn.galdano.water.deviceMaintain.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ExpenseListFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the same fragment; null once unbind has run.
   */
  private ExpenseListFragment target;

  /**
   * source is the root of the inflated layout; each description string names the field to report
   * if its lookup fails.
   */
  public ExpenseListFragment_ViewBinding(ExpenseListFragment target, View source) {
    this.target = target;

    target.next_step_tv = Utils.findRequiredViewAsType(source, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    target.factory_tv = Utils.findRequiredViewAsType(source, R.id.factory_tv, "field 'factory_tv'", RadioButton.class);
    target.pump_tv = Utils.findRequiredViewAsType(source, R.id.pump_tv, "field 'pump_tv'", RadioButton.class);
    target.add_replace_tv = Utils.findRequiredViewAsType(source, R.id.add_replace_tv, "field 'add_replace_tv'", TextView.class);
    target.add_order_tv = Utils.findRequiredViewAsType(source, R.id.add_order_tv, "field 'add_order_tv'", TextView.class);
    target.no_data_iv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'no_data_iv'", ImageView.class);
    target.replace_ly = Utils.findRequiredViewAsType(source, R.id.replace_ly, "field 'replace_ly'", LinearLayout.class);
    target.order_ly = Utils.findRequiredViewAsType(source, R.id.order_ly, "field 'order_ly'", LinearLayout.class);
    target.had_replace_rv = Utils.findRequiredViewAsType(source, R.id.had_replace_rv, "field 'had_replace_rv'", RecyclerView.class);
    target.had_order_rv = Utils.findRequiredViewAsType(source, R.id.had_order_rv, "field 'had_order_rv'", RecyclerView.class);
    target.SolutionResult_1 = Utils.findRequiredViewAsType(source, R.id.SolutionResult_1, "field 'SolutionResult_1'", RadioButton.class);
    target.SolutionResult_2 = Utils.findRequiredViewAsType(source, R.id.SolutionResult_2, "field 'SolutionResult_2'", RadioButton.class);
    target.SolutionResult_3 = Utils.findRequiredViewAsType(source, R.id.SolutionResult_3, "field 'SolutionResult_3'", RadioButton.class);
    target.SolutionResult_4 = Utils.findRequiredViewAsType(source, R.id.SolutionResult_4, "field 'SolutionResult_4'", RadioButton.class);
    target.SolutionResult = Utils.findRequiredViewAsType(source, R.id.SolutionResult, "field 'SolutionResult'", RadioGroup.class);
    target.OtherReasons = Utils.findRequiredViewAsType(source, R.id.OtherReasons, "field 'OtherReasons'", EditText.class);
  }

  @Override
  public void unbind() {
    ExpenseListFragment target = this.target;
    // A second unbind call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call fails the check above instead of working
    // on a fragment that is already unbound.
    this.target = null;

    target.next_step_tv = null;
    target.factory_tv = null;
    target.pump_tv = null;
    target.add_replace_tv = null;
    target.add_order_tv = null;
    target.no_data_iv = null;
    target.replace_ly = null;
    target.order_ly = null;
    target.had_replace_rv = null;
    target.had_order_rv = null;
    target.SolutionResult_1 = null;
    target.SolutionResult_2 = null;
    target.SolutionResult_3 = null;
    target.SolutionResult_4 = null;
    target.SolutionResult = null;
    target.OtherReasons = null;
  }
}
