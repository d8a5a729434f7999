/*
 * Finds each view of the fragment's layout by id and stores it in the matching VideoFragment
 * field, with a type check. ButterKnife's findRequiredViewAsType throws if a view is missing or
 * has the wrong class. unbind sets every one of those fields to null again. The fragment's null
 * checks on add_photo_ll, blank_iv and refresh guard network callbacks that arrive after this has
 * run.
 */
package cn.galdano.water.fileManager.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.add_photo_ll = Utils.findRequiredViewAsType(source, R.id.add_photo_ll, "field 'add_photo_ll'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.install_rb = Utils.findRequiredViewAsType(source, R.id.install_rb, "field 'install_rb'", RadioButton.class);
    target.maintain_rb = Utils.findRequiredViewAsType(source, R.id.maintain_rb, "field 'maintain_rb'", RadioButton.class);
    target.completion_rb = Utils.findRequiredViewAsType(source, R.id.completion_rb, "field 'completion_rb'", RadioButton.class);
    target.blank_iv = Utils.findRequiredViewAsType(source, R.id.blank_iv, "field 'blank_iv'", ImageView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind call finds target already null and throws; the first call nulls target
    // before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_photo_ll = null;
    target.ll = null;
    target.delete_tv = null;
    target.install_rb = null;
    target.maintain_rb = null;
    target.completion_rb = null;
    target.blank_iv = null;
    target.cancel_tv = null;
    target.refresh = null;
    target.choose_tv = null;
  }
}
