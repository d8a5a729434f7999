/*
 * Fills the dialog's listView and close fields with the views found by ID, and clears them again
 * in unbind. The one-argument constructor searches the dialog window's decor view, so the dialog
 * must already have a window. findRequiredViewAsType fails if a view is missing or has the wrong
 * type.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SelectorDialog5_ViewBinding implements Unbinder {
  private SelectorDialog5 target;

  public SelectorDialog5_ViewBinding(SelectorDialog5 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectorDialog5_ViewBinding(SelectorDialog5 target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectorDialog5 target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.close = null;
  }
}
