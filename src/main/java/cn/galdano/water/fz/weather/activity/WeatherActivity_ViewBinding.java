/*
 * Binds the weather screen's views into WeatherActivity fields through ButterKnife and clears them
 * again on unbind. A constructor looks up each view by resource id under a root view and assigns
 * it, cast to the requested class, to the matching activity field. unbind drops every one of those
 * references and the target, and it may run only once. The fields cover a current-day icon,
 * temperature and text, then four further days, each with a label, an icon and a temperature, plus
 * one RecyclerView.
 */
package cn.galdano.water.fz.weather.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class WeatherActivity_ViewBinding implements Unbinder {
    private WeatherActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public WeatherActivity_ViewBinding(WeatherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception naming the quoted field if the id is missing under
     * source or the view is not of the requested class, so the layout must keep all sixteen ids
     * with these view types.
     */
    public WeatherActivity_ViewBinding(WeatherActivity target, View source) {
        this.target = target;

        target.weather_today_iv = Utils.findRequiredViewAsType(source, R.id.weather_today_iv, "field 'weather_today_iv'", ImageView.class);
        target.tem_today = Utils.findRequiredViewAsType(source, R.id.tem_today, "field 'tem_today'", TextView.class);
        target.weather_today = Utils.findRequiredViewAsType(source, R.id.weather_today, "field 'weather_today'", TextView.class);
        target.second_day = Utils.findRequiredViewAsType(source, R.id.second_day, "field 'second_day'", TextView.class);
        target.weather_second = Utils.findRequiredViewAsType(source, R.id.weather_second, "field 'weather_second'", ImageView.class);
        target.tem_second = Utils.findRequiredViewAsType(source, R.id.tem_second, "field 'tem_second'", TextView.class);
        target.third_day = Utils.findRequiredViewAsType(source, R.id.third_day, "field 'third_day'", TextView.class);
        target.weather_third = Utils.findRequiredViewAsType(source, R.id.weather_third, "field 'weather_third'", ImageView.class);
        target.tem_third = Utils.findRequiredViewAsType(source, R.id.tem_third, "field 'tem_third'", TextView.class);
        target.fourth_day = Utils.findRequiredViewAsType(source, R.id.fourth_day, "field 'fourth_day'", TextView.class);
        target.weather_fourth = Utils.findRequiredViewAsType(source, R.id.weather_fourth, "field 'weather_fourth'", ImageView.class);
        target.tem_fourth = Utils.findRequiredViewAsType(source, R.id.tem_fourth, "field 'tem_fourth'", TextView.class);
        target.five_day = Utils.findRequiredViewAsType(source, R.id.five_day, "field 'five_day'", TextView.class);
        target.weather_five = Utils.findRequiredViewAsType(source, R.id.weather_five, "field 'weather_five'", ImageView.class);
        target.tem_five = Utils.findRequiredViewAsType(source, R.id.tem_five, "field 'tem_five'", TextView.class);
        target.tread_rv = Utils.findRequiredViewAsType(source, R.id.tread_rv, "field 'tread_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of running twice.
        WeatherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weather_today_iv = null;
        target.tem_today = null;
        target.weather_today = null;
        target.second_day = null;
        target.weather_second = null;
        target.tem_second = null;
        target.third_day = null;
        target.weather_third = null;
        target.tem_third = null;
        target.fourth_day = null;
        target.weather_fourth = null;
        target.tem_fourth = null;
        target.five_day = null;
        target.weather_five = null;
        target.tem_five = null;
        target.tread_rv = null;
    }
}
