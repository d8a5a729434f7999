/*
 * Binds the nine view fields of MonitorPointActivity to the views with matching ids under a given
 * root and sets them back to null on unbind, which may be called only once.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.widget.lettersview.LettersView;

public class MonitorPointActivity_ViewBinding implements Unbinder {
  private MonitorPointActivity target;

  @UiThread
  public MonitorPointActivity_ViewBinding(MonitorPointActivity target) {
    // The decor view is the root, so setContentView must have run before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorPointActivity_ViewBinding(MonitorPointActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id toast_tv is bound to the field tvToast; the quoted text names the field in the
    // exception thrown if the view is missing or of another type.
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.toast_tv, "field 'tvToast'", TextView.class);
    target.letters = Utils.findRequiredViewAsType(source, R.id.letters, "field 'letters'", LettersView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorPointActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a listener still attached to a view, such as the search box watcher
    // that touches delete, would throw if it fired.
    target.back = null;
    target.recyclerView = null;
    target.tvToast = null;
    target.letters = null;
    target.condition = null;
    target.delete = null;
    target.search_et = null;
    target.search = null;
    target.add = null;
  }
}
