/*
 * Binds the four views of the repair statistics screen, including the MyColumar view, into
 * StatisticsRepairActivity's fields, and clears them in a single unbind.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.sz.view.MyColumar;

public class StatisticsRepairActivity_ViewBinding implements Unbinder {
  private StatisticsRepairActivity target;

  public StatisticsRepairActivity_ViewBinding(StatisticsRepairActivity target) {
    // Looks up from the decor view, which works only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsRepairActivity_ViewBinding(StatisticsRepairActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if an id is missing or a
    // view has another class.
    target.mycolumar_ml = Utils.findRequiredViewAsType(source, R.id.mycolumar_ml, "field 'mycolumar_ml'", MyColumar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatisticsRepairActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycolumar_ml = null;
    target.back = null;
    target.title = null;
    target.menu = null;
  }
}
