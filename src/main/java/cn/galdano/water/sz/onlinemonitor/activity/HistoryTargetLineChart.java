/*
 * Draws a line chart of up to six sampled history readings. SetInfo stores the y-axis labels,
 * samples the points, picks the highlighted point, works out the slot width and grid spacing, and
 * then asks for a redraw. onDraw draws one horizontal grid line per label, with the title above
 * the top line. It then draws a smoothed cubic Bezier curve through the points, with a slanted
 * time label under each, and a value bubble with a ringed dot on the highlighted point. YCoord
 * turns a value into a pixel row and is shared by drawing and touch hit-testing, and a touch near
 * a point makes it the highlighted one.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetInfo;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryTargetLineChart extends View {

    public static final String TAG = "HistoryTargetLineChart";

    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private Paint paint4;
    private Paint paint5;
    private Paint paint6;
    private Paint paint7;
    private Paint paint8;
    private Rect rect;

    private String title;

    //y初始位置
    private float YPoint = ConvertUtils.dp2px(180);
    //x初始位置
    private float XPoint = 50f;
    //刻度值
    private float YScale = 40f;

    /**
     * Width of one data slot, XLength divided by the number of stored points. Each point sits at
     * the middle of its slot, so six points over 600 px are centred 50, 150, ... 550 px right of
     * XPoint.
     */
    private float XScale;

    //X轴长度
    private float XLength =ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(50);
    //Y轴长度
    private float Ylength = ConvertUtils.dp2px(240);

    private List<String> YLabel = new ArrayList<>();
    private List<HistoryTargetInfo> Data = new ArrayList<>();

    /**
     * Position in Data of the highlighted point. SetInfo sets it and whichCircle changes it on
     * touch; it is -1 when SetInfo was given no points.
     */
    private int index;


    /**
     * Delegates to the two-argument constructor, so every instance gets its paints from initView.
     */
    public HistoryTargetLineChart(Context context) {
        this(context, null);

    }

    public HistoryTargetLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Creates the eight paints once so onDraw only reuses them. paint1 draws axis labels and the
     * highlighted value, paint2 the grid lines, paint3 the curve, paint4 the ring, paint5 the
     * title, paint6 the dots, paint7 the bubble outline and paint8 the time labels.
     */
    private void initView() {
        paint1 = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();
        paint4 = new Paint();
        paint5 = new Paint();
        paint6 = new Paint();
        paint7= new Paint();
        paint8= new Paint();
        rect = new Rect();

        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(getResources().getColor(R.color.text_color));
        paint1.setTextSize(ConvertUtils.dp2px(11));

        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(getResources().getColor(R.color.color70));
        paint2.setTextSize(ConvertUtils.dp2px(12));

        paint3.setStyle(Paint.Style.STROKE);
        paint3.setAntiAlias(true);
        paint3.setStrokeWidth(ConvertUtils.dp2px(1.5f));
        paint3.setColor(getResources().getColor(R.color.green_shit));
        paint3.setTextSize(ConvertUtils.dp2px(2));

        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(ConvertUtils.dp2px(4));
        paint4.setAntiAlias(true);
        paint4.setColor(getResources().getColor(R.color.ivory));

        paint5.setAntiAlias(true);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setColor(getResources().getColor(R.color.color4));
        paint5.setTextSize(ConvertUtils.dp2px(12));

        paint6.setAntiAlias(true);
        paint6.setStyle(Paint.Style.FILL);
        paint6.setColor(getResources().getColor(R.color.yuan_color));
        paint6.setTextSize(ConvertUtils.dp2px(12));

        paint7.setAntiAlias(true);
        paint7.setStyle(Paint.Style.STROKE);
        paint7.setStrokeWidth( 1f);
        paint7.setColor(getResources().getColor(R.color.black_a11));
        // Shadow layers on shapes other than text are drawn only with software rendering, so the
        // view's layer is switched before paint7 gets its shadow.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint7);
        paint7.setShadowLayer(2f, 2f, 2f, Color.BLACK);
        paint7.setTextSize(ConvertUtils.dp2px(11));

        paint8.setAntiAlias(true);
        paint8.setStyle(Paint.Style.FILL);
        paint8.setColor(getResources().getColor(R.color.text_color));
        paint8.setTextSize(ConvertUtils.dp2px(11));
    }

    /**
     * Replaces the chart contents by copying the caller's lists into the view's own lists, so
     * later changes to the caller's lists show only after another SetInfo call.
     */
    public void SetInfo(List<String> YLabel, List<HistoryTargetInfo> Data, String title) {
        this.YLabel.clear();
        this.Data.clear();
        this.title = "";
        this.YLabel.addAll(YLabel);
        // Below six points all of the caller's points are copied. At six or more, six evenly spaced
        // points are taken: 20 points give a step of 3 and indices 0, 3, ..., 15, so the last
        // point is not always shown.
        if (Data.size() < 6){
            this.Data.addAll(Data);
        }else {
            int point = Data.size() / 6;
            for (int i = 0; i < 6; i++) {
                HistoryTargetInfo info = Data.get(point * i);
                this.Data.add(info);
            }
        }

        // The test reads the caller's list size, but the index comes from the sampled list. With
        // 20 input points six are kept and index is 4; with one point it is 0, and with none it is
        // -1.
        if (Data.size() > 1) {
            index = this.Data.size() - 2;
        } else {
            index = this.Data.size() - 1;
        }
        this.title = title;

        // YScale leaves room for two extra rows above the labels: with three labels over 240 dp,
        // each step is 48 dp.
        XScale = XLength / this.Data.size();
        YScale = Ylength / (YLabel.size() + 2);


        invalidate();
    }

    /**
     * An exact spec is used as is. AT_MOST ends at the offered size, because adding padding only
     * enlarges it and the minimum clamps it back. UNSPECIFIED gives the offered size plus padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = 0, h = 0;
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);

        if(modeW != MeasureSpec.EXACTLY){
            w = getPaddingLeft() + sizeW + getPaddingRight();
            if(modeW == MeasureSpec.AT_MOST){
                w = Math.min(sizeW, w);
            }
        }else{
            w = sizeW;
        }

        if(modeH != MeasureSpec.EXACTLY){
            h = getPaddingBottom() + sizeH + getPaddingTop();
            if(modeH == MeasureSpec.AT_MOST){
                h = Math.min(sizeH, h);
            }
        }else{
            h = sizeH;
        }

        setMeasuredDimension(w, h);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path pPath = new Path();
        Path pAreaPath = new Path();
        LogUtils.debug(TAG, "onDraw|" + YLabel.toString() + Data.size() + title + getHeight() + getWidth());
        super.onDraw(canvas);

        // Row i sits i * YScale above YPoint; the top row also carries the title, with a dot to
        // its left.
        for (int i = 0; i < YLabel.size(); i++) {
            //画横轴，通过调节paint-color可调节不同透明色
            canvas.drawLine(XPoint + ConvertUtils.dp2px(10), YPoint - i * YScale, XPoint + XLength, YPoint - i * YScale, paint2);
            if (i == YLabel.size() - 1) {
                canvas.drawCircle(XPoint - ConvertUtils.dp2px(8), YPoint - i * YScale - ConvertUtils.dp2px(20), ConvertUtils.dp2px(3), paint6);

                canvas.drawText(title, XPoint, YPoint - i * YScale - ConvertUtils.dp2px(16), paint5);

            }
            //轴标记文字
            try {
                // The +10 px moves the label baseline below its grid line, matching the +10 in
                // YCoord.
                canvas.drawText(YLabel.get(i), XPoint - ConvertUtils.dp2px(15), YPoint - i * YScale + 10, paint1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        float x, y;
        // lPx/lPy: 上上个点, llcx/llcy: 上一个点
        float lPx = Float.NaN, lPy = Float.NaN, llcx = Float.NaN, llcy = Float.NaN;
        // Each pass adds one segment and draws the path built so far, so the final pass leaves the
        // whole curve.
        if (Data.size() > 0) {
            for (int i = 0; i < Data.size(); i++) {
                try {
                    // Points are centred in their slots. Each time label starts 30 dp left of the
                    // centre and 60 dp below the baseline, slanted by -45 degrees.
                    x = XPoint + i * XScale + XScale / 2;
                    y = YCoord(Data.get(i).getIndex_value() + "");

                    drawText(canvas,Data.get(i).getCreate_time()+"",XPoint + i * XScale + XScale / 2- ConvertUtils.dp2px(30), YPoint + ConvertUtils.dp2px(60), paint8, -45);

                    // On the first point both remembered points are set to it, so the next
                    // segment's leading control point uses the step from point 0 to point 1.
                    if (i == 0) {
                        lPx = x;
                        llcx = lPx;

                        lPy = y;
                        llcy = lPy;
                    }

                    float cx1 = 0, cy1 = 0, cx2 = 0, cy2 = 0;

                    // The following point's value feeds the trailing control point. On the last
                    // point the point itself is used, so that control point lies on the line from
                    // the previous point.
                    if (i < (Data.size() - 1)) {
                        cx1 = XPoint + (i + 2) * XScale - 60;
                        cy1 = YCoord(Data.get(i + 1).getIndex_value() + "");
                    } else {
                        cx1 = x;
                        cy1 = y;
                    }

                    //当前i为0时
                    if (i == 0) {
                        //移动path的初始位置
                        pPath.moveTo(x, y);

                        pAreaPath.moveTo(x, y);
                    } else {
                        // 贝塞尔控制点，平滑系数 0.2
                        cx2 = llcx + (x - lPx) * 0.2f;
                        cy2 = llcy + (y - lPy) * 0.2f;

                        // The trailing control point backs off from the current point by a fifth
                        // of the span between its neighbours, so the tangent at each point follows
                        // the line from the previous point to the next one. For example, with
                        // previous y 100, next y 60 and current y 80: cy1 = 80 - (60 - 100) * 0.2
                        // = 88.
                        cx1 = x - (cx1 - llcx) * 0.2f;
                        cy1 = y - (cy1 - llcy) * 0.2f;

                        pPath.cubicTo(cx2, cy2, cx1, cy1, x, y);

                        pAreaPath.lineTo(cx2, cy2);
                        pAreaPath.lineTo(cx1, cy1);
                        pAreaPath.lineTo(x, y);
                    }

                    canvas.drawPath(pPath, paint3);

                    // Shifts the remembered points: the previous point becomes the one before it,
                    // and the current point becomes the previous one for the next segment.
                    lPx = llcx;
                    lPy = llcy;

                    llcx = x;
                    llcy = y;
                } catch (Exception ex) {
                    LogUtils.debug(TAG, ex.getMessage());
                }

                // The highlight is drawn on every pass of the loop. The value text is centred 40
                // px above the point, and the rounded bubble spans from 80 px to 30 px above it
                // with 10 px margins beside the text. A filled dot inside a wider ring marks the
                // point.
                String s = Data.get(index).getIndex_value() + "";
                paint1.getTextBounds(s, 0, s.length(), rect);
                canvas.drawText(Data.get(index).getIndex_value() + "", XPoint + index * XScale + XScale / 2 - (rect.width() >> 1), YCoord(Data.get(index).getIndex_value() + "") - 40, paint1);
                RectF rect2 = new RectF(XPoint + index * XScale + XScale / 2 - (rect.width() >> 1) - 10, YCoord(Data.get(index).getIndex_value() + "") - 80,
                        XPoint + index * XScale + XScale / 2 + (rect.width() >> 1) + 10, YCoord(Data.get(index).getIndex_value() + "") - 30);
                canvas.drawCircle(XPoint + index * XScale + XScale / 2, YCoord(Data.get(index).getIndex_value() + ""), ConvertUtils.dp2px(4), paint6);
                canvas.drawCircle(XPoint + index * XScale + XScale / 2, YCoord(Data.get(index).getIndex_value() + ""), ConvertUtils.dp2px(6), paint4);
                canvas.drawRoundRect(rect2, 10, 10, paint7);
            }
        }
        
    }

    //文字根据角度旋转
    private void drawText(Canvas canvas, String text, float x, float y, Paint paint,float angle) {
        // Rotating about the text's own anchor and then back by the same angle leaves the canvas
        // unchanged for later drawing; a zero angle skips both rotations.
        if(angle != 0){
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(text, x, y, paint);
        if(angle != 0){
            canvas.rotate(-angle, x, y);
        }
    }


    /**
     * Maps a value to a pixel row and assumes evenly spaced labels, since it reads only the first
     * two. With labels "0" and "10", the value 15 lies 1.5 steps up, giving YPoint + 10 - 1.5 *
     * YScale. A value that won't parse returns -999, above the view's top. If the first two labels
     * can't be read as numbers, or there are fewer than two, the raw value itself is returned as
     * the row.
     */
    private float YCoord(String amount) {
        float Y_real_val;

        try {
            Y_real_val = Float.parseFloat(amount);
        } catch (Exception ex) {
            return -999f;
        }

        try {
            float Y1_real_val = Float.parseFloat(YLabel.get(0));
            float Y2_real_val = Float.parseFloat(YLabel.get(1));

            return YPoint + 10 - (Y_real_val - Y1_real_val) / (Y2_real_val - Y1_real_val) * YScale;
        } catch (Exception ex) {
            LogUtils.debug(TAG, ex.getMessage());
        }

        return Y_real_val;
    }

    /**
     * Every event of a gesture goes through the hit test, so dragging across points moves the
     * highlight. The return value is View's default; if that is false for the down event, later
     * events of that gesture don't reach this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        whichCircle(x, y);
        return super.onTouchEvent(e);
    }

    /**
     * 判断点击的是哪个点
     */

    private void whichCircle(float x, float y) {
        for (int i = 0; i < Data.size(); i++) {
            float cx = XPoint + i * XScale + XScale / 2;
            float cy = YCoord(Data.get(i).getIndex_value() + "");
            // A hit lies within 10 dp left or right of a point's centre, from 20 dp above it down
            // to Ylength, which is compared here as a pixel row. If several points match, the last
            // one becomes the highlighted point.
            if (x > cx - ConvertUtils.dp2px(10) && x < cx + ConvertUtils.dp2px(10) && y > cy - ConvertUtils.dp2px(20) && y < Ylength) {
                index = i;
                invalidate();
                LogUtils.debug("aaaaaa", index+"");
            }
        }
    }
}
