/*
 * Draws a line chart of history readings: a Y axis with arrow, tick marks and text labels, an X
 * axis with arrow, a time label under every other reading, a dot at each reading, a smoothed curve
 * through them and a title. SetInfo stores the labels and readings, works out the pixel spacing of
 * points and label rows, and requests a redraw; onDraw does nothing while no data has been set.
 * Each onDraw rebuilds mPath from scratch, turning every reading into a pixel height through
 * YCoord and joining neighbours with cubic Bézier segments. initPathView measures the path left by
 * the latest onDraw.
 */
package cn.galdano.water.fz.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.runControl.entity.HostoryInfo;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.ConvertUtils;

import java.util.List;
import java.util.Locale;

public class RunControlColumar extends View {

    /**
     * Readings to plot in list order; null until SetInfo, and onDraw returns early while it is
     * null.
     */
    private List<HostoryInfo.DataBean.BaseBean> Data;

    private Paint paint;
    private Paint paint2;
    /**
     * Stroke paint 3 px wide for the curve; it keeps STROKE style so the path is outlined, not
     * filled.
     */
    private Paint paint3;
    /**
     * Filled paint for the dot drawn at each reading.
     */
    private Paint paint4;

    /**
     * Pixel x of the chart origin; the first reading sits one XScale to its right.
     */
    private float XPoint = 100;
    /**
     * Pixel y of the X axis, two fifths of Constant.point.y; values are plotted upward from here.
     */
    private float YPoint = Constant.point.y * 2f / 5;
    /**
     * Horizontal pixels between readings; replaced in SetInfo.
     */
    private float XScale = 55;
    /**
     * Vertical pixels between label rows, and the height one YLabel[1] step of value maps to in
     * YCoord; replaced in SetInfo.
     */
    private float YScale = 40;
    /**
     * Length of the X axis in pixels, from XPoint to the arrow tip.
     */
    private float XLength = Constant.point.x - 230;
    /**
     * Height of the Y axis in pixels above YPoint.
     */
    private float Ylength = Constant.point.y * 2f / 5 - 100;

    private String xName = "";
    private String yName = "";

    private String[] YLabel;
    private String title;
    private String unit;

    /*
     * Path对象用于记录所有的路径坐标
     */
    private Path mPath;
    /*
     * Path对象用于记录控制点之间的辅助点（反应贝塞尔曲线的圆点选取）
     */
    private Path mAssistPath;

    /**
     * Number of equal steps initPathView splits the path length into.
     */
    private static final int INVALIDATE_TIMES = 20;// 记录重绘次数
    private double mStep;// 每次的步长，类型为double，可最大可能的增加计算精度，
    private float mDistance;// 用来记录已绘制的路径长度，时时与mPathLength比较
    private float mPathLength;// 记录原始路径长度

    /** 用来测量和截取路径片段的类,既PathMeasure。它有三个方法可以来方便我们操做路径，分别为nextContour、nextSegment和getSegment，

     （1）boolean nextContour()：跳转到下一个Contour测量，若跳转成功，返回值为true，否则为false。很多人可能对Contour这个单词较为陌生，它叫做等高线地图。
     我们使用的Path封闭区域默认形成一个Contour，当使用moveTo时使得Path断开的多个路径默认形成多个Contour。nextContour可以将测量的值定位到下一个Contour去。

     （2）boolean nextSegment(float startD, float stopD, Path p, boolean startWithMoveTo)：截取一个片段。参数startD、stopD为
     截取的起始位置与结束位置；参数p为截取的Path将会添加到p中；startWithMoveTo指是否以moveTo开始截取的片段，一般传true即可。
     截取成功返回为true，若在调用nextContour、setPath、或者nextSegment()返回过false后调用，将会崩溃。

     （3）boolean getSegment(float startD, float stopD, Path dst, boolean startWithMoveTo)：截取一个片段。跟第（2）个方法很类似，
     不同的是，nextSegment只能测量当前Contour，若跳转到下一个Contour，nextSegment将会将测量值清零，而此方法将会测量整个Path。*/
    private Matrix mMatrix;
    private Bitmap mBitmap;// the bitmap at every sampling point while sampling
    // through path

