/*
 * Draws a water-level chart: horizontal grid lines at each label row, labels on the left, a title
 * above the top row, an X axis, and for each reading a dot, its value, its time and a smoothed
 * curve through all readings. SetInfo stores labels and readings and derives point and row spacing
 * but requests no redraw, and onDraw reads both lists without a null check, so SetInfo must run
 * before the first draw. Each onDraw builds its paints afresh, resets the shared path and
 * neighbour fields, and maps readings to pixels through YCoord. onMeasure sizes the view from its
 * measure specs and padding.
 */
package cn.galdano.water.fz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.entity.WaterLevelInfo;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.ConvertUtils;

import java.util.List;

public class WaterQualityView extends View {

    private List<WaterLevelInfo> Data;
    private List<String> YLabel;
    /**
     * Pixel x of the chart origin; the first reading sits one XScale to its right and labels start
     * 50 px to its left, at x 0.
     */
    private float XPoint = 50;
    /**
     * Pixel y of the X axis, two fifths of Constant.point.y.
     */
    private float YPoint = Constant.point.y * 2f / 5;
    /**
     * Horizontal pixels between readings; replaced in SetInfo.
     */
    private float XScale = 55;
    /**
     * Vertical pixels between label rows, and per YLabel.get(1) units of value in YCoord; replaced
     * in SetInfo.
     */
    private float YScale = 40;
    private float XLength = Constant.point.x - 230;
    private float Ylength = Constant.point.y * 2f / 5 - 100;
    private String title;

    private Path mPath = new Path();
    private Path mAssistPath = new Path();

    /**
     * NaN marks a neighbour that is not yet known. onDraw resets the X values to NaN, and clears
     * the paths, before each draw.
     */
    float prePreviousPointX = Float.NaN;
    float prePreviousPointY = Float.NaN;

    float previousPointX = Float.NaN;
    float previousPointY = Float.NaN;

    float currentPointX = Float.NaN;
    float currentPointY = Float.NaN;

    /**
     * Next reading's position, or the current one for the last reading.
     */
    float nextPointX;
    float nextPointY;

    /**
     * Fraction of the neighbour distance used to place Bézier handles; 0 gives straight segments.
     */
    private float lineSmoothness = 0.2f;

    public WaterQualityView(Context context) {
        super(context);
    }

