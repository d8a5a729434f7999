/*
 * Connects HostoryTredFragment's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in source and assigns the matching field. unbind sets every field
 * to null and drops the target, so the fragment no longer holds the views.
 */
package cn.galdano.water.runControl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class HostoryTredFragment_ViewBinding implements Unbinder {
  private HostoryTredFragment target;

  @UiThread
  public HostoryTredFragment_ViewBinding(HostoryTredFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view is not of the
    // given class, so the layout must contain all nine views.
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
    // The hz_tv field is bound to the view with id hz_et, whose name differs from the field's.
    target.hz_tv = Utils.findRequiredViewAsType(source, R.id.hz_et, "field 'hz_tv'", EditText.class);
    target.hostory_rv = Utils.findRequiredViewAsType(source, R.id.hostory_rv, "field 'hostory_rv'", RecyclerView.class);
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    target.cb_2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb_2'", CheckBox.class);
    target.cb_3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb_3'", CheckBox.class);
    target.cb_4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb_4'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostoryTredFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_time_tv = null;
    target.end_time_tv = null;
    target.query = null;
    target.hz_tv = null;
    target.hostory_rv = null;
    target.cb_1 = null;
    target.cb_2 = null;
    target.cb_3 = null;
    target.cb_4 = null;
  }
}
