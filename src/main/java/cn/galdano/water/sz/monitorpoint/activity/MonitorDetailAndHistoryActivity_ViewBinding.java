/*
 * Uses ButterKnife's Utils to connect MonitorDetailAndHistoryActivity's back ImageView and
 * RadioGroup to views found by ID, and clears both on unbind.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MonitorDetailAndHistoryActivity_ViewBinding implements Unbinder {
  private MonitorDetailAndHistoryActivity target;

  public MonitorDetailAndHistoryActivity_ViewBinding(MonitorDetailAndHistoryActivity target) {
    // Looks views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorDetailAndHistoryActivity_ViewBinding(MonitorDetailAndHistoryActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, with the quoted field name, if the ID is missing or the view
    // has the wrong type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MonitorDetailAndHistoryActivity target = this.target;
    // Unbinding a second time throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rb = null;
  }
}
