/*
 * Binds ReportCitizenActivity's view fields by looking up each view id inside the window's decor
 * view, or inside a given root view, and assigning the result. unbind clears those fields so the
 * activity no longer holds its views.
 */
package cn.galdano.water.fz.citizen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ReportCitizenActivity_ViewBinding implements Unbinder {
  private ReportCitizenActivity target;

  public ReportCitizenActivity_ViewBinding(ReportCitizenActivity target) {
    // The one-argument form searches the whole window, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReportCitizenActivity_ViewBinding(ReportCitizenActivity target, View source) {
    this.target = target;

    // Fails at once if a view with this id is missing from the layout or has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.problemDescription_tv = Utils.findRequiredViewAsType(source, R.id.problemDescription_tv, "field 'problemDescription_tv'", TextView.class);
    target.photo_upload_rv = Utils.findRequiredViewAsType(source, R.id.photo_upload_rv, "field 'photo_upload_rv'", RecyclerView.class);
    target.report_tv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'report_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportCitizenActivity target = this.target;
    // A second call to unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.title_tv = null;
    target.problemDescription_tv = null;
    target.photo_upload_rv = null;
    target.report_tv = null;
  }
}
