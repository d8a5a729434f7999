/*
 * Draws a smoothed water-level curve with horizontal grid lines, Y-axis labels, a centered title,
 * a time label under each point, and a marker with a value bubble at the selected point. SetInfo
 * must run before the first draw. It stores labels, data and title, picks the initial selected
 * index, and derives XScale and YScale from the screen width and a 200dp height. onDraw maps each
 * level to a pixel row through YCoord and joins the points with cubic Bézier segments. A touch
 * selects a point through whichCircle and redraws, using the same coordinate formulas as drawing
 * so hits line up with markers.
 */
package cn.galdano.water.home.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.home.entity.WaterLevelInfo;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;

import java.util.List;

public class RiverChartView extends View {
    public static final String TAG = "RiverChartView";

    /**
     * Roles: paint1 axis and time text, paint2 grid lines, paint3 curve stroke with gradient,
     * paint4 marker ring, paint5 title, paint6 marker fill, paint7 bubble outline with shadow, and
     * paint the dashed drop line.
     */
    private Paint  paint1, paint2, paint3, paint4, paint5, paint6, paint7, paint;
    //坐标原点
    private float  XPoint = 50, YPoint = ConvertUtils.dp2px(165f);
    //求Y坐标,每个Y单位间隔的长度
    private float  YScale = 40;
    //求X坐标,每个X单位间隔的长度
    private float  XScale = 55;

    /**
     * The chart width is the full screen width, not the view's measured width, so grid and point
     * spacing ignore the layout size.
     */
    private float    XLength = ScreenUtils.getScreenWidth();
    private float    Ylength = ConvertUtils.dp2px(200f);
    //数据
    private List<WaterLevelInfo> Data;
    private List<String> YLabel;
    private String   title;
    private Rect     rect;
    private Rect     rect1;
    private Path     mPath       = new Path();
    private Path     mAssistPath = new Path();
    /**
     * Point to highlight. It starts at the second-to-last point (or the only point) and changes
     * when a touch hits a point.
     */
    private int      index;
    /**
     * Built on the first draw and reused afterwards.
     */
    private LinearGradient lg;
    public RiverChartView(Context context) {
        this(context, null);

    }

    public RiverChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        paint1 = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();
        paint4 = new Paint();
        paint5 = new Paint();
        paint6 = new Paint();
        paint7 = new Paint();
        paint = new Paint();
        rect = new Rect();
        rect1 = new Rect();

        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(getResources().getColor(R.color.text_color));
        paint1.setTextSize(ConvertUtils.dp2px(11f));

        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(getResources().getColor(R.color.color70));
        paint2.setTextSize(ConvertUtils.dp2px(12f));

        paint3.setStyle(Paint.Style.STROKE);
        paint3.setAntiAlias(true);
        paint3.setStrokeWidth(ConvertUtils.dp2px(4));
        paint3.setColor(getResources().getColor(R.color.color71));
        paint3.setTextSize(ConvertUtils.dp2px(2));

        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(ConvertUtils.dp2px(4));
        paint4.setAntiAlias(true);
        paint4.setColor(getResources().getColor(R.color.color2));

        paint5.setAntiAlias(true);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setColor(getResources().getColor(R.color.color4));
        paint5.setTextSize(ConvertUtils.dp2px(12f));

        paint6.setAntiAlias(true);
        paint6.setStyle(Paint.Style.FILL);
        paint6.setColor(getResources().getColor(R.color.yuan_color));
        paint6.setTextSize(ConvertUtils.dp2px(12f));

