/*
 * Draws a ring chart with a title and a legend of report ways. setInfo records each entry's
 * report_way in an ordered list and its way_scale in a map keyed by that way, then posts a redraw.
 * onDraw walks the list, drawing one arc per entry from where the previous one ended, plus a
 * colored dot and a label. Both methods are synchronized, so the list and map do not change during
 * a draw, and setInfo may be called off the UI thread. setTitle does not request a redraw.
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

public class ReportStatisticsView extends View {

    private String title;
    /**
     * The palette is indexed by entry position, so the first ten entries get these colors in
     * order.
     */
    private int[] colorResIds = new int[]{R.color.color66, R.color.color60,
            R.color.yuan_color, R.color.color58, R.color.color67, R.color.color56, R.color.color55, R.color.color54,
            R.color.color53,R.color.color52 };
    /**
     * Keyed by report way: a repeated way keeps its last scale, and both list entries draw with
     * it.
     */
    private HashMap<String, Float> map = new HashMap<>();
    private List<String> list = new ArrayList<>();
    private List<ReportStatisticsInfo.Report_way_count_list> info=new ArrayList<>();

    private RectF oval;
    private Paint paint = new Paint();
    private Paint paint0 = new Paint();
    private Paint paint1 = new Paint();
    private Paint paint2 = new Paint();
    private Rect rect = new Rect();


    public ReportStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public ReportStatisticsView(Context context) {
       this(context,null);
    }

    public ReportStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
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

    public List<ReportStatisticsInfo.Report_way_count_list> getInfo() {
        return info;
    }

    public synchronized void setInfo(List<ReportStatisticsInfo.Report_way_count_list> info) {
        list.clear();
        map.clear();
        // The list and map are cleared first so entries from an earlier call never mix with the
        // new ones.
        this.info = info;
        for (int i=0;i<info.size();i++){
            map.put(info.get(i).getReport_way(),info.get(i).getWay_scale());
            list.add(info.get(i).getReport_way());
        }
        postInvalidate();
    }



    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ring's radius is half of the height left after removing dp2px(60). For example, with
        // a height of 300 and dp2px(60) = 60, the radius is 120.
        int rankScoreR = (getHeight() - ConvertUtils.dp2px(60)) / 2;

        int x = rankScoreR + ConvertUtils.dp2px(10);
        // Centres the ring so its left edge is dp2px(10) from the left and its bottom is dp2px(20)
        // above the bottom. Continuing the example with scale 1, x = 130 and y = 160.
        int y = getHeight() - rankScoreR-ConvertUtils.dp2px(20);
        // The oval is allocated on the first draw and updated to the current size on every draw.
        if (oval == null) oval = new RectF();
        oval.set(x - rankScoreR, y - rankScoreR, x + rankScoreR, y + rankScoreR);

        //画标题
        paint.setColor(getResources().getColor(R.color.color4));
        // Text sizes and stroke widths here are in raw pixels, not dp.
        paint.setTextSize(40);
        paint.setAntiAlias(true);
        canvas.drawText(title, ConvertUtils.dp2px(15), ConvertUtils.dp2px(20), paint);


        paint0.setStyle(Paint.Style.STROKE);
        // The 40px stroke is centred on the oval's edge, so the ring reaches 20px inside and
        // outside the radius.
        paint0.setStrokeWidth(40);
        paint0.setAntiAlias(true);

        paint1.setStrokeWidth(5);
        paint1.setAntiAlias(true);

        paint2.setTextSize(25);
        paint2.setAntiAlias(true);
        paint2.setColor(getResources().getColor(R.color.text_color));

        // Arcs start at 0 degrees, the 3 o'clock point, and sweep clockwise. For example, scales
        // 0.5 and 0.25 give arcs over 0 to 180 and 180 to 270, and the rest stays empty.
        float rotationAngle = 0;
        for (int i = 0; i < list.size(); i++) {

            paint0.setColor(getResources().getColor(colorResIds[i]));


            paint1.setColor(getResources().getColor(colorResIds[i]));

            float r = map.get(list.get(i)) * 360;
            canvas.drawArc(oval, rotationAngle, r, false, paint0);
            rotationAngle += r;


            String s = list.get(i);
            paint2.getTextBounds(s, 0, s.length(), rect);
            // The legend column sits dp2px(30) right of the ring with rows dp2px(15) apart. The
            // shift applies to dp2px(12) times the count, so at scale 1 with four entries the
            // first dot is 24 above the centre. Each dot has radius dp2px(5).
            canvas.drawCircle(x + rankScoreR + ConvertUtils.dp2px(30),
                    y - (ConvertUtils.dp2px(12) * list.size() >> 1) + ConvertUtils.dp2px(3 * 5) * i,
                    ConvertUtils.dp2px(3*5 - 10), paint1);

            // Labels start dp2px(40) right of the ring, with the baseline dp2px(3) below the
            // matching dot's centre.
            canvas.drawText(list.get(i),
                    x + rankScoreR + ConvertUtils.dp2px(40),
                    y - (ConvertUtils.dp2px(12) * list.size() >> 1) + ConvertUtils.dp2px(3) + ConvertUtils.dp2px(3 * 5) * i,
                    paint2);


        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps View's default sizing, so the layout params alone set the size, and wrap_content
        // fills the space it is offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