    public WaterQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores data and spacing only; the view shows the new data after its next invalidate.
     */
    public void SetInfo(List<String> yLabel, List<WaterLevelInfo> data, String title) {
        this.YLabel = yLabel;
        this.Data = data;
        this.title = title;

        // Example: XLength 850 and 10 readings give 850 / 10 - 10 = 75, so the last point sits at
        // XPoint + 750, 100 px short of the axis end.
        XScale = (XLength) / data.size() - 10;
        // Example: Ylength 400 and 5 labels give 80 px rows.
        YScale = Ylength / yLabel.size();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.device_black_1));
        paint.setTextSize(ConvertUtils.dp2px(12));

        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);
        // A 1dp shadow in the same colour surrounds each grid line.
        paint2.setShadowLayer(ConvertUtils.dp2px(1), 0, 0,  getResources().getColor(R.color.device_black_1));
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(getResources().getColor(R.color.device_black_1));
        paint2.setTextSize(ConvertUtils.dp2px(12));

        Paint paint3 = new Paint();
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setAntiAlias(true);
        paint3.setStrokeWidth(ConvertUtils.dp2px(4));
        paint3.setColor(getResources().getColor(R.color.green_shit));
        paint3.setTextSize(ConvertUtils.dp2px(12));

        Paint paint4 = new Paint();
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setAntiAlias(true);
        paint4.setColor(getResources().getColor(R.color.yellow_shit));

        Paint paint5 = new Paint();
        paint5.setStyle(Paint.Style.STROKE);
        paint5.setAntiAlias(true);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setColor(getResources().getColor(R.color.black));
        paint5.setTextSize(ConvertUtils.dp2px(15));

        // Row 0 lies on the X axis, drawn later, so grid lines start at row 1 and span the full
        // XLength.
        for (int i = 0; i < YLabel.size(); i++) {
            if (i > 0) {
                canvas.drawLine(XPoint, YPoint - i * YScale, XPoint + XLength, YPoint - i * YScale, paint2);

            }

            // The title goes 100 px above the top label row, starting 100 px left of the chart's
            // horizontal middle.
            if(i ==  YLabel.size() - 1){
                canvas.drawText(title,XPoint + XLength/2 -100,YPoint - i * YScale -100,paint5);
            }

            // A failure on one label skips only that label.
            try {
                canvas.drawText(YLabel.get(i), XPoint - 50, YPoint - i
                        * YScale + 5, paint);
            } catch (Exception e) {
            }


        }

        paint.setTextSize(ConvertUtils.dp2px(16));

        paint.setTextSize(ConvertUtils.dp2px(12));
        canvas.drawLine(XPoint, YPoint, XPoint + (XLength), YPoint, paint);

        mPath.reset();
        mAssistPath.reset();
        // Only the X fields are tested for NaN, so resetting them is enough to make the first
        // reading rebuild both neighbours, Y included.
        prePreviousPointX = Float.NaN;
        previousPointX = Float.NaN;

        // At least two readings are needed for a curve; otherwise only grid, labels, title and
        // axis appear.
        if (Data.size() > 1) {

            for (int i = 0; i < Data.size(); i++) {

                // A reading whose steps throw is abandoned at that step and the loop moves to the
                // next reading.
                try {

                    currentPointX = XPoint + (i + 1) * XScale;
                    // The level is turned into text by concatenation and parsed back inside
                    // YCoord.
                    currentPointY = YCoord("" + Data.get(i).getLevel());

                    // 上一个点尚未记录时
                    if(Float.isNaN(previousPointX)) {
                        // 是否是第一个点
                        if (i > 0) {
                            // Normally only the first reading processed finds previousPointX NaN;
                            // for i > 0 the earlier reading is recomputed from Data.
                            previousPointX = XPoint + i * XScale;
                            previousPointY = YCoord("" + Data.get(i - 1).getLevel());

                        } else {
                            // 是的话就用当前点表示上一个点
                            previousPointX = currentPointX;
                            previousPointY = currentPointY;
                        }
                    }

                    if(Float.isNaN(prePreviousPointX)) {
                        // Readings 0 and 1 have no point two back, so the previous point stands
                        // in.
                        if (i > 1) {
                            prePreviousPointX = XPoint + (i - 1) * XScale;
                            prePreviousPointY = YCoord("" + Data.get(i - 2).getLevel());
                        } else {
                            prePreviousPointX = previousPointX;
                            prePreviousPointY = previousPointY;
                        }
                    }
                    // The last reading has no successor, so it acts as its own next point.
                    if(i < Data.size() - 1) {
                        nextPointX = XPoint + (i + 2) * XScale;
                        nextPointY = YCoord("" + Data.get(i + 1).getLevel());
                    } else {
                        nextPointX = currentPointX;
                        nextPointY = currentPointY;
                    }


                    if (i == 0) {
                        // 将Path移动到开始点
                        mPath.moveTo(currentPointX, currentPointY);
                        mAssistPath.moveTo(currentPointX, currentPointY);

                    } else {
                        // Left handle leaves the previous point toward prePrevious-to-current,
                        // right handle enters the current point along previous-to-next, both
                        // scaled by lineSmoothness. Example: prePrevious y 300, previous y 250,
                        // current y 200 give 250 + (200 - 300) * 0.2 = 230.
                        float previousLeftControlPointX = previousPointX + (currentPointX - prePreviousPointX) * lineSmoothness;
                        float previousLeftControlPointY = previousPointY + (currentPointY - prePreviousPointY) * lineSmoothness;

                        float currentRightControlPointX = currentPointX - (nextPointX - previousPointX) * lineSmoothness;
                        float currentRightControlPointY = currentPointY - (nextPointY - previousPointY) * lineSmoothness;

                        // Every segment here is a cubic, with no check on the handle values.
                        mPath.cubicTo(previousLeftControlPointX, previousLeftControlPointY, currentRightControlPointX, currentRightControlPointY, currentPointX, currentPointY);

                        mAssistPath.lineTo(previousLeftControlPointX, previousLeftControlPointY);
                        mAssistPath.lineTo(currentRightControlPointX, currentRightControlPointY);
                        mAssistPath.lineTo(currentPointX, currentPointY);
                    }

                    // Shift the window so the next pass sees this reading as previous.
                    prePreviousPointX = previousPointX;
                    prePreviousPointY = previousPointY;
                    previousPointX = currentPointX;
                    previousPointY = currentPointY;
                    currentPointX = nextPointX;
                    currentPointY = nextPointY;

                    // The path is stroked again after each reading, so each pass repaints every
                    // segment added so far, including over earlier dots.
                    canvas.drawPath(mPath,paint3);
                    canvas.drawCircle(XPoint + XScale * (i + 1), YCoord("" + Data.get(i).getLevel()), ConvertUtils.dp2px(5), paint4);
                    // Value text is anchored at the dot's centre, so its baseline runs through the
                    // point.
                    canvas.drawText("" + Data.get(i).getLevel(),XPoint + XScale * (i + 1),YCoord("" + Data.get(i).getLevel()),paint);
                    // Time label below the axis, 30 px left of the point, unrotated.
                    drawText(canvas, ""+ (Data.get(i).getTime()), XPoint + (i + 1) * XScale - 30, YPoint + 40, paint, 0);

                } catch (Exception e) {
                    continue;
                }
            }
        }
    }

    /**
     * Rotates around (x, y) only for a non-zero angle and undoes it afterwards; onDraw here always
     * passes 0.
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
            // Each YLabel.get(1) units of level rise YScale pixels, and level 0 lands on the axis.
            // Example: YPoint 400, YScale 80, label "10", level 5 give 400 - 40 = 360. With fewer
            // than two labels the catch below applies.
            yDataArray = YPoint - ((YScale * yDataArray) / Float
                    .parseFloat(YLabel.get(1)));
        } catch (Exception e) {
            // 刻度无法解析时返回原始数值
            return yDataArray;
        }

        return yDataArray;
    }

    /**
     * EXACTLY specs keep their size; otherwise the wanted size is spec size plus padding, capped
     * at the spec size for AT_MOST. Example: AT_MOST 500 with 20 px padding each side wants 540
     * and gets 500.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightsize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthsize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size

        } else {
            int desiret = getPaddingLeft() + widthsize + getPaddingRight();
            int Exact = desiret;
            if (widthMode == MeasureSpec.AT_MOST) {
                Exact = Math.min(desiret, widthsize);
            } else {
                Exact = desiret;
            }

            widthsize = Exact;
        }
        int finalwidth = MeasureSpec.makeMeasureSpec(widthsize, widthMode);
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size

        } else {
            int desiret = getPaddingBottom() + heightsize + getPaddingTop();
            int Exact = desiret;
            if (heightMode == MeasureSpec.AT_MOST) {
                Exact = Math.min(desiret, heightsize);
            } else {
                Exact = desiret;
            }
            heightsize = Exact;
        }
        int finalheight = MeasureSpec.makeMeasureSpec(heightsize, heightMode);
        setMeasuredDimension(finalwidth, finalheight);

    }
}