        paint7.setAntiAlias(true);
        paint7.setStyle(Paint.Style.STROKE);
        paint7.setStrokeWidth(1f);
        paint7.setColor(getResources().getColor(R.color.black_a11));
        setLayerType(View.LAYER_TYPE_NONE, paint7);
        paint7.setShadowLayer(2, 2, 2, Color.BLACK);
        paint7.setTextSize(ConvertUtils.dp2px(11f));
    }

    /**
     * 传入数据
     * @param ylabel
     * @param mdata
     */
    public void SetInfo(List<String> ylabel, List<WaterLevelInfo> mdata,String mtitle) {
        this.YLabel = ylabel;
        this.Data = mdata;
        this.title = mtitle;
        // Example: 7 points give index 5; a single point gives index 0.
        if (Data.size()>1){
            index = Data.size()-2;
        }else {
            index = Data.size()-1;
        }
        //求X坐标,每个X单位间隔的长度
        XScale = XLength/Data.size()-30;
        //求Y坐标,每个Y单位间隔的长度
        YScale =Ylength/(ylabel.size()+2);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        int height_size = MeasureSpec.getSize(heightMeasureSpec);
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        int width_size = MeasureSpec.getSize(widthMeasureSpec);

        if (width_mode == MeasureSpec.EXACTLY) {

        } else {
            int width = getPaddingLeft() + width_size + getPaddingRight();
            if (width_mode == MeasureSpec.AT_MOST) {
                width = Math.min(width_size, width);
            }
            width_size = width;
        }
        int wms = MeasureSpec.makeMeasureSpec(width_size, width_mode);
        if (height_mode == MeasureSpec.EXACTLY) {

        } else {
            int height = getPaddingBottom() + height_size + getPaddingTop();
            if (height_mode == MeasureSpec.AT_MOST) {
                height = Math.min(height_size, height);
            }
            height_size = height;
        }

        int hms = MeasureSpec.makeMeasureSpec(height_size, height_mode);
        setMeasuredDimension(wms, hms);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lg == null)
            lg = new LinearGradient(XLength / 2, 0, XLength / 2,
                    Ylength,
                    new int[]{getResources().getColor(R.color.color71),
                            getResources().getColor(R.color.color72)},
                    null, Shader.TileMode.MIRROR);

        paint3.setShader(lg);

        //画水平坐标线
        for (int location = 0; location < YLabel.size(); location++) {
            canvas.drawLine(XPoint +30, YPoint - location * YScale,XPoint + XLength- 160, YPoint - location*YScale , paint2);
            if (location==YLabel.size()-1){
                paint5.getTextBounds(title, 0, title.length(), rect);
                canvas.drawText(title,( XLength)/2 - (rect.width() >> 1),  YPoint - location * YScale-ConvertUtils.dp2px(25f) , paint5);
            }
            try {
                // The first label is drawn 10px further right than the others.
                if (location==0){
                    //画水平坐标值
                    canvas.drawText(YLabel.get(location), XPoint-20, YPoint - location * YScale + 10, paint1);
                }else {
                    //画水平坐标值
                    canvas.drawText(YLabel.get(location), XPoint-30, YPoint - location * YScale + 10, paint1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //画曲线
        float lastPointX = Float.NaN;
        float lastPointY = Float.NaN;
        float lastP1X = Float.NaN;
        float lastP1Y = Float.NaN;
        // A curve needs at least two points; with fewer, only the grid, labels and title are
        // drawn.
        if (Data.size()>1){

            for (int index=0;index<Data.size();index++) {
                try {
                    // Example: XPoint 50 and XScale 150 put point 0 at x=140 and point 1 at x=290.
                    float pointX = XPoint + (index + 1) * XScale - 60;
                    float pointY = YCoord("" + Data.get(index).getLevel());
                    if (index == 0) {
                        lastPointX = pointX;
                        lastPointY = pointY;
                        lastP1X = lastPointX;
                        lastP1Y = lastPointY;
                    }
                    float nextPointX = 0.0f;
                    float nextPointY = 0.0f;
                    if (index < Data.size() - 1) {
                        nextPointX = XPoint + (index + 2) * XScale - 60;
                        nextPointY = YCoord(""+Data.get(index + 1).getLevel());
                    } else {
                        // The last point has no successor, so its own position stands in for the
                        // next point, which flattens the final tangent.
                        nextPointX = pointX;
                        nextPointY = pointY;
                    }
                    if (index == 0) {
                        mPath.reset();
                        mAssistPath.reset();
                        mPath.moveTo(pointX, pointY);
                        mAssistPath.moveTo(pointX, pointY);
                    } else {
                        // The first control point continues from the previous point in the
                        // direction running from the point before it to the current one. The
                        // second backs off from the current point along the previous-to-next
                        // direction. Both use a 0.20 factor, which gives a smooth curve through
                        // every point.
                        float c1x = lastPointX + (pointX - lastP1X) * 0.20f;
                        float c1y = lastPointY + (pointY - lastP1Y) * 0.20f;
                        float c2x = pointX - (nextPointX - lastPointX) * 0.20f;
                        float c2y = pointY - (nextPointY - lastPointY) * 0.20f;
                        mPath.cubicTo(c1x, c1y, c2x, c2y, pointX, pointY);

                        mAssistPath.lineTo(c1x, c1y);
                        mAssistPath.lineTo(c2x, c2y);
                        mAssistPath.lineTo(pointX, pointY);
                    }

                    // 恢复点  P2
                    lastP1X = lastPointX;
                    lastP1Y = lastPointY;
                    // 数据点 P3  起始点
                    lastPointX = pointX;
                    lastPointY = pointY;

                    canvas.drawPath(mPath, paint3);

                    // Each time label is centered under its point, 40px below the baseline.
                    paint1.getTextBounds(Data.get(index).getTime(), 0, Data.get(index).getTime().length(), rect1);
                    drawText(canvas, "" + Data.get(index).getTime(),
                            XPoint + (index + 1) * XScale - 60 - (rect1.width() >> 1), YPoint + 40, paint1, 0f);

                } catch (Exception e) {
                    LogUtils.debug(TAG,e.getMessage());
                }
            }

            // Marks the selected point with a dashed vertical line from the baseline up to the
            // point, a filled circle inside a ring, and a rounded 80x40px bubble above and left of
            // the point that holds the level value.
            paint.setColor(getResources().getColor(R.color.color71));
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ConvertUtils.dp2px(2f));
            DashPathEffect dp = new DashPathEffect(new float[]{20, 5}, 1);
            paint.setPathEffect(dp);
            Path path = new Path();
            path.moveTo( XPoint + (index + 1) * XScale - 60,YPoint);
            path.lineTo( XPoint + (index + 1) * XScale - 60,YCoord(""+Data.get(index).getLevel()));
            canvas.drawPath(path,paint);
            RectF rectF =new RectF(XPoint + (index + 1) * XScale - 100,YCoord(""+Data.get(index).getLevel())-60,XPoint + (index + 1) * XScale - 20,YCoord(""+Data.get(index).getLevel())-20);

            canvas.drawCircle(XPoint + (index + 1) * XScale - 60,YCoord(""+Data.get(index).getLevel()), ConvertUtils.dp2px(4f),paint6);
            canvas.drawCircle(XPoint + (index + 1) * XScale - 60,YCoord(""+Data.get(index).getLevel()), ConvertUtils.dp2px(6f),paint4);
            canvas.drawRoundRect(rectF,10,10,paint7);
            canvas.drawText(""+Data.get(index).getLevel(),XPoint + (index + 1) * XScale - 80 ,YCoord(""+Data.get(index).getLevel())-30,paint1);

         }
    }

    private void drawText(Canvas canvas, String text, float x, float y, Paint paint,
                          float angle) {
        if (angle != 0) {
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(text, x, y, paint);
        if (angle != 0) {
            canvas.rotate(-angle, x, y);
        }
    }
    /**
     * 把Y轴数据转成实际坐标点,根据竖直方向分段数据比例计算实际的高度
     *
     * @param yData 需要计算出Y轴数据
     * @return
     */
    private float YCoord(String yData) {
        // Text that cannot be parsed returns -999, which places the point far above the chart.
        float b=0;
        try {
            b = Float.parseFloat(yData);
        } catch (Exception e) {
            //数据类型错误不显示
            return -999;
        }
        float y=0;
        try {
            // The second label's value is the data amount for one grid step. Example: label 1 is
            // "1", YScale is 80 and the level is 1.5, giving YPoint-120.
            y=(YPoint - b  * YScale / Float.parseFloat(YLabel.get(1)));
        } catch (Exception e) {
            LogUtils.debug(TAG,e.getMessage());
            // With fewer than two labels, or a second label that is not a number, the raw level is
            // returned as a pixel row.
            return b;
        }
        return y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, moves included, is hit-tested; the return value is left to the base
        // View.
        whichCircle(event.getX(),event.getY());
        return super.onTouchEvent(event);
    }

    private void whichCircle(float x, float y) {
        for (int i = 0; i < Data.size(); i++) {
            float pointX = XPoint + (i + 1) * XScale - 60;
            float pointY = YCoord("" + Data.get(i).getLevel());
            // The hit box spans 10dp either side of the point's x, and any y from 10dp above the
            // point down to Ylength. When several points match, the last one checked becomes the
            // selection.
            if (x>pointX-ConvertUtils.dp2px(10f) && x<pointX+ConvertUtils.dp2px(10f) && y>pointY-ConvertUtils.dp2px(10f) && y< Ylength){
                index = i;
                invalidate();
            }

        }
    }
}
