/*
 * Binds the nineteen views of an ExpenseListDialog: the close icon, eight label-and-input pairs
 * named first through eight, a final LinearLayout and the ok button. Every field is assigned
 * straight into the dialog, and unbind nulls the same set after guarding against a second call.
 * The one-argument constructor searches the dialog window's decor view, so the layout must be set
 * before it runs.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ExpenseListDialog_ViewBinding implements Unbinder {
  private ExpenseListDialog target;

  public ExpenseListDialog_ViewBinding(ExpenseListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The inputs bound here are the ones ExpenseListDialog.postData reads, first_et to eight_et.
   * Pointing one of these ids at a different row in the layout changes which request parameter
   * receives which text.
   */
  public ExpenseListDialog_ViewBinding(ExpenseListDialog target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view is another class, and the quoted name
    // shows which field failed. All nineteen ids must therefore exist, even for rows that a given
    // flag does not send.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.first_tv = Utils.findRequiredViewAsType(source, R.id.first_tv, "field 'first_tv'", TextView.class);
    target.first_et = Utils.findRequiredViewAsType(source, R.id.first_et, "field 'first_et'", EditText.class);
    target.second_tv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'second_tv'", TextView.class);
    target.second_et = Utils.findRequiredViewAsType(source, R.id.second_et, "field 'second_et'", EditText.class);
    target.third_tv = Utils.findRequiredViewAsType(source, R.id.third_tv, "field 'third_tv'", TextView.class);
    target.third_et = Utils.findRequiredViewAsType(source, R.id.third_et, "field 'third_et'", EditText.class);
    target.fourth_tv = Utils.findRequiredViewAsType(source, R.id.fourth_tv, "field 'fourth_tv'", TextView.class);
    target.fourth_et = Utils.findRequiredViewAsType(source, R.id.fourth_et, "field 'fourth_et'", EditText.class);
    target.fifth_tv = Utils.findRequiredViewAsType(source, R.id.fifth_tv, "field 'fifth_tv'", TextView.class);
    target.fifth_et = Utils.findRequiredViewAsType(source, R.id.fifth_et, "field 'fifth_et'", EditText.class);
    target.six_tv = Utils.findRequiredViewAsType(source, R.id.six_tv, "field 'six_tv'", TextView.class);
    target.six_et = Utils.findRequiredViewAsType(source, R.id.six_et, "field 'six_et'", EditText.class);
    target.seven_tv = Utils.findRequiredViewAsType(source, R.id.seven_tv, "field 'seven_tv'", TextView.class);
    target.seven_et = Utils.findRequiredViewAsType(source, R.id.seven_et, "field 'seven_et'", EditText.class);
    target.eight_tv = Utils.findRequiredViewAsType(source, R.id.eight_tv, "field 'eight_tv'", TextView.class);
    target.eight_et = Utils.findRequiredViewAsType(source, R.id.eight_et, "field 'eight_et'", EditText.class);
    target.final_ll = Utils.findRequiredViewAsType(source, R.id.final_ll, "field 'final_ll'", LinearLayout.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  public void unbind() {
    ExpenseListDialog target = this.target;
    // Nulling target before clearing the fields makes any repeat unbind fail here instead of
    // writing into a released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.first_tv = null;
    target.first_et = null;
    target.second_tv = null;
    target.second_et = null;
    target.third_tv = null;
    target.third_et = null;
    target.fourth_tv = null;
    target.fourth_et = null;
    target.fifth_tv = null;
    target.fifth_et = null;
    target.six_tv = null;
    target.six_et = null;
    target.seven_tv = null;
    target.seven_et = null;
    target.eight_tv = null;
    target.eight_et = null;
    target.final_ll = null;
    target.ok = null;
  }
}