    private int mOffsetX, mOffsetY;
    /**
     * Measures mPath; created in initPathView.
     */
    private PathMeasure mPathMeasure;
    /**
     * Two-element buffers for a position and a tangent on the path, allocated in initPathView.
     */
    private float[] mPos, mTan;

    public RunControlColumar(Context context) {
        super(context);
    }

    public RunControlColumar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each paint gets setStyle twice and the later call wins, so paint, paint2 and paint4 end
        // up FILL while paint3 stays STROKE.
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.gray_shit_font));
        paint.setTextSize(ConvertUtils.dp2px(12));

        paint2 = new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);
        paint2.setColor(getResources().getColor(R.color.gray_shit));
        paint2.setStyle(Paint.Style.FILL);

        paint3 = new Paint();
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setAntiAlias(true);
        paint3.setStrokeWidth(3);
        paint3.setColor(getResources().getColor(R.color.yellow_shit));
        paint3.setTextSize(ConvertUtils.dp2px(12));

        paint4 = new Paint();
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setAntiAlias(true);
        paint4.setColor(getResources().getColor(R.color.orange_shit));

    }



    /**
     * YLabel and data must be non-null, since both are read for their sizes here.
     */
    public void SetInfo(String[] YLabel, List<HostoryInfo.DataBean.BaseBean> data, String xName, String yName,String title,String unit) {//设置要显示的数据

        this.YLabel = YLabel;
        this.Data = data;
        this.title = title;
        this.xName = xName;
        this.yName = yName;
        this.unit = unit;

        // Leaves 40 px between the last reading and the arrow tip: with XLength 850 and 10
        // readings XScale is 81, and the last point lands at XPoint + 810.
        XScale = (XLength - 40) / data.size();
        // Example: Ylength 400 and 5 labels give 80 px rows, so labels sit 0 to 320 px above the
        // axis and the top one stays below the axis end.
        YScale = Ylength / YLabel.length;

        // postInvalidate lets SetInfo be called from a thread other than the UI thread.
        postInvalidate();

    }

    /**
     * Sliding window of the reading being drawn and its neighbours, reused across the loop in
     * onDraw; NaN marks a neighbour not yet known.
     */
    float currentPointX;
    float currentPointY;

    float nextPointX;
    float nextPointY;


    float prePreviousPointX;
    float prePreviousPointY;


    float previousPointX ;
    float previousPointY ;

    /**
     * Fraction of the neighbour distance used to place Bézier handles; 0 puts handles on the
     * endpoints and gives straight segments, larger values round the curve more.
     */
    private float lineSmoothness = 0.2f;

    /**
     * Loads the marker bitmap, keeps half its size so it can be centred on a point, and measures
     * mPath, which only onDraw creates, so a draw must have happened first.
     */
    public void initPathView() {
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.location);
        mOffsetX = mBitmap.getWidth() / 2;
        mOffsetY = mBitmap.getHeight() / 2;
        mPathMeasure = new PathMeasure(mPath, false);
        // Example: a path 1000 px long gives mStep 50, so INVALIDATE_TIMES steps reach its end.
        mPathLength = mPathMeasure.getLength();
        // 设置步长，既每次移动的距离
        mStep = mPathLength / INVALIDATE_TIMES;
        // Start again from the beginning of the path.
        mDistance = 0;

        mPos = new float[2];
        mTan = new float[2];
        mMatrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (Data == null) {
            return;
        }

        // Cleared on every draw so no neighbour from an earlier draw feeds the first control
        // points.
        prePreviousPointX = Float.NaN;
        prePreviousPointY = Float.NaN;
        previousPointX = Float.NaN;
        previousPointY = Float.NaN;
        currentPointX = Float.NaN;
        currentPointY = Float.NaN;


        // New paths each draw, so the curve never keeps segments from old data.
        mPath = new Path();
        mAssistPath = new Path();

        canvas.drawLine(XPoint, YPoint - (Ylength), XPoint, YPoint, paint);// 画Y轴

        // Row i is drawn i*YScale above the axis; row 0 sits on the axis itself, so it gets no
        // tick mark.
        for (int i = 0; i < YLabel.length; i++) {


            if (i > 0) {
                canvas.drawLine(XPoint, YPoint - i * YScale, XPoint - 15, YPoint - i * YScale, paint2);
            }

            // Any exception while drawing one label skips only that label.
            try {
                canvas.drawText(YLabel[i], XPoint - 80, YPoint - i
                        * YScale + 5, paint);
            } catch (Exception e) {
            }


        }
        // 向量箭头
        canvas.drawLine(XPoint, YPoint - (Ylength), XPoint - 13, YPoint
                - (Ylength) + 16, paint);
        canvas.drawLine(XPoint, YPoint - (Ylength), XPoint + 13, YPoint
                - (Ylength) + 16, paint);

        // Axis names use 16dp text; the size goes back to 12dp before the reading labels.
        paint.setTextSize(ConvertUtils.dp2px(16));

        drawText(canvas, yName, XPoint - 60, YPoint - (Ylength) - 10, paint, 0);

        drawText(canvas, xName, XPoint + (XLength) - 30, YPoint - 15, paint, 0);


        paint.setTextSize(ConvertUtils.dp2px(12));
        canvas.drawLine(XPoint, YPoint, XPoint + (XLength), YPoint, paint2);// 画X轴


        // A curve needs at least two readings; with fewer only axes, labels and title are drawn.
        if (Data.size() > 1) {

            for (int i = 0; i < Data.size(); i++) {
                // Any exception in one reading, such as a timestamp shorter than 16 characters or
                // a value that is not a number, skips the remaining steps of that reading, which
                // may include its tick, curve segment and dot.
                try {
                    // Time labels on even indexes only, showing characters 10 to 15 of the
                    // timestamp, rotated 45 degrees around their anchor through drawText.
                    if (i % 2 == 0) {
                        drawText(canvas, "" + Data.get(i).getTs().substring(10, 16), XPoint + (i + 1) * XScale - 30, YPoint + 40, paint, 45);
                    }

                    // Tick mark 15 px tall at this reading's x.
                    canvas.drawLine(XPoint + XScale * (i + 1), YPoint, XPoint + XScale * (i + 1), YPoint - 15, paint);
                    currentPointX = XPoint + (i + 1) * XScale;
                    // Rounded to two decimals with Locale.US so the decimal separator is a dot,
                    // which Float.parseFloat in YCoord needs.
                    currentPointY = YCoord(String.format(Locale.US, "%.2f", Double.valueOf(Data.get(i).getVal())));


                    /**再次，我们对临界点进行一下处理*/
                    // 上一个点尚未记录时
                    if(Float.isNaN(previousPointX)) {
                        // 是否是第一个点
                        if (i > 0) {
                            // Normally only the first reading processed finds previousPointX NaN,
                            // since every completed pass leaves it set; for i > 0 the earlier
                            // reading is recomputed from Data.
                            previousPointX = XPoint + i * XScale;
                            previousPointY = YCoord(String.format(Locale.US, "%.2f", Double.valueOf(Data.get(i - 1).getVal())));

                        } else {
                            // 是的话就用当前点表示上一个点
                            previousPointX = currentPointX;
                            previousPointY = currentPointY;
                        }
                    }

                    // Readings 0 and 1 have no point two back, so the previous point stands in for
                    // it.
                    if(Float.isNaN(prePreviousPointX)) {
                        if (i > 1) {
                            prePreviousPointX = XPoint + (i - 1) * XScale;
                            prePreviousPointY = YCoord(String.format(Locale.US, "%.2f", Double.valueOf(Data.get(i - 2).getVal())));
                        } else {
                            prePreviousPointX = previousPointX;
                            prePreviousPointY = previousPointY;
                        }
                    }
                    // The last reading has no successor, so it acts as its own next point.
                    if(i < Data.size() - 1) {
                        nextPointX = XPoint + (i + 2) *  XScale;
                        nextPointY = YCoord(String.format(Locale.US, "%.2f", Double.valueOf(Data.get(i + 1).getVal())));
                    } else {
                        nextPointX = currentPointX;
                        nextPointY = currentPointY;
                    }

                /*
                 * 以上代码为记录一些点来确实当前贝塞尔曲线的控制点，
                 * 使得曲线更为平滑
                */

                    if (i == 0) {
                        // 将Path移动到开始点
                        mPath.moveTo(currentPointX, currentPointY);
                        mAssistPath.moveTo(currentPointX, currentPointY);

                    } else {
                        // The left handle leaves the previous point in the direction prePrevious
                        // to current, scaled by lineSmoothness. Example: prePrevious x 100,
                        // previous x 181, current x 262 give 181 + 162 * 0.2 = 213.4.
                        float previousLeftControlPointX = previousPointX + (currentPointX - prePreviousPointX) * lineSmoothness;
                        float previousLeftControlPointY = previousPointY + (currentPointY - prePreviousPointY) * lineSmoothness;

                        // The right handle enters the current point in the direction previous to
                        // next. Example: previous x 181, next x 343, current x 262 give 262 - 162
                        // * 0.2 = 229.6.
                        float currentRightControlPointX = currentPointX - (nextPointX - previousPointX) * lineSmoothness;
                        float currentRightControlPointY = currentPointY - (nextPointY - previousPointY) * lineSmoothness;
                        // 当previousLeftControlPointY、currentRightControlPointY都不为0的时候才用贝塞尔曲线
                        if (previousLeftControlPointY != 0 && currentRightControlPointY != 0)
                            mPath.cubicTo(previousLeftControlPointX, previousLeftControlPointY, currentRightControlPointX, currentRightControlPointY, currentPointX, currentPointY);
                        else
                            mPath.moveTo(currentPointX, currentPointY);
                        // mAssistPath records each segment's control polygon as straight lines:
                        // previous handle, current handle, then the point.
                        mAssistPath.lineTo(previousLeftControlPointX, previousLeftControlPointY);
                        mAssistPath.lineTo(currentRightControlPointX, currentRightControlPointY);
                        mAssistPath.lineTo(currentPointX, currentPointY);
                    }


                /*
                 * 以上代码为绘制贝塞尔曲线
                */


                    prePreviousPointX = previousPointX;
                    // Shift the window so the next pass sees this reading as previous and the one
                    // before as prePrevious.
                    prePreviousPointY = previousPointY;
                    previousPointX = currentPointX;
                    previousPointY = currentPointY;
                    currentPointX = nextPointX;
                    currentPointY = nextPointY;

                    // Uses the same YCoord mapping as the curve, so the dot sits on the curve's
                    // vertex.
                    canvas.drawCircle(XPoint + XScale * (i + 1), YCoord(String.format(Locale.US, "%.2f", Double.valueOf(Data.get(i).getVal()))), 6, paint4);
                } catch (Exception e) {
                }
            }
        }
        // Stroked once after the loop, so the curve is painted over the dots.
        canvas.drawPath(mPath, paint3);

        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength - 16, YPoint
                - 13, paint);
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength - 16, YPoint
                + 13, paint);
        // Title uses a raw 28 px size, not dp, and is placed from XLength alone, independent of
        // XPoint.
        paint.setTextSize(28);
        canvas.drawText(title, XLength / 2 - 28, 40, paint);
        // Restored because the next draw's Y labels use paint without setting a size first.
        paint.setTextSize(ConvertUtils.dp2px(12));
    }

    /**
     * Rotates the canvas by angle degrees around (x, y) and back again, so later drawing is
     * unaffected; angle 0 skips both rotations.
     */
    private void drawText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {
        if (angle != 0)
            canvas.rotate(angle, x, y);


        canvas.drawText(text, x, y, paint);

        if (angle != 0)
            canvas.rotate(-angle, x, y);


    }

    // function to get cordinate in y pixels
    private float YCoord(String y) {
        // -999 is returned unchanged when the text does not parse as a float.
        float yDataArray = -999;
        try {
            yDataArray = Float.parseFloat(y);
        } catch (Exception e) {

            return yDataArray;
        }
        try {
            // Each YLabel[1] units of value rise YScale pixels from the axis, which matches the
            // label rows only when labels step evenly from 0. Example: YPoint 400, YScale 80,
            // YLabel[1] "10", value 25 give 400 - 80 * 25 / 10 = 200.
            yDataArray = YPoint - ((YScale * yDataArray) / Float
                    .parseFloat(YLabel[1]));
        } catch (Exception e) {
            // 刻度无法解析时返回原始数值
            return yDataArray;
        }

        return yDataArray;
    }
}
