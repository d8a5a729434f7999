/*
 * Binds the detail fragment's nine views by id with ButterKnife and clears them again on unbind.
 * The constructor must be given the fragment's inflated root view as source, since every lookup is
 * required. unbind() may be called only once per binding.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EmergencyDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as cleared.
     */
    private EmergencyDetailFragment target;

    /**
     * Each lookup throws if the id is absent from source or the view is not a TextView, so a
     * layout change that drops one of these ids fails here.
     */
    public EmergencyDetailFragment_ViewBinding(EmergencyDetailFragment target, View source) {
        this.target = target;

        target.firsteventcontent_tv = Utils.findRequiredViewAsType(source, R.id.firsteventcontent_tv, "field 'firsteventcontent_tv'", TextView.class);
        target.firsteventsource_tv = Utils.findRequiredViewAsType(source, R.id.firsteventsource_tv, "field 'firsteventsource_tv'", TextView.class);
        target.firsteventspot_tv = Utils.findRequiredViewAsType(source, R.id.firsteventspot_tv, "field 'firsteventspot_tv'", TextView.class);
        target.firsteventtime_tv = Utils.findRequiredViewAsType(source, R.id.firsteventtime_tv, "field 'firsteventtime_tv'", TextView.class);
        target.firsteventtype_tv = Utils.findRequiredViewAsType(source, R.id.firsteventtype_tv, "field 'firsteventtype_tv'", TextView.class);
        target.pollutant_tv = Utils.findRequiredViewAsType(source, R.id.pollutant_tv, "field 'pollutant_tv'", TextView.class);
        target.firsteventdesc_tv = Utils.findRequiredViewAsType(source, R.id.firsteventdesc_tv, "field 'firsteventdesc_tv'", TextView.class);
        target.createtime_tv = Utils.findRequiredViewAsType(source, R.id.createtime_tv, "field 'createtime_tv'", TextView.class);
        // The edit control is bound as a TextView, so the layout element with id edit must be a
        // TextView or a subclass of it.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    }

    @Override
    public void unbind() {
        EmergencyDetailFragment target = this.target;
        // A second unbind is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its layout is gone.
        target.firsteventcontent_tv = null;
        target.firsteventsource_tv = null;
        target.firsteventspot_tv = null;
        target.firsteventtime_tv = null;
        target.firsteventtype_tv = null;
        target.pollutant_tv = null;
        target.firsteventdesc_tv = null;
        target.createtime_tv = null;
        target.edit = null;
    }
}
