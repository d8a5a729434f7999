/*
 * Fills the listview, ok and back fields of SelectOrderContentDialog by id under a root view,
 * which defaults to the dialog window's decor view, and clears them on unbind. Each lookup throws
 * if the id is absent or of another type, and a second unbind throws because target is already
 * null.
 */
package cn.galdano.water.sz.river.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SelectOrderContentDialog_ViewBinding implements Unbinder {
  private SelectOrderContentDialog target;

  public SelectOrderContentDialog_ViewBinding(SelectOrderContentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectOrderContentDialog_ViewBinding(SelectOrderContentDialog target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectOrderContentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ok = null;
    target.back = null;
  }
}
