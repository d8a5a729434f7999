/*
 * Connects each of PumpFragment's seven @BindView fields to the view with the matching id inside
 * the given root, and clears them again in unbind(). Every lookup is required and type-checked: a
 * missing id or a view of another class throws, and the quoted field name appears in the message.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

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

public class PumpFragment_ViewBinding implements Unbinder {
  private PumpFragment target;

  @UiThread
  public PumpFragment_ViewBinding(PumpFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.toast_tv, "field 'tvToast'", TextView.class);
    target.letters = Utils.findRequiredViewAsType(source, R.id.letters, "field 'letters'", LettersView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PumpFragment target = this.target;
    // Because target is set to null first, a second unbind() throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to a view hierarchy that is being
    // torn down.
    target.recyclerView = null;
    target.tvToast = null;
    target.letters = null;
    target.condition = null;
    target.search_et = null;
    target.search = null;
    target.delete = null;
  }
}
