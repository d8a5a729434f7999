/*
 * Draws a history line chart as a custom view: a grid line with a text label for each Y label, a
 * title by the top line, a smoothed cubic Bezier curve through the values, and one highlighted
 * point with its value, a dashed drop line, a callout box and a slanted time label. SetInfo fills
 * the shared label, data and time lists. It also picks the default highlighted column and derives
 * the column width and row height that onDraw, YCoord and whichCircle all read. A touch picks a
 * column through whichCircle, which updates index and asks for a redraw.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryTargetLineChart extends View {
    /**
     * 横纵坐标原点
     */
    private float XPoint = 50;
    /**
     * Bottom baseline in pixels: grid row i sits at YPoint - i * YScale, so rows climb upward from
     * here.
     */
    private float YPoint = ConvertUtils.dp2px(180);

    /**
     * 横纵坐标刻度
     */
    private float XScale;
    /**
     * The 40 applies only until SetInfo replaces it with Ylength / (label count + 2).
     */
    private float YScale = 40;
    /**
     * 横轴长度
     */
    private float XLength = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(50);
    /**
     * 纵轴长度
     */
    private float Ylength = ConvertUtils.dp2px(240);
    /**
     * 标题
     */
    private String title;
    /**
     * Roles set in initView: paint1 value and Y-label text, paint2 grid lines, paint3 the curve,
     * paint4 the highlight ring, paint5 the title, paint6 the title dot and inner point, paint7
     * the callout box, paint8 the time label, paint the dashed drop line.
     */
    private Paint paint1, paint2, paint3, paint4, paint5, paint6, paint7, paint8, paint;
    /**
     * Scratch bounds reused by onDraw to measure the highlighted value's text width.
     */
    private Rect rect;

    public HistoryTargetLineChart(Context context) {
        this(context, null);
    }

    public HistoryTargetLineChart(Context context, AttributeSet attrs) {
        // Paints are built once here rather than in onDraw, so drawing creates no Paint objects.
        super(context, attrs);
        initView();
    }

    /**
     * y轴刻度
     */
    private List<String> YLabel = new ArrayList<>();
    /**
     * 数据值
     */
    private List<Float> Datas = new ArrayList<>();

    /**
     * 横轴底部标签
     */
    private List<String> Times = new ArrayList<>();
    public static final String TAG = "HistoryTargetLineChart2";

    private void initView() {

        paint1 = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();
        paint4 = new Paint();
        paint5 = new Paint();
        paint6 = new Paint();
        paint7 = new Paint();
        paint8 = new Paint();
        paint = new Paint();
        rect = new Rect();
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);//充满
        paint1.setColor(getResources().getColor(R.color.text_color));
        paint1.setTextSize(ConvertUtils.dp2px(11));

        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);//充满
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
        paint5.setStyle(Paint.Style.FILL);//充满
        paint5.setColor(getResources().getColor(R.color.color4));
        paint5.setTextSize(ConvertUtils.dp2px(12));

        paint6.setAntiAlias(true);
        paint6.setStyle(Paint.Style.FILL);//充满
        paint6.setColor(getResources().getColor(R.color.yuan_color));
        paint6.setTextSize(ConvertUtils.dp2px(12));

        paint7.setAntiAlias(true);
        paint7.setStyle(Paint.Style.STROKE);
        paint7.setStrokeWidth(1f);
        paint7.setColor(getResources().getColor(R.color.black_a11));
        // Shadow layers on shapes need software rendering, so the view switches to a software
        // layer before the callout paint gets its shadow.
        setLayerType(LAYER_TYPE_SOFTWARE, paint7);
        paint7.setShadowLayer(2, 2, 2, Color.BLACK);
        paint7.setTextSize(ConvertUtils.dp2px(11));

        paint8.setAntiAlias(true);
        paint8.setStyle(Paint.Style.FILL);//充满
        paint8.setColor(getResources().getColor(R.color.text_color));
        paint8.setTextSize(ConvertUtils.dp2px(11));

        paint.setColor(getResources().getColor(R.color.color71));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ConvertUtils.dp2px(2));
        // Dashes of 20 px followed by 5 px gaps, starting 1 px into the pattern.
        PathEffect effects = new DashPathEffect(new float[]{20, 5}, 1);
        paint.setPathEffect(effects);
    }

    /**
     * Replaces all chart content; the elements are copied into the view's own lists, so later
     * changes to the caller's lists show only after another call.
     */
    public void SetInfo(List<String> yLabel, List<Float> data, List<String> times, String title) {
        LogUtils.debug(TAG, "SetInfo");
        YLabel.clear();
        Datas.clear();
        Times.clear();
        this.title = title;
        YLabel.addAll(yLabel);
        LogUtils.debug(TAG, "YLabel:" + yLabel.size());

        // Up to seven values are kept as given; otherwise exactly eight are sampled at a fixed
        // stride. For 20 values jump is 20 / 8 = 2, giving positions 0, 2, 4 … 14, so values after
        // the last stride are not shown.
        if (data.size() < 8) {
            Datas.addAll(data);
            Times.addAll(times);

        } else {
            int jump = data.size() / 8;
            for (int i = 0; i < 8; i++) {

                int loc = i * jump;

                Float dataf = data.get(loc);
                String timeloc = times.get(loc);

                Datas.add(dataf);
                Times.add(timeloc);
            }
        }

        // The default highlight is the second-to-last kept value, or the only one when there is a
        // single value.
        if (Datas.size() > 1) {
            index = Datas.size() - 2;
        } else {
            index = Datas.size() - 1;
        }

        // Each kept value gets an equal column; with XLength 1000 px and 8 values a column is 125
        // px and the first point sits at XPoint + 62.5.
        XScale = XLength / Datas.size();
        // With 240dp of height and 4 labels each row is 240 / 6 = 40dp tall.
        YScale = Ylength / (yLabel.size() + 2);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // When the width is not exact the spec size is padded, but under AT_MOST the min keeps the
        // spec size itself; only UNSPECIFIED actually grows by the padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            int suggestWidth = getPaddingLeft() + widthSize + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(widthSize, suggestWidth);
            } else {
                widthSize = suggestWidth;
            }
        }
        // Height follows the same rule as width, using top and bottom padding.
        if (heightMode != MeasureSpec.EXACTLY) {
            int suggestHeight = getPaddingBottom() + heightSize + getPaddingTop();
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(heightSize, suggestHeight);
            } else {
                heightSize = suggestHeight;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.debug(TAG, "ondraw");

        Path path = new Path();
        Path path1 = new Path();
        LogUtils.debug(TAG, "YLabel:" + YLabel.size());

        // Label text is drawn 15dp left of XPoint and 10 px below its grid line, the same y that
        // YCoord gives for a value equal to that label.
        for (int i = 0; i < YLabel.size(); i++) {
            //整条的横线
            canvas.drawLine(XPoint + ConvertUtils.dp2px(10), YPoint - i * YScale, XPoint + XLength, YPoint - i * YScale, paint2);
            // Only the top row carries the title, with a dot to its left.
            if (i == YLabel.size() - 1) {
                canvas.drawCircle(XPoint - ConvertUtils.dp2px(8), YPoint - i * YScale - ConvertUtils.dp2px(20), ConvertUtils.dp2px(3), paint6);
                canvas.drawText(title + "", XPoint, YPoint - i * YScale - ConvertUtils.dp2px(16), paint5);
            }

            LogUtils.debug(TAG, "YLabel.get(i):" + YLabel.get(i));

            canvas.drawText(YLabel.get(i), XPoint - ConvertUtils.dp2px(15), YPoint - i * YScale + 10, paint1);
        }

        if (Datas.size() > 0) {
            // lastc2 holds the previous point and lastc1 the one before it; both start at the
            // first point, so the first segment's control point gets no backward pull.
            float lastc1x = Float.NaN;
            float lastc1y = Float.NaN;
            float lastc2x = Float.NaN;
            float lastc2y = Float.NaN;
            for (int i = 0; i < Datas.size(); i++) {
                try {
                    // Each point sits at the centre of its column.
                    float ccx = XPoint + i * XScale + (XScale / 2);
                    float ccy = YCoord(Datas.get(i) + "");

                    if (i == 0) {
                        lastc1x = ccx;
                        lastc2x = ccx;
                        lastc1y = ccy;
                        lastc2y = ccy;
                    }
                    float next1y, next1x;
                    if (i < Datas.size() - 1) {
                        // The look-ahead x is two columns on minus 60 px, not the next centre; it
                        // only shapes the second control point.
                        next1x = XPoint + (i + 2) * XScale - 60;
                        next1y = YCoord(Datas.get(i + 1) + "");
                    } else {
                        next1x = ccx;
                        next1y = ccy;
                    }
                    if (i == 0) {
                        path.moveTo(ccx, ccy);
                        path1.moveTo(ccx, ccy);
                    } else {
                        // Worked example: earlier points (100,200) and (150,180), current
                        // (200,160), look-ahead (260,140) give c1 = (150 + 100 * 0.2, 180 - 40 *
                        // 0.2) = (170,172) and c2 = (200 - 110 * 0.2, 160 + 40 * 0.2) = (178,168).
                        float c1padding = 0.2f;
                        float c2padding = 0.2f;

                        //计算 三阶贝塞尔 曲线所需参数
                        float c1x = lastc2x + (ccx - lastc1x) * c1padding;
                        float c1y = lastc2y + (ccy - lastc1y) * c1padding;
                        float c2x = ccx - (next1x - lastc2x) * c2padding;
                        float c2y = ccy - (next1y - lastc2y) * c2padding;

                        //三阶贝塞尔曲线方法
                        //c1x,c1y,c2x,c2y是控制点   x,y是坐标点
                        path.cubicTo(c1x, c1y, c2x, c2y, ccx, ccy);
                        path1.lineTo(c1x, c1y);
                        path1.lineTo(c2x, c2y);
                        path1.lineTo(ccx, ccy);
                    }


                    // Shift the window so the next pass sees this point as the previous one.
                    lastc1x = lastc2x;
                    lastc1y = lastc2y;
                    lastc2x = ccx;
                    lastc2y = ccy;

                    // The growing path is stroked again on each pass, so the curve is complete
                    // after the last value.
                    canvas.drawPath(path, paint3);//画三次方曲线
                } catch (Exception ex) {
                    LogUtils.debug(TAG, ex.getMessage());
                }

                // The highlight uses index, the selected column, and is drawn inside the loop on
                // each pass.
                String whichValue = Datas.get(index) + "";
                paint1.getTextBounds(whichValue, 0, whichValue.length(), rect);

                // Value text is centred on the point by subtracting half its measured width and is
                // set 40 px above it.
                canvas.drawText("" + Datas.get(index), XPoint + index * XScale + (XScale / 2) - (rect.width() >> 1), YCoord(Datas.get(index) + "") - 40, paint1);

                Path path2 = new Path();
                // Dashed drop line from the baseline up to the highlighted point.
                path2.moveTo(XPoint + index * XScale + (XScale / 2), YPoint);
                path2.lineTo(XPoint + index * XScale + (XScale / 2), YCoord(Datas.get(index) + ""));
                canvas.drawPath(path2, paint);

                // The callout extends 10 px past the text on each side and runs from 80 to 30 px
                // above the point, enclosing the text drawn 40 px above.
                RectF re3 = new RectF((XPoint + index * XScale + (XScale / 2)) - (rect.width() >> 1) - 10, YCoord(Datas.get(index) + "") - 80, (XPoint + index * XScale + (XScale / 2)) + (rect.width() >> 1) + 10, (YCoord(Datas.get(index) + ""))
                        - 30);
                // Filled inner dot first, then a 6dp-radius ring with a 4dp stroke drawn over it.
                canvas.drawCircle(XPoint + index * XScale + (XScale / 2), YCoord(Datas.get(index) + ""), ConvertUtils.dp2px(4), paint6);
                canvas.drawCircle(XPoint + index * XScale + (XScale / 2), YCoord(Datas.get(index) + ""), ConvertUtils.dp2px(6), paint4);

                canvas.drawRoundRect(re3, 10, 10, paint7);

                //画时间
                draw(canvas, Times.get(index) + "", ((XPoint + index * XScale) + (XScale / 2) - ConvertUtils.dp2px(40)), YPoint + ConvertUtils.dp2px(60), paint8, -45);

            }
        }


    }


    /**
     * 角度
     *
     * @param c             :画布
     * @param vName         :值
     * @param x
     * @param y
     * @param p             :画笔
     * @param rotateDegrees :角度
     */
    private void draw(Canvas c, String vName, float x, float y, Paint p, float rotateDegrees) {
        // Rotates about the text anchor so the text turns in place, then rotates back by the same
        // angle so later drawing is unaffected; an angle of zero skips both rotations.
        if (rotateDegrees != 0) {//防止不必要的性能损耗
            c.rotate(rotateDegrees, x, y);//旋转局部
        }
        c.drawText(vName, x, y, p);
        if (rotateDegrees != 0) {
            c.rotate(-rotateDegrees, x, y);//恢复旋转
        }

    }

    /**
     * 根据Y轴值计算出Y轴的坐标
     *
     * @param value
     * @return
     */
    private float YCoord(String value) {
        try {
            // The value arrives as text and is parsed here; an unparsable value returns -999.
            float yval = Float.parseFloat(value);


            try {
                // Maps linearly, using the first two labels as one row's step: with labels "0" and
                // "10", YScale 40 and YPoint 500, a value of 25 gives 510 - 2.5 * 40 = 410. If
                // there are fewer than two labels or a label is not numeric, the raw value is
                // returned instead.
                float a = Float.parseFloat(YLabel.get(1)) - Float.parseFloat(YLabel.get(0));
                float b = yval - Float.parseFloat(YLabel.get(0));
                return YPoint + 10 - (b / a) * YScale;
            } catch (Exception ex) {
                LogUtils.debug(TAG, ex.getMessage());
                return yval;
            }

        } catch (Exception ex) {
            return -999;
        }
    }

    /**
     * Column currently highlighted; set by SetInfo and by touches.
     */
    private int index;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        whichCircle(x, y);

        // Returning true for every event keeps the whole gesture coming to this view, so moves as
        // well as the first touch update the selection.
        return true;
    }

    private void whichCircle(float x, float y) {
        // A hit needs x within 10dp of a column centre and y between 20dp above YCoord(Ylength)
        // and Ylength in pixels; every matching column is assigned in turn, so the last match
        // wins.
        for (int i = 0; i < Datas.size(); i++) {
            float ccx = XPoint + i * XScale + ((XScale) / 2);
            float ccy = YCoord(Ylength + "");
            if (x > ccx - ConvertUtils.dp2px(10) && x < ccx + ConvertUtils.dp2px(10) && y > ccy - ConvertUtils.dp2px(20) && y < Ylength) {
                index = i;
                invalidate();
                LogUtils.debug("aaaaaa", index + "");

            }
        }


    }
}
