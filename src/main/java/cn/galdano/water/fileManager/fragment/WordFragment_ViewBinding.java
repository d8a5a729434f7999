/*
 * Looks up each of WordFragment's eleven bound views in the source view by id, casts it to the
 * field's type and assigns it, then clears them all again on unbind.
 */
package cn.galdano.water.fileManager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class WordFragment_ViewBinding implements Unbinder {
  private WordFragment target;

  @UiThread
  public WordFragment_ViewBinding(WordFragment target, View source) {
    this.target = target;

    target.add_photo_ll = Utils.findRequiredViewAsType(source, R.id.add_photo_ll, "field 'add_photo_ll'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.install_rb = Utils.findRequiredViewAsType(source, R.id.install_rb, "field 'install_rb'", RadioButton.class);
    target.maintain_rb = Utils.findRequiredViewAsType(source, R.id.maintain_rb, "field 'maintain_rb'", RadioButton.class);
    target.completion_rb = Utils.findRequiredViewAsType(source, R.id.completion_rb, "field 'completion_rb'", RadioButton.class);
    target.blank_iv = Utils.findRequiredViewAsType(source, R.id.blank_iv, "field 'blank_iv'", ImageView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.download_tv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'download_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so this binder no longer refers
    // to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field is what lets the fragment's null checks see that the views are gone.
    target.add_photo_ll = null;
    target.ll = null;
    target.delete_tv = null;
    target.install_rb = null;
    target.maintain_rb = null;
    target.completion_rb = null;
    target.blank_iv = null;
    target.cancel_tv = null;
    target.download_tv = null;
    target.refresh = null;
    target.choose_tv = null;
  }
}
