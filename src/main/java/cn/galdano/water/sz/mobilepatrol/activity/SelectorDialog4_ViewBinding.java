/*
 * Assigns SelectorDialog4's listView and close fields from the dialog's decor view or from a given
 * view. The lookup fails with the field name in its message if either view is missing. unbind sets
 * both fields to null and throws if it is called a second time.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SelectorDialog4_ViewBinding implements Unbinder {
  private SelectorDialog4 target;

  public SelectorDialog4_ViewBinding(SelectorDialog4 target) {
    // The dialog's content must already be set so that both ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectorDialog4_ViewBinding(SelectorDialog4 target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectorDialog4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.close = null;
  }
}
