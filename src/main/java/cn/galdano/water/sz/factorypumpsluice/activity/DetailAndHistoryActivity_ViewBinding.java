/*
 * Assigns the activity's back and rb fields from views found by id under a source view, which
 * defaults to the window's decor view, and sets both to null again on unbind.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DetailAndHistoryActivity_ViewBinding implements Unbinder {
  private DetailAndHistoryActivity target;

  public DetailAndHistoryActivity_ViewBinding(DetailAndHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailAndHistoryActivity_ViewBinding(DetailAndHistoryActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DetailAndHistoryActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rb = null;
  }
}
