/*
 * Links CensusDialog's view fields to views in its layout by resource id. The one-argument
 * constructor searches the dialog window's decor view. The two-argument one takes any root view.
 * unbind clears every field it set and may run only once per binder.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.fz.view.MyColumar;
import cn.galdano.water.fz.view.MyColumarDouble;

public class CensusDialog_ViewBinding implements Unbinder {
  private CensusDialog target;

  public CensusDialog_ViewBinding(CensusDialog target) {
    // getWindow().getDecorView() is the search root here, so the dialog's layout must already be
    // set before this binder is built.
    this(target, target.getWindow().getDecorView());
  }

  public CensusDialog_ViewBinding(CensusDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given type. The field-name string is only used in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.card_rb = Utils.findRequiredViewAsType(source, R.id.card_rb, "field 'card_rb'", RadioButton.class);
    target.maintain_rb = Utils.findRequiredViewAsType(source, R.id.maintain_rb, "field 'maintain_rb'", RadioButton.class);
    target.time_run_rb = Utils.findRequiredViewAsType(source, R.id.time_run_rb, "field 'time_run_rb'", RadioButton.class);
    target.card_mycolumar_ml = Utils.findRequiredViewAsType(source, R.id.card_mycolumar_ml, "field 'card_mycolumar_ml'", MyColumarDouble.class);
    target.maintain_mycolumar_ml = Utils.findRequiredViewAsType(source, R.id.maintain_mycolumar_ml, "field 'maintain_mycolumar_ml'", MyColumarDouble.class);
    target.timeruntime_mycolumar_ml = Utils.findRequiredViewAsType(source, R.id.timeruntime_mycolumar_ml, "field 'timeruntime_mycolumar_ml'", MyColumar.class);
  }

  @Override
  public void unbind() {
    CensusDialog target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.card_rb = null;
    target.maintain_rb = null;
    target.time_run_rb = null;
    target.card_mycolumar_ml = null;
    target.maintain_mycolumar_ml = null;
    target.timeruntime_mycolumar_ml = null;
  }
}
