package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The suzhou screens' name for the history line chart of mine.activity: the same view, drawn from
 * the y labels, values, times and title given to SetInfo.
 */
public class HistoryTargetLineChart2 extends cn.galdano.water.mine.activity.HistoryTargetLineChart2 {

    public HistoryTargetLineChart2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryTargetLineChart2(Context context) {
        super(context);
    }
}
