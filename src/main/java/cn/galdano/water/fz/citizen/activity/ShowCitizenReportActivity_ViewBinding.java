/*
 * Assigns ShowCitizenReportActivity's eight view fields from the window's decor view, or from a
 * given root view, by resource id. unbind clears them so the activity no longer holds its views.
 */
package cn.galdano.water.fz.citizen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowCitizenReportActivity_ViewBinding implements Unbinder {
  private ShowCitizenReportActivity target;

  public ShowCitizenReportActivity_ViewBinding(ShowCitizenReportActivity target) {
    // Searches the whole window, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShowCitizenReportActivity_ViewBinding(ShowCitizenReportActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
    target.content_serach_et = Utils.findRequiredViewAsType(source, R.id.content_serach_et, "field 'content_serach_et'", EditText.class);
    target.to_search_iv = Utils.findRequiredViewAsType(source, R.id.to_search_iv, "field 'to_search_iv'", ImageView.class);
    target.report_rv = Utils.findRequiredViewAsType(source, R.id.report_rv, "field 'report_rv'", RecyclerView.class);
    // blank_img is bound like the others even though the activity code shown never uses it.
    target.blank_img = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blank_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowCitizenReportActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.search = null;
    target.select_tv = null;
    target.content_serach_et = null;
    target.to_search_iv = null;
    target.report_rv = null;
    target.blank_img = null;
  }
}
