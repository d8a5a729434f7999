/*
 * Draws a chart of up to four time series as smooth curves over a horizontal grid, and marks the
 * data point nearest the user's finger. SetInfo stores the axis labels, the four point lists and
 * per-series visibility flags, derives the horizontal and vertical spacing from them, and requests
 * a redraw. onDraw rebuilds every path from scratch, mapping each value to a screen y through
 * YCoord and each list position to an x shared by all series. onTouchEvent hit-tests touches
 * against the same coordinates, stores the matching position in index and invalidates, and onDraw
 * then marks that position on each visible series before resetting index to 0.
 */
package cn.galdano.water.runControl.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.runControl.entity.HostoryInfo.DataBean.BaseBean;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;

import java.util.List;

/**
 * Every series uses the same x grid, so position i of any list is drawn at XPoint + (i + 1) *
 * XScale. A value's y comes from YCoord, which scales it against the second y-axis label.
 */
public class HomeRunControlColumar extends View {

    public HomeRunControlColumar(Context context) {
        super(context);
    }

    /**
     * Only this constructor prepares the paints: paint for text and the x axis, paint2 for grid
     * lines, paint3 for curves and marker dots, paint4 for the marker ring, paint5 for the title
     * and paint6.
     */
    public HomeRunControlColumar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // The later setStyle call replaces the STROKE set above, so paint fills its glyphs.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.text_color));
        paint.setTextSize(ConvertUtils.dp2px(12));

        paint2 = new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(ConvertUtils.dp2px(2));
        paint2.setAntiAlias(true);
        paint2.setColor(getResources().getColor(R.color.color23));
        paint2.setStyle(Paint.Style.FILL);

        // paint3 is stroked so that the curve paths are drawn as lines rather than filled shapes;
        // onDraw changes its color for each series.
        paint3 = new Paint();
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setAntiAlias(true);
        paint3.setStrokeWidth(ConvertUtils.dp2px(2));
        paint3.setColor(getResources().getColor(R.color.green_shit));
        paint3.setTextSize(ConvertUtils.dp2px(2));

        // paint4 has a 4dp stroke and is drawn over each marker dot as a ring.
        paint4 = new Paint();
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(ConvertUtils.dp2px(4));
        paint4.setAntiAlias(true);
        paint4.setColor(getResources().getColor(R.color.color39));

        // At 16dp, paint5 is the largest text paint and is used only for the chart title.
        paint5 = new Paint();
        paint5.setAntiAlias(true);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setColor(getResources().getColor(R.color.text_color));
        paint5.setTextSize(ConvertUtils.dp2px(16));

