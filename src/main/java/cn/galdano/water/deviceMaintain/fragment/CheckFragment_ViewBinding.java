/*
 * Binds CheckFragment's report button, opinion text, review layout and status icon to views found
 * by id in the inflated layout. The constructor looks up each id under source and casts it to its
 * field's type, throwing if one is missing. unbind nulls all four fields and may run only once.
 */
package cn.galdano.water.deviceMaintain.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class CheckFragment_ViewBinding implements Unbinder {
  private CheckFragment target;

  public CheckFragment_ViewBinding(CheckFragment target, View source) {
    this.target = target;

    target.report_tv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'report_tv'", TextView.class);
    target.ApprpvalOpinion_tv = Utils.findRequiredViewAsType(source, R.id.ApprpvalOpinion_tv, "field 'ApprpvalOpinion_tv'", TextView.class);
    target.check_ll = Utils.findRequiredViewAsType(source, R.id.check_ll, "field 'check_ll'", LinearLayout.class);
    target.checking = Utils.findRequiredViewAsType(source, R.id.checking, "field 'checking'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckFragment target = this.target;
    // Calling unbind twice throws here, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_tv = null;
    target.ApprpvalOpinion_tv = null;
    target.check_ll = null;
    target.checking = null;
  }
}
