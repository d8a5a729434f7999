/*
 * Draws a ring (donut) chart of report types, with a title at top left and a colored legend to the
 * right of the ring. setInfo fills an ordered name list and a name-to-scale map under a lock on
 * this view, then schedules a redraw; onDraw takes the same lock while it walks both, so a draw
 * never sees a half-refilled pair. Each entry's color, arc and legend row all come from its index
 * in the list. Geometry comes from getHeight() on every draw, so the ring scales with the height
 * the layout gives the view.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.ReportStatisticsInfo;
import cn.galdano.water.util.ConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportStatisticsView2 extends View {
    private String title;
    private Paint paint;
    private Paint strokePaint;
    private Paint circlePaint;
    private Paint textPaint;

    /**
     * Color resource ids for the chart; entry j in the list uses colors[j] for both its arc and
     * its legend dot.
     */
    private int[] colors = {
            R.color.color66,
            R.color.color60,
            R.color.yuan_color,
            R.color.color58,
            R.color.color67,
            R.color.color56,
            R.color.color55,
            R.color.color54,
            R.color.color53,
            R.color.color52
    };
    /**
     * Allocated on the first draw and set from the view height on every draw.
     */
    private RectF oval;
    /**
     * Maps each type name to its scale, while list keeps the names in input order. A duplicate
     * name keeps only its last scale in the map but appears twice in the list, so that arc and
     * legend row are drawn twice.
     */
    private HashMap<String, Float> map;
    private List<String> list;
    private List<ReportStatisticsInfo.Report_type_count> info;
    private Rect rect;

    public ReportStatisticsView2(Context context) {
        this(context, null);
    }

    public ReportStatisticsView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportStatisticsView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        map = new HashMap<>();
        list = new ArrayList<>();
        info = new ArrayList<>();
        paint = new Paint();
        strokePaint = new Paint();
        circlePaint = new Paint();
        textPaint = new Paint();
        rect = new Rect();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * Rebuilds list and map from the given entries under the drawing lock, then uses
     * postInvalidate so it may be called off the UI thread. The view keeps a reference to the
     * given list rather than a copy.
     */
    public void setInfo(List<ReportStatisticsInfo.Report_type_count> info1) {
        synchronized (this) {
            list.clear();
            map.clear();
            info = info1;
            for (int loop = 0; loop < info.size(); loop++) {
                map.put(info.get(loop).getType_name(), info.get(loop).getType_scale());
                list.add(info.get(loop).getType_name());
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With density 1 and a 300 px height: r = (300 - 60) / 2 = 120, x = 130 and y = 300 - 120
        // - 20 = 160. The oval then spans 40..280 vertically, so the ring top sits 40dp below the
        // top, under the title at 20dp, and its bottom sits 20dp above the bottom.
        int r = (getHeight() - ConvertUtils.dp2px(60)) / 2;
        int x = r + ConvertUtils.dp2px(10);
        int y = getHeight() - r - ConvertUtils.dp2px(20);

        float cutAngle = 0;
        if (oval == null) {
            oval = new RectF();
        }
        oval.set(x - r, y - r, x + r, y + r);

            // The title paint is recolored and resized on each draw, which overrides any Paint
            // handed in through setPaint.
            paint.setColor(getResources().getColor(R.color.color4));
            paint.setTextSize(40f);

        paint.setAntiAlias(true);
        canvas.drawText(title, ConvertUtils.dp2px(15), ConvertUtils.dp2px(20), paint);

        // The stroke is centered on the oval's edge, so the 40 px band reaches 20 px inside and 20
        // px outside the radius.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(40);
        strokePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(5);
        circlePaint.setAntiAlias(true);
        textPaint.setTextSize(25f);
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.text_color));

        synchronized (this) {
            for (int j = 0; j < list.size(); j++) {
                strokePaint.setColor(getResources().getColor(colors[j]));
                circlePaint.setColor(getResources().getColor(colors[j]));
                // each share of the ring is its scale times a full circle
                float i = map.get(list.get(j)) * 360;
                canvas.drawArc(oval, cutAngle, i, false, strokePaint);
                cutAngle += i;

                String testString = list.get(j);
                textPaint.getTextBounds(testString, 0, testString.length(), rect);

                // legend: a colored dot and the type name to the right of the ring
                canvas.drawCircle(ConvertUtils.dp2px(30) + (x + r), y - (ConvertUtils.dp2px(12) * list.size() >> 1)
                        + ConvertUtils.dp2px(15) * j, ConvertUtils.dp2px(5), circlePaint);

                // The legend is centered on y. With density 1 and 4 entries, the dots sit at y -
                // 24 + 15j (y-24, y-9, y+6, y+21), and the text baselines sit at y - 20 - 2 + 15j,
                // a little above each dot's center. Both are drawn at x + r + 30dp and x + r +
                // 40dp, to the right of the ring.
                canvas.drawText(list.get(j), x + r + ConvertUtils.dp2px(40), y
                                - (ConvertUtils.dp2px(10) * list.size() >> 1) - ConvertUtils.dp2px(2)
                                + ConvertUtils.dp2px(15) * j
                        , textPaint);
            }
        }

    }

    /**
     * Measurement is left to View's default, so the layout has to supply the height that sets the
     * ring radius.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
