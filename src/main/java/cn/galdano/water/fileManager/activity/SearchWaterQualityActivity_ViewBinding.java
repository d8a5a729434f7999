/*
 * Binds the views of SearchWaterQualityActivity. The constructor finds each required view by id
 * under the given root and assigns it to the matching activity field, and unbind clears those
 * fields. The one-argument constructor uses the activity's decor view as the root.
 * findRequiredViewAsType stops with an error that names the field when an id is missing or the
 * view has another type, so the layout must contain all nine views.
 */
package cn.galdano.water.fileManager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SearchWaterQualityActivity_ViewBinding implements Unbinder {
  private SearchWaterQualityActivity target;

  @UiThread
  public SearchWaterQualityActivity_ViewBinding(SearchWaterQualityActivity target) {
    // The decor view is the root for the search, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWaterQualityActivity_ViewBinding(SearchWaterQualityActivity target, View source) {
    this.target = target;

    target.hostory_rv = Utils.findRequiredViewAsType(source, R.id.hostory_rv, "field 'hostory_rv'", RecyclerView.class);
    target.clear_hostory_tv = Utils.findRequiredViewAsType(source, R.id.clear_hostory_tv, "field 'clear_hostory_tv'", TextView.class);
    target.hostory_ll = Utils.findRequiredViewAsType(source, R.id.hostory_ll, "field 'hostory_ll'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.search_water_wuality_rv = Utils.findRequiredViewAsType(source, R.id.search_water_wuality_rv, "field 'search_water_wuality_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWaterQualityActivity target = this.target;
    // A second call throws, because the first call nulled target; each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that this binding no longer holds the
    // activity.
    this.target = null;

    // Each view field is set to null so that the activity no longer refers to the views.
    target.hostory_rv = null;
    target.clear_hostory_tv = null;
    target.hostory_ll = null;
    target.back = null;
    target.title = null;
    target.mSearch = null;
    target.tv_clear = null;
    target.search_tv = null;
    target.search_water_wuality_rv = null;
  }
}
