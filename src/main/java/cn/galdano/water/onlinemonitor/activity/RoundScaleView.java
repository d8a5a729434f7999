/*
 * A half-dial gauge drawn against the right edge of the view. It draws a ring segment with a
 * highlighted middle band, the current scale above it, an optional target inside it, min and max
 * labels under its ends, and a pointer image rotated by where scale lies between minScale and
 * maxScale. The setters only store values and request no redraw, so callers must invalidate the
 * view. Every draw rebuilds the bounding rect and the rotated pointer from the current size and
 * values.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;

public class RoundScaleView extends View {
    public static final String TAG = "RoundScaleView";
    private String target;
    /**
     * 最小刻度值
     */
    private double minScale;
    /**
     * 最大刻度值
     */
    private double maxScale;
    /**
     * 当前刻度值
     */
    private float scale;

    /**
     * 画圆环
     */
    private Paint scalePaint = new Paint();

    /**
     * Stroke width shared by the normal and highlighted segments, so they join as one band.
     */
    private float roundWidth = 20f;

    /**
     * Decoded once at construction; each draw rotates a copy and leaves this bitmap unchanged.
     */
    private Bitmap pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.alarm_pointer);
    private Matrix matrix = new Matrix();

    /**
     * 报警区域圆环
     */
    private Paint warnArcPaint = new Paint();

    /**
     * 刻度值
     */
    private Paint scaleValuePaint = new Paint();

    /**
     * 目标
     */
    private Paint targetPaint = new Paint();

    /**
     * 刻度值范围
     */
    private Paint rangeTextPaint = new Paint();

    private Paint paint3 = new Paint();

    public RoundScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundScaleView(Context context) {
        this(context, null);
    }

    public RoundScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle's bottom lies below the view, since centerY + radius equals the height plus
        // 10dp. Only the upper arcs are drawn, so this part is never painted.
        int radius = getHeight() / 2 - ConvertUtils.dp2px(5);
        int centerY = radius + ConvertUtils.dp2px(20);

        scalePaint.setShadowLayer(2, 0, 0, getResources().getColor(R.color.gray));
        scalePaint.setStyle(Paint.Style.STROKE);
        scalePaint.setStrokeWidth(roundWidth);
        scalePaint.setAntiAlias(true);
        scalePaint.setColor(getResources().getColor(R.color.color51));

        // The circle is right-aligned with a 15dp gap to the view's right edge; its left edge is
        // one diameter further left.
        RectF rect = new RectF(getWidth() - radius * 2 - ConvertUtils.dp2px(15), centerY - radius, getWidth() - ConvertUtils.dp2px(15), centerY + radius);


        warnArcPaint.setStyle(Paint.Style.STROKE);
        warnArcPaint.setStrokeWidth(roundWidth);
        warnArcPaint.setAntiAlias(true);
        warnArcPaint.setColor(getResources().getColor(R.color.color52));

        // Angles run clockwise from 3 o'clock. The three arcs cover -190..-120, -120..-60 and
        // -60..10, so the highlighted 60 degrees is centered on the top and the whole dial spans
        // 200 degrees.
        canvas.drawArc(rect, -190, 70, false, scalePaint);
        canvas.drawArc(rect, -120, 60, false, warnArcPaint);
        canvas.drawArc(rect, -60, 70, false, scalePaint);

        // Maps scale onto 0..180 degrees; equal ends give 0 instead of a division by zero. With
        // min 0, max 10 and scale 5, ratio is 90.
        double ratio = maxScale == minScale ? 0 : ((double) scale - minScale) / (maxScale - minScale) * 180;
        scaleValuePaint.setStrokeWidth(10);
        scaleValuePaint.setAntiAlias(true);
        scaleValuePaint.setTextSize(30);
        scaleValuePaint.setColor(getResources().getColor(R.color.color50));
        float measureText = scaleValuePaint.measureText(scale + "");
        // The scale text is centered over the circle's center, with its baseline 15dp from the top
        // of the view.
        canvas.drawText(scale + "", getWidth() - ConvertUtils.dp2px(15) - radius - measureText / 2, ConvertUtils.dp2px(15), scaleValuePaint);


        targetPaint.setStrokeWidth(10);
        targetPaint.setAntiAlias(true);
        targetPaint.setTextSize(25);
        targetPaint.setColor(getResources().getColor(R.color.color53));
        if (target != null) {
            float widthTarget = targetPaint.measureText(target);
            canvas.drawText(target, getWidth() - ConvertUtils.dp2px(15) - radius - widthTarget / 2, centerY - ConvertUtils.dp2px(10), targetPaint);
        }

        rangeTextPaint.setStrokeWidth(10);
        rangeTextPaint.setAntiAlias(true);
        rangeTextPaint.setTextSize(20);
        float measureMinText = rangeTextPaint.measureText(minScale + "");
        // The min label is centered under the left end of the diameter and the max label under the
        // right end, both 5dp above the bottom. The values are printed as doubles, for example
        // "0.0".
        canvas.drawText(minScale + "", getWidth() - ConvertUtils.dp2px(15) - measureMinText / 2 - (radius << 1), getHeight() - ConvertUtils.dp2px(5), rangeTextPaint);

        float measureMaxText = rangeTextPaint.measureText(maxScale + "");
        canvas.drawText(maxScale + "", getWidth() - ConvertUtils.dp2px(15) - measureMaxText / 2, getHeight() - ConvertUtils.dp2px(5), rangeTextPaint);
        // Rotation goes from -90 degrees at ratio 0 to +90 degrees at ratio 180.
        matrix.setRotate((float) ratio - 90);

        Bitmap rotateBitmap = Bitmap.createBitmap(pointerBitmap, 0, 0, pointerBitmap.getWidth(), pointerBitmap.getHeight(), matrix, true);
        // Below 90 degrees, the rotated image is placed to the left of the center and shifted
        // right by half the unrotated width. Otherwise it starts half that width left of the
        // center. In both cases its bottom sits half the unrotated width below centerY.
        if (ratio < 90) {
            canvas.drawBitmap(rotateBitmap, getWidth() - ConvertUtils.dp2px(15) - radius + (pointerBitmap.getWidth() / 2 - rotateBitmap.getWidth()), centerY - rotateBitmap.getHeight() + (pointerBitmap.getWidth() >> 1), null);
        } else {
            canvas.drawBitmap(rotateBitmap, getWidth() - ConvertUtils.dp2px(15) - radius - pointerBitmap.getWidth() / 2, centerY - rotateBitmap.getHeight() + (pointerBitmap.getWidth() >> 1), null);
        }
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Only stores the value; the pointer and text change after the next invalidate.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public double getMinScale() {
        return minScale;
    }

    public void setMinScale(double minScale) {
        this.minScale = minScale;
    }

    public double getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(double maxScale) {
        this.maxScale = maxScale;
    }
}
