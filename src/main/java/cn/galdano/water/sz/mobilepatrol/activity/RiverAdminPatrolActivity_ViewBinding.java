package cn.galdano.water.sz.mobilepatrol.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

/**
 * Binds the views of RiverAdminPatrolActivity's layout to its @BindView fields and clears them
 * again on unbind.
 */
public class RiverAdminPatrolActivity_ViewBinding implements Unbinder {
    private RiverAdminPatrolActivity target;

    public RiverAdminPatrolActivity_ViewBinding(RiverAdminPatrolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RiverAdminPatrolActivity_ViewBinding(RiverAdminPatrolActivity target, View source) {
        this.target = target;

        target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
        target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
        target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.end_ll = Utils.findRequiredViewAsType(source, R.id.end_ll, "field 'end_ll'", LinearLayout.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.report_tv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'report_tv'", TextView.class);
        target.river_tv = Utils.findRequiredViewAsType(source, R.id.river_tv, "field 'river_tv'", TextView.class);
        target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
        target.start_ll = Utils.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
        target.mid_rl = Utils.findRequiredViewAsType(source, R.id.mid_rl, "field 'mid_rl'", RelativeLayout.class);
        target.exit_tv = Utils.findRequiredViewAsType(source, R.id.exit_tv, "field 'exit_tv'", TextView.class);
        target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
        target.decription_et = Utils.findRequiredViewAsType(source, R.id.decription_et, "field 'decription_et'", EditText.class);
        target.sort_tv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sort_tv'", TextView.class);
        target.sort_ll = Utils.findRequiredViewAsType(source, R.id.sort_ll, "field 'sort_ll'", LinearLayout.class);
        target.addr_ll = Utils.findRequiredViewAsType(source, R.id.addr_ll, "field 'addr_ll'", LinearLayout.class);
        target.addr_tv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addr_tv'", TextView.class);
        target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", LinearLayout.class);
        target.decription_ll = Utils.findRequiredViewAsType(source, R.id.decription_ll, "field 'decription_ll'", LinearLayout.class);
        target.pic_rv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'pic_rv'", RecyclerView.class);
        target.pic_ll = Utils.findRequiredViewAsType(source, R.id.pic_ll, "field 'pic_ll'", LinearLayout.class);
        target.reset_tv = Utils.findRequiredViewAsType(source, R.id.reset_tv, "field 'reset_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        RiverAdminPatrolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enlarge = null;
        target.reduce = null;
        target.start_tv = null;
        target.recycleview = null;
        target.mapview = null;
        target.end_ll = null;
        target.arrow = null;
        target.report_tv = null;
        target.river_tv = null;
        target.end_tv = null;
        target.start_ll = null;
        target.mid_rl = null;
        target.exit_tv = null;
        target.title_et = null;
        target.decription_et = null;
        target.sort_tv = null;
        target.sort_ll = null;
        target.addr_ll = null;
        target.addr_tv = null;
        target.title_ll = null;
        target.decription_ll = null;
        target.pic_rv = null;
        target.pic_ll = null;
        target.reset_tv = null;
    }
}
