/*
 * Puts the four @BindView fields of LocusManageActivity in place from a view tree and later clears
 * them. The one-argument constructor searches the activity's decor view. Each lookup fails if the
 * id is absent or the view has another type, and names the field in the message. unbind sets every
 * field back to null and may be called only once.
 */
package cn.galdano.water.patrolMaintain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class LocusManageActivity_ViewBinding implements Unbinder {
  private LocusManageActivity target;

  @UiThread
  public LocusManageActivity_ViewBinding(LocusManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocusManageActivity_ViewBinding(LocusManageActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", Button.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocusManageActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.search = null;
    target.status = null;
    target.record = null;
  }
}
