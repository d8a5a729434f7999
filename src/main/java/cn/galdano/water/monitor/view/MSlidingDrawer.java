package cn.galdano.water.monitor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/**
 * 地图下方可拉出的设备列表抽屉（android:handle 为拉手，android:content 为列表）
 */
public class MSlidingDrawer extends SlidingDrawer {

    public MSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
