/*
 * Binds the photo grid and the submit button from the fragment's view into its fields, and clears
 * them again on unbind.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PictureFragment_ViewBinding implements Unbinder {
  private PictureFragment target;

  public PictureFragment_ViewBinding(PictureFragment target, View source) {
    this.target = target;

    target.pic_rv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'pic_rv'", RecyclerView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", Button.class);
  }

  @Override
  public void unbind() {
    PictureFragment target = this.target;
    // A second unbind throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic_rv = null;
    target.submit_tv = null;
  }
}
