/*
 * Pager adapter that gives each RiverMonitorInfo in the list one page holding a chart view filled
 * from that item's series and name. Each page's root view also serves as its key, so creation adds
 * the view to the container and destruction removes it.
 */
package cn.galdano.water.home.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galdano.water.R;
import cn.galdano.water.home.entity.RiverMonitorInfo;
import cn.galdano.water.util.LogUtils;

import java.util.List;

public class ChartViewPagerAdapter extends PagerAdapter {

    public static final String TAG = "ChartViewPagerAdapter";
    private List<RiverMonitorInfo> datas;
    private Context context;

    public ChartViewPagerAdapter(List<RiverMonitorInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        if (datas == null){
            return 0;
        }else {
            return datas.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page's view itself, so a page matches only its own key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtils.debug(TAG, "instantiateItem");
        // Inflates without attaching so the root view is returned; it is added to the container by
        // hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_water_quality, container, false);

        RiverChartView riverChartView = view.findViewById(R.id.water_quality_view);
        // Reads the item at position three times; getCount bounds position, so it stays within the
        // list as long as the list is not changed without refreshing the adapter.
        riverChartView.SetInfo(datas.get(position).getDatasY(),datas.get(position).getDatas(),datas.get(position).getName());

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view returned by instantiateItem, so the cast always matches.
        container.removeView((View) object);
    }
}