        paint6 = new Paint();
        paint6.setAntiAlias(true);
        paint6.setStyle(Paint.Style.FILL);
        paint6.setColor(getResources().getColor(R.color.yuan_color));
    }


    /**
     * 设置数据
     */
    public void SetInfo(String[] ylabel, List<BaseBean> AllData_1, List<BaseBean> AllData_2, List<BaseBean> AllData_3, List<BaseBean> AllData_4, String xName, String yName, String title, String unit, boolean isDrwa1, boolean isDrwa2, boolean isDrwa3, boolean isDrwa4) {
        // The lists and the label array are kept by reference, so changes the caller makes to them
        // later appear on the next redraw.
        this.YLabel = ylabel;
        this.AllData_1 = AllData_1;
        this.AllData_2 = AllData_2;
        this.AllData_3 = AllData_3;
        this.AllData_4 = AllData_4;
        this.isDrwa1 = isDrwa1;
        this.isDrwa2 = isDrwa2;
        this.isDrwa3 = isDrwa3;
        this.isDrwa4 = isDrwa4;
        this.title = title;
        this.yName = yName;
        this.unit = unit;
        // The longest of the four lists sets the spacing. For example, with sizes 10, 12, null and
        // 0 the maximum is 12, so XScale = (XLength - 40) / 12, and the last point lands at XPoint
        // + 12 * XScale, which is 40 px short of the x axis end.
        XScale = ((XLength - 40) / getMaxLength(0, AllData_1, AllData_2, AllData_3, AllData_4));
        // The y-axis labels split Ylength evenly. With 130dp and five labels, each grid step is
        // 26dp, and label i sits at YPoint - i * YScale.
        YScale = Ylength / ylabel.length;
        // postInvalidate queues the redraw, so it works whether SetInfo is called on the UI thread
        // or on another thread.
        postInvalidate();
    }

    private List<BaseBean> AllData_1;
    private List<BaseBean> AllData_2;
    private List<BaseBean> AllData_3;
    private List<BaseBean> AllData_4;
    private String title;
    private String unit;
    private String[] YLabel;
    private Canvas canvas;
    private Paint paint;
    private Paint paint2;
    private Paint paint3;
    private Paint paint4, paint5, paint6;
    /**
     * Set by onTouchEvent and read by onDraw, which resets it to 0 after each draw, so a marker
     * stays on a touched point only until the next redraw that no touch refreshes.
     */
    private int index = 0;//手指按住的点（在数据中索引）
    /**
     * Pixel offset of the y axis from the view's left edge; y-axis labels are drawn 80 px to its
     * left.
     */
    private float XPoint = 100;// 零点距离左边距离（x轴原点）
    private float YPoint = ConvertUtils.dp2px(145);// 零点距离底部的距离(y轴原点)
    private float XScale = 55;// x轴刻度之间的距离
    private float YScale = 40;// y轴刻度之间的距离
    /**
     * Read from Constant.point.x once, when the view is constructed; later changes to that value
     * do not resize this chart.
     */
    private float XLength = Constant.point.x - 330;// x轴的长度
    private float Ylength = ConvertUtils.dp2px(130);// y轴的长度
    private String yName = "";
    private boolean isDrwa1, isDrwa2, isDrwa3, isDrwa4;

    /**
     * Fraction of the neighbouring-point span used to offset each Bezier control point; larger
     * values make the curves bend more.
     */
    private float lineSmoothness = 0.2f;// 贝塞尔曲线曲率

    /**
     * These eight fields form a sliding window of four consecutive points for the curve math.
     * onDraw resets them to NaN before each series, and the NaN checks in the loop fill in the
     * window only on the first iteration.
     */
    float prePreviousPointX;   //前前一个点的X坐标
    float prePreviousPointY;  //前前一个点的Y坐标
    float previousPointX;  //前一个点的X坐标
    float previousPointY; //前一个点的Y坐标
    float currentPointX;  //当前点的X坐标
    float currentPointY;  //当前点的Y坐标
    float nextPointX;  //下一个点的X坐标
    float nextPointY; //下一个点的Y坐标

    /**
     * The eight paths are recreated on every onDraw, so no segments carry over between frames or
     * between calls to SetInfo.
     */
    private Path mPath1, mPath2, mPath3, mPath4;
    private Path mAssistPath1, mAssistPath2, mAssistPath3, mAssistPath4;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is kept only so that onTouchEvent can tell whether the chart has been drawn
        // at least once.
        this.canvas = canvas;
        LogUtils.debug("ChartDebug", "Constant.point.x:" + Constant.point.x);
        // Without the first series nothing is drawn, not even the axes or the title, even if the
        // other series are set.
        if (AllData_1 == null)
            return;
        // Resetting the window to NaN makes the first point of the series seed the previous and
        // pre-previous points, instead of using values left over from an earlier draw.
        prePreviousPointX = Float.NaN;  //前前一个点的X坐标
        prePreviousPointY = Float.NaN;  //前前一个点的Y坐标
        previousPointX = Float.NaN;  //前一个点的X坐标
        previousPointY = Float.NaN; //前一个点的Y坐标
        currentPointX = Float.NaN;  //当前点的X坐标
        currentPointY = Float.NaN;  //当前点的Y坐标
        mPath1 = new Path();
        mPath2 = new Path();
        mPath3 = new Path();
        mPath4 = new Path();

        mAssistPath1 = new Path();
        mAssistPath2 = new Path();
        mAssistPath3 = new Path();
        mAssistPath4 = new Path();
        // Label 0 sits on the x axis, so no grid line is drawn for it; the x axis itself is drawn
        // after this loop with paint.
        for (int i = 0; i < YLabel.length; i++) {
            // 画Y轴的刻度
            if (i > 0)
                canvas.drawLine(XPoint, YPoint - (i * YScale), XPoint + XLength,
                        YPoint - (i * YScale), paint2);
            // Any exception while drawing one label is swallowed, so the remaining labels still
            // draw.
            try {
                canvas.drawText(YLabel[i], XPoint - 80, YPoint - (i * YScale) + 5, paint);
            } catch (Exception e) {

            }
        }
        // The x axis is drawn with the text paint, over the baseline where label 0 sits.
        canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint, paint);// 绘X轴

        if (isDrwa1) {
            // A series needs at least two points to be drawn; a single point produces neither a
            // curve nor a marker.
            if (AllData_1.size() > 1) {
                for (int i = 0; i < AllData_1.size(); i++) {
                    try {
                        // Time labels go under every second point only, so neighbouring labels do
                        // not overlap. The text size drops to 10dp for them and goes back to 12dp
                        // before the values are drawn.
                        if (i % 2 == 0) {
                            paint.setTextSize(ConvertUtils.dp2px(10));
                            // Characters 10 through 15 of the timestamp are shown, rotated 45
                            // degrees about the anchor. A timestamp shorter than 16 characters
                            // throws, and the catch below then skips the whole point, including
                            // its curve segment.
                            drawText(canvas, "" + AllData_1.get(i).getTs().substring(10, 16), XPoint + ((i + 1) * XScale) - 30, YPoint + 20, paint, 45);
                        }
                        paint.setTextSize(ConvertUtils.dp2px(12));
                        currentPointX = XPoint + ((i + 1) * XScale);
                        // The value is formatted to two decimals and parsed again inside YCoord,
                        // so the y position uses the rounded value.
                        currentPointY = YCoord(String.format("%.2f", AllData_1.get(i).getVal()));

                        // On the first iteration after a reset, the previous point is taken from
                        // the list if one exists. Otherwise it copies the current point, so the
                        // first control offsets are zero.
                        if (Float.isNaN(previousPointX)) {
                            //是前一个点
                            if (i > 0) {
                                previousPointX = XPoint + (i * XScale);
                                previousPointY = YCoord(String.format("%.2f", AllData_1.get(i - 1).getVal()));
                            } else {
                                previousPointX = currentPointX;
                                previousPointY = currentPointY;
                            }
                        }

                        // The pre-previous point is seeded in the same way: from two positions
                        // back when i > 1, otherwise as a copy of the previous point.
                        if (Float.isNaN(prePreviousPointX)) {//是前前一个点
                            if (i > 1) {
                                prePreviousPointX = XPoint + ((i - 1) * XScale);
                                prePreviousPointY = YCoord(String.format("%.2f", AllData_1.get(i - 2).getVal()));
                            } else {
                                prePreviousPointX = previousPointX;
                                prePreviousPointY = previousPointY;
                            }
                        }

                        // 判断是不是最后一个点了
                        if (i < AllData_1.size() - 1) {
                            nextPointX = XPoint + ((i + 2) * XScale);
                            nextPointY = YCoord(String.format("%.2f", AllData_1.get(i + 1).getVal()));
                        } else {
                            nextPointX = currentPointX;
                            nextPointY = currentPointY;
                        }

                        // The first point only opens each path; segments start from the second
                        // point.
                        if (i == 0) {
                            mPath1.moveTo(currentPointX, currentPointY);
                            mAssistPath1.moveTo(currentPointX, currentPointY);
                        } else {
                            // 三次贝塞尔曲线
                            float X1 = previousPointX + (currentPointX - prePreviousPointX) * lineSmoothness;
                            float Y1 = previousPointY + (currentPointY - prePreviousPointY) * lineSmoothness;
                            // X1,Y1 pushes the previous point along the direction from
                            // pre-previous to current, and X2,Y2 pulls the current point back
                            // along the direction from previous to next. For example, with x =
                            // 100, 155, 210 and 265 and a smoothness of 0.2: X1 = 155 + (210 -
                            // 100) * 0.2 = 177 and X2 = 210 - (265 - 155) * 0.2 = 188.
                            float X2 = currentPointX - (nextPointX - previousPointX) * lineSmoothness;
                            float Y2 = currentPointY - (nextPointY - previousPointY) * lineSmoothness;
                            // If either control y is exactly 0, which is the top edge of the view,
                            // the segment is not drawn. The path jumps to the current point
                            // instead, leaving a gap in the curve.
                            if(Y1 != 0 && Y2 != 0){
                            mPath1.cubicTo(X1, // 上一个数据点的x坐标值 + x的偏移量
                                    Y1, // 上一个数据点的y坐标值 + y的偏移量
                                    X2, // 当前数据点xPos，减去x的偏移量
                                    Y2, // 当前数据点yPos，减去y的偏移量
                                    currentPointX,
                                    currentPointY);}else mPath1.moveTo(currentPointX, currentPointY);

                            // The assist path traces the control polygon (control 1, control 2,
                            // point) rather than the curve. It is built alongside the main path.
                            mAssistPath1.lineTo(X1, // 上一个数据点的x坐标值 + x的偏移量
                                    Y1); // 上一个数据点的y坐标值 + y的偏移量
                            mAssistPath1.lineTo(X2, // 当前数据点xPos，减去x的偏移量
                                    Y2); // 当前数据点yPos，减去y的偏移量
                            mAssistPath1.lineTo(currentPointX, currentPointY);
                        }
                        // The window slides by one. The current point becomes previous, and
                        // previous becomes pre-previous, ready for the next index. The top of the
                        // loop then recomputes the current point.
                        prePreviousPointX = previousPointX;  //前前一个点的X坐标
                        prePreviousPointY = previousPointY;  //前前一个点的Y坐标
                        previousPointX = currentPointX;  //前一个点的X坐标
                        previousPointY = currentPointY; //前一个点的Y坐标
        /*
        * 更新当前点的坐标
        */
                        currentPointX = nextPointX;
                        currentPointY = nextPointY;
                    } catch (Exception e) {

                    }

                }
                // Each series sets paint3's color just before its path is drawn, because paint3 is
                // shared by all four curves.
                paint3.setColor(getResources().getColor(R.color.green_shit));
                canvas.drawPath(mPath1, paint3);
                // index is the point picked by the last touch, and the same index is marked on
                // every visible series. These calls are outside the try, so they run only when
                // index is within this list.
                if (index < AllData_1.size()) {
                    // The marker is a filled dot in the series color with a wider ring in paint4.
                    // Both are centred on the point at index, using the same x and y formulas as
                    // the curve.
                    canvas.drawCircle(XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_1.get(index).getVal())), ConvertUtils.dp2px(3), paint3);
                    canvas.drawCircle(XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_1.get(index).getVal())), ConvertUtils.dp2px(4), paint4);
                    // The value label is raised by a fixed amount in data units before it is
                    // mapped through YCoord. That amount is 0.5 when yName matches the label
                    // checked here, and 10 otherwise, so the on-screen gap grows or shrinks with
                    // YLabel[1].
                    if (yName.equals("液位")) {
                        canvas.drawText(String.format("%.2f", AllData_1.get(index).getVal()) + unit, XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_1.get(index).getVal() + 0.5)), paint);
                    } else {
                        canvas.drawText(String.format("%.2f", AllData_1.get(index).getVal()) + unit, XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_1.get(index).getVal() + 10)), paint);
                    }
                }

            }
        }
        // Series two to four are each null-checked and restart the point window. Their points
        // still share series one's x positions, so equal indexes line up vertically.
        if (AllData_2 != null && isDrwa2) {
            prePreviousPointX = Float.NaN;  //前前一个点的X坐标
            prePreviousPointY = Float.NaN;  //前前一个点的Y坐标
            previousPointX = Float.NaN;  //前一个点的X坐标
            previousPointY = Float.NaN; //前一个点的Y坐标
            currentPointX = Float.NaN;  //当前点的X坐标
            currentPointY = Float.NaN;  //当前点的Y坐标
            // Like series one, this series is drawn only with at least two points, and it redraws
            // the time labels at the same x positions.
            if (AllData_2.size() > 1) {
                for (int i = 0; i < AllData_2.size(); i++) {
                    try {
                        if (i % 2 == 0) {
                            paint.setTextSize(ConvertUtils.dp2px(10));
                            drawText(canvas, "" + AllData_2.get(i).getTs().substring(10, 16), XPoint + ((i + 1) * XScale) - 30, YPoint + 20, paint, 45);
                        }
                        paint.setTextSize(ConvertUtils.dp2px(12));
                        currentPointX = XPoint + ((i + 1) * XScale);
                        currentPointY = YCoord(String.format("%.2f", AllData_2.get(i).getVal()));


                        if (Float.isNaN(previousPointX)) {
                            //是前一个点
                            if (i > 0) {
                                previousPointX = XPoint + (i * XScale);
                                previousPointY = YCoord(String.format("%.2f", AllData_2.get(i - 1).getVal()));
                            } else {
                                previousPointX = currentPointX;
                                previousPointY = currentPointY;
                            }
                        }

                        if (Float.isNaN(prePreviousPointX)) {//是前前一个点
                            if (i > 1) {
                                prePreviousPointX = XPoint + ((i - 1) * XScale);
                                prePreviousPointY = YCoord(String.format("%.2f", AllData_2.get(i - 2).getVal()));
                            } else {
                                prePreviousPointX = previousPointX;
                                prePreviousPointY = previousPointY;
                            }
                        }

                        // 判断是不是最后一个点了
                        if (i < AllData_2.size() - 1) {
                            nextPointX = XPoint + ((i + 2) * XScale);
                            nextPointY = YCoord(String.format("%.2f", AllData_2.get(i + 1).getVal()));
                        } else {
                            nextPointX = currentPointX;
                            nextPointY = currentPointY;
                        }


                        if (i == 0) {
                            mPath2.moveTo(currentPointX, currentPointY);
                            mAssistPath2.moveTo(currentPointX, currentPointY);
                        } else {
                            // 三次贝塞尔曲线
                            float X1 = previousPointX + (currentPointX - prePreviousPointX) * lineSmoothness;
                            float Y1 = previousPointY + (currentPointY - prePreviousPointY) * lineSmoothness;
                            float X2 = currentPointX - (nextPointX - previousPointX) * lineSmoothness;
                            float Y2 = currentPointY - (nextPointY - previousPointY) * lineSmoothness;
                            if(Y1 != 0 && Y2 != 0){
                                mPath2.cubicTo(X1, // 上一个数据点的x坐标值 + x的偏移量
                                Y1, // 上一个数据点的y坐标值 + y的偏移量
                                X2, // 当前数据点xPos，减去x的偏移量
                                Y2, // 当前数据点yPos，减去y的偏移量
                                currentPointX,
                                currentPointY);}else mPath2.moveTo(currentPointX, currentPointY);

                            mAssistPath2.lineTo(X1, // 上一个数据点的x坐标值 + x的偏移量
                                    Y1); // 上一个数据点的y坐标值 + y的偏移量
                            mAssistPath2.lineTo(X2, // 当前数据点xPos，减去x的偏移量
                                    Y2); // 当前数据点yPos，减去y的偏移量
                            mAssistPath2.lineTo(currentPointX, currentPointY);
                        }


                        prePreviousPointX = previousPointX;  //前前一个点的X坐标
                        prePreviousPointY = previousPointY;  //前前一个点的Y坐标
                        previousPointX = currentPointX;  //前一个点的X坐标
                        previousPointY = currentPointY; //前一个点的Y坐标
        /*
        * 更新当前点的坐标
        */
                        currentPointX = nextPointX;
                        currentPointY = nextPointY;


                    } catch (Exception e) {

                    }
                }
                // Series two switches paint3 to its own color and keeps it for its marker dot,
                // unlike series three and four.
                paint3.setColor(getResources().getColor(R.color.color42));
                canvas.drawPath(mPath2, paint3);
                // index was chosen by a touch that may have matched another series, so it is
                // checked against this list's size before use.
                if (index < AllData_2.size()) {
                    canvas.drawCircle(XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_2.get(index).getVal())), ConvertUtils.dp2px(2), paint3);
                    canvas.drawCircle(XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_2.get(index).getVal())), ConvertUtils.dp2px(4), paint4);
                    if (yName.equals("液位")) {
                        canvas.drawText(String.format("%.2f", AllData_2.get(index).getVal()) + unit, XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_2.get(index).getVal() + 0.5)), paint);
                    } else {
                        canvas.drawText(String.format("%.2f", AllData_2.get(index).getVal()) + unit, XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_2.get(index).getVal() + 10)), paint);
                    }
                }

            }
        }

        // The third series follows the same window reset, Bezier build and marker steps as the
        // series above.
        if (AllData_3 != null && isDrwa3) {
            prePreviousPointX = Float.NaN;  //前前一个点的X坐标
            prePreviousPointY = Float.NaN;  //前前一个点的Y坐标
            previousPointX = Float.NaN;  //前一个点的X坐标
            previousPointY = Float.NaN; //前一个点的Y坐标
            currentPointX = Float.NaN;  //当前点的X坐标
            currentPointY = Float.NaN;  //当前点的Y坐标
            if (AllData_3.size() > 1) {
                for (int i = 0; i < AllData_3.size(); i++) {
                    try {
                        if (i % 2 == 0) {
                            paint.setTextSize(ConvertUtils.dp2px(10));
                            drawText(canvas, "" + AllData_3.get(i).getTs().substring(10, 16), XPoint + ((i + 1) * XScale) - 30, YPoint + 20, paint, 45);
                        }
                        paint.setTextSize(ConvertUtils.dp2px(12));
                        currentPointX = XPoint + ((i + 1) * XScale);
                        currentPointY = YCoord(String.format("%.2f", AllData_3.get(i).getVal()));


                        if (Float.isNaN(previousPointX)) {
                            //是前一个点
                            if (i > 0) {
                                previousPointX = XPoint + (i * XScale);
                                previousPointY = YCoord(String.format("%.2f", AllData_3.get(i - 1).getVal()));
                            } else {
                                previousPointX = currentPointX;
                                previousPointY = currentPointY;
                            }
                        }

                        if (Float.isNaN(prePreviousPointX)) {//是前前一个点
                            if (i > 1) {
                                prePreviousPointX = XPoint + ((i - 1) * XScale);
                                prePreviousPointY = YCoord(String.format("%.2f", AllData_3.get(i - 2).getVal()));
                            } else {
                                prePreviousPointX = previousPointX;
                                prePreviousPointY = previousPointY;
                            }
                        }

                        // 判断是不是最后一个点了
                        if (i < AllData_3.size() - 1) {
                            nextPointX = XPoint + ((i + 2) * XScale);
                            nextPointY = YCoord(String.format("%.2f", AllData_3.get(i + 1).getVal()));
                        } else {
                            nextPointX = currentPointX;
                            nextPointY = currentPointY;
                        }


                        if (i == 0) {
                            mPath3.moveTo(currentPointX, currentPointY);
                            mAssistPath3.moveTo(currentPointX, currentPointY);
                        } else {
                            // 三次贝塞尔曲线
                            float X1 = previousPointX + (currentPointX - prePreviousPointX) * lineSmoothness;
                            float Y1 = previousPointY + (currentPointY - prePreviousPointY) * lineSmoothness;
                            float X2 = currentPointX - (nextPointX - previousPointX) * lineSmoothness;
                            float Y2 = currentPointY - (nextPointY - previousPointY) * lineSmoothness;
                            if(Y1 != 0 && Y2 != 0){
                            mPath3.cubicTo(X1, // 上一个数据点的x坐标值 + x的偏移量
                                    Y1, // 上一个数据点的y坐标值 + y的偏移量
                                    X2, // 当前数据点xPos，减去x的偏移量
                                    Y2, // 当前数据点yPos，减去y的偏移量
                                    currentPointX,
                                    currentPointY);}else mPath3.moveTo(currentPointX, currentPointY);

                            mAssistPath3.lineTo(X1, // 上一个数据点的x坐标值 + x的偏移量
                                    Y1); // 上一个数据点的y坐标值 + y的偏移量
                            mAssistPath3.lineTo(X2, // 当前数据点xPos，减去x的偏移量
                                    Y2); // 当前数据点yPos，减去y的偏移量
                            mAssistPath3.lineTo(currentPointX, currentPointY);
                        }


                        prePreviousPointX = previousPointX;  //前前一个点的X坐标
                        prePreviousPointY = previousPointY;  //前前一个点的Y坐标
                        previousPointX = currentPointX;  //前一个点的X坐标
                        previousPointY = currentPointY; //前一个点的Y坐标
        /*
        * 更新当前点的坐标
        */
                        currentPointX = nextPointX;
                        currentPointY = nextPointY;


                    } catch (Exception e) {

                    }

                }
                paint3.setColor(getResources().getColor(R.color.yellow_shit));
                canvas.drawPath(mPath3, paint3);
                // paint3 is switched back to the first series' color before the marker, so this
                // series' marker dot takes that color rather than its curve color.
                paint3.setColor(getResources().getColor(R.color.green_shit));
                if (index < AllData_3.size()) {
                    canvas.drawCircle(XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_3.get(index).getVal())), ConvertUtils.dp2px(2), paint3);
                    canvas.drawCircle(XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_3.get(index).getVal())), ConvertUtils.dp2px(4), paint4);
                    if (yName.equals("液位")) {
                        canvas.drawText(String.format("%.2f", AllData_3.get(index).getVal()) + unit, XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_3.get(index).getVal() + 0.5)), paint);
                    } else {
                        canvas.drawText(String.format("%.2f", AllData_3.get(index).getVal()) + unit, XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_3.get(index).getVal() + 10)), paint);
                    }
                }

            }
        }
        // The fourth series repeats the same steps with its own path and color.
        if (AllData_4 != null && isDrwa4) {
            prePreviousPointX = Float.NaN;  //前前一个点的X坐标
            prePreviousPointY = Float.NaN;  //前前一个点的Y坐标
            previousPointX = Float.NaN;  //前一个点的X坐标
            previousPointY = Float.NaN; //前一个点的Y坐标
            currentPointX = Float.NaN;  //当前点的X坐标
            currentPointY = Float.NaN;  //当前点的Y坐标
            if (AllData_4.size() > 1) {
                for (int i = 0; i < AllData_4.size(); i++) {
                    try {
                        if (i % 2 == 0) {
                            paint.setTextSize(ConvertUtils.dp2px(10));
                            drawText(canvas, "" + AllData_4.get(i).getTs().substring(10, 16), XPoint + ((i + 1) * XScale) - 30, YPoint + 20, paint, 45);
                        }
                        paint.setTextSize(ConvertUtils.dp2px(12));
                        currentPointX = XPoint + ((i + 1) * XScale);
                        currentPointY = YCoord(String.format("%.2f", AllData_4.get(i).getVal()));


                        if (Float.isNaN(previousPointX)) {
                            //是前一个点
                            if (i > 0) {
                                previousPointX = XPoint + (i * XScale);
                                previousPointY = YCoord(String.format("%.2f", AllData_4.get(i - 1).getVal()));
                            } else {
                                previousPointX = currentPointX;
                                previousPointY = currentPointY;
                            }
                        }

                        if (Float.isNaN(prePreviousPointX)) {//是前前一个点
                            if (i > 1) {
                                prePreviousPointX = XPoint + ((i - 1) * XScale);
                                prePreviousPointY = YCoord(String.format("%.2f", AllData_4.get(i - 2).getVal()));
                            } else {
                                prePreviousPointX = previousPointX;
                                prePreviousPointY = previousPointY;
                            }
                        }

                        // 判断是不是最后一个点了
                        if (i < AllData_4.size() - 1) {
                            nextPointX = XPoint + ((i + 2) * XScale);
                            nextPointY = YCoord(String.format("%.2f", AllData_4.get(i + 1).getVal()));
                        } else {
                            nextPointX = currentPointX;
                            nextPointY = currentPointY;
                        }


                        if (i == 0) {
                            mPath4.moveTo(currentPointX, currentPointY);
                            mAssistPath4.moveTo(currentPointX, currentPointY);
                        } else {
                            // 三次贝塞尔曲线
                            float X1 = previousPointX + (currentPointX - prePreviousPointX) * lineSmoothness;
                            float Y1 = previousPointY + (currentPointY - prePreviousPointY) * lineSmoothness;
                            float X2 = currentPointX - (nextPointX - previousPointX) * lineSmoothness;
                            float Y2 = currentPointY - (nextPointY - previousPointY) * lineSmoothness;
                            if(Y1 != 0 && Y2 != 0){
                            mPath4.cubicTo(X1, // 上一个数据点的x坐标值 + x的偏移量
                                    Y1, // 上一个数据点的y坐标值 + y的偏移量
                                    X2, // 当前数据点xPos，减去x的偏移量
                                    Y2, // 当前数据点yPos，减去y的偏移量
                                    currentPointX,
                                    currentPointY);}else mPath4.moveTo(currentPointX, currentPointY);

                            mAssistPath4.lineTo(X1, // 上一个数据点的x坐标值 + x的偏移量
                                    Y1); // 上一个数据点的y坐标值 + y的偏移量
                            mAssistPath4.lineTo(X2, // 当前数据点xPos，减去x的偏移量
                                    Y2); // 当前数据点yPos，减去y的偏移量
                            mAssistPath4.lineTo(currentPointX, currentPointY);
                        }


                        prePreviousPointX = previousPointX;  //前前一个点的X坐标
                        prePreviousPointY = previousPointY;  //前前一个点的Y坐标
                        previousPointX = currentPointX;  //前一个点的X坐标
                        previousPointY = currentPointY; //前一个点的Y坐标
        /*
        * 更新当前点的坐标
        */
                        currentPointX = nextPointX;
                        currentPointY = nextPointY;


                    } catch (Exception e) {

                    }

                }
                paint3.setColor(getResources().getColor(R.color.orange_shit));
                canvas.drawPath(mPath4, paint3);
                // As with series three, the marker dot here uses the first series' color, which is
                // restored just before.
                paint3.setColor(getResources().getColor(R.color.green_shit));
                if (index < AllData_4.size()) {
                    canvas.drawCircle(XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_4.get(index).getVal())), ConvertUtils.dp2px(2), paint3);
                    canvas.drawCircle(XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_4.get(index).getVal())), ConvertUtils.dp2px(4), paint4);
                    if (yName.equals("液位")) {
                        canvas.drawText(String.format("%.2f", AllData_4.get(index).getVal()) + unit, XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_4.get(index).getVal() + 0.5)), paint);
                    } else {
                        canvas.drawText(String.format("%.2f", AllData_4.get(index).getVal()) + unit, XPoint + ((index + 1) * XScale), YCoord(String.format("%.2f", AllData_4.get(index).getVal() + 10)), paint);
                    }
                }

            }
        }
        // Clearing index after drawing means onTouchEvent's index == 0 checks start fresh on each
        // touch after a redraw.
        index = 0;
        // The title is placed from XLength rather than the view's width, 40 px from the top, in
        // the 16dp paint.
        canvas.drawText(title, XLength / 2 - 80, 40, paint5);
    }


    /**
     * 画每一列上的文字
     *
     * @param canvas
     * @param text
     * @param x      坐标x
     * @param y      坐标y
     * @param paint
     * @param angle  旋转角度
     */
    private void drawText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {
        // The canvas is rotated about the text anchor, so the text turns in place. A positive
        // angle turns it clockwise on screen, because Android's y axis points down.
        if (angle != 0) {
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(text, x, y, paint);
        if (angle != 0) {
            // Rotating back by the same angle about the same point restores the canvas matrix for
            // the drawing that follows, without a save and restore pair.
            canvas.rotate(-angle, x, y);
        }
    }

    /**
     * 纵坐标坐标转换
     *
     * @param time 数值文本
     * @return 解析失败返回 -999；缺少刻度时返回原数值
     */
    private float YCoord(String time) {
        // Converts a value string to a screen y. Text that cannot be parsed gives -999, which is
        // above the top of the view.
        float y = 0;
        try {
            // String.format uses the default locale, which may write a comma as the decimal
            // separator, so commas are turned into dots before parsing.
            y = Float.parseFloat(time.replace(',', '.'));
        } catch (Exception e) {
            return -999;
        }
        try {
            return YPoint - (YScale * y / Float.parseFloat(YLabel[1]));
        } catch (Exception e) {

        }
        // If there is no second label, or it cannot be parsed, the raw value is returned unchanged
        // as a pixel y.
        return y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting the finger is consumed without changing the selection. Only down and move events
        // pick a point.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                return true;
            // Move events reach this view only if the down event was accepted. Down returns what
            // super.onTouchEvent gives, so that depends on the view's clickable state.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // No hit test is done before the first draw or before any data is set; canvas is
                // set only in onDraw.
                if (canvas == null || AllData_1 == null) {
                    return super.onTouchEvent(event);
                }
                if (isDrwa1) {
                    for (int i = 0; i < AllData_1.size(); i++) {
                        // A point is hit when the touch lies within XScale of it both horizontally
                        // and vertically, so the vertical tolerance also widens as points get
                        // fewer. The first matching point in list order wins.
                        if (((i + 1) * XScale + XPoint) >= x - XScale && (XPoint + (i + 1) * XScale) <= x + XScale && YCoord(String.format("%.2f", AllData_1.get(i).getVal())) >= y - XScale && YCoord(String.format("%.2f", AllData_1.get(i).getVal())) <= y + XScale) {
                            index = i;
                            invalidate();
                            break;
                        }
                    }
                }
                // A later series is searched only while index is still 0, so a match in an earlier
                // series takes precedence. A match at position 0 also lets later series search,
                // and they may then replace it.
                if (isDrwa2 && AllData_2 != null && index == 0) {
                    for (int i = 0; i < AllData_2.size(); i++) {
                        if (((i + 1) * XScale + XPoint) >= x - XScale && (XPoint + (i + 1) * XScale) <= x + XScale && YCoord(String.format("%.2f", AllData_2.get(i).getVal())) >= y - XScale && YCoord(String.format("%.2f", AllData_2.get(i).getVal())) <= y + XScale) {
                            index = i;
                            invalidate();
                            break;
                        }
                    }
                }
                if (isDrwa3 && AllData_3 != null && index == 0) {
                    for (int i = 0; i < AllData_3.size(); i++) {
                        if (((i + 1) * XScale + XPoint) >= x - XScale && (XPoint + (i + 1) * XScale) <= x + XScale && YCoord(String.format("%.2f", AllData_3.get(i).getVal())) >= y - XScale && YCoord(String.format("%.2f", AllData_3.get(i).getVal())) <= y + XScale) {
                            index = i;
                            invalidate();
                            break;
                        }
                    }
                }
                if (isDrwa4 && AllData_4 != null && index == 0) {
                    for (int i = 0; i < AllData_4.size(); i++) {
                        if (((i + 1) * XScale + XPoint) >= x - XScale && (XPoint + (i + 1) * XScale) <= x + XScale && YCoord(String.format("%.2f", AllData_4.get(i).getVal())) >= y - XScale && YCoord(String.format("%.2f", AllData_4.get(i).getVal())) <= y + XScale) {
                            index = i;
                            invalidate();
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 获取最长
     *
     * @param max 初始最大值
     * @return 各组数据中最大的长度
     */
    private int getMaxLength(int max, List<BaseBean> list1, List<BaseBean> list2, List<BaseBean> list3, List<BaseBean> list4) {
        // A null list counts as length 0, so missing series do not affect the spacing.
        int length1 = 0, length2 = 0, length3 = 0, length4 = 0;
        length1 = list1 == null ? 0 : list1.size();
        length2 = list2 == null ? 0 : list2.size();
        length3 = list3 == null ? 0 : list3.size();
        length4 = list4 == null ? 0 : list4.size();
        // Each comparison keeps the larger value, so the result is the largest of max and the four
        // lengths. For example, max 0 with lengths 10, 12, 0 and 0 returns 12.
        max = max > length1 ? max : length1;
        max = max > length2 ? max : length2;
        max = max > length3 ? max : length3;
        max = max > length4 ? max : length4;
        return max;
    }
}
