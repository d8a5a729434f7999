/*
 * Draws a ring gauge: a track arc and a gradient progress arc on one circle sized to the view
 * height, with the current value as bold text above the centre and an optional target string below
 * it. Two ranges are kept apart: minValue and maxValue scale the arc sweep, while min and max only
 * pick which gradient colours the progress arc. setValue and setData post a redraw; the other
 * setters only store fields that onDraw reads on its next pass.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;

/**
 * 圆形进度条
 */
public class ProgressView extends View {
    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final String TAG = "ProgressView";

    /**
     * Bounds of the in-range band: onDraw uses the in-range gradient only when value lies strictly
     * between min and max, so a value equal to either bound counts as out of range.
     */
    private float max;
    private float min;

    public float getValue() {
        return value;
    }

    /**
     * Stores the value and calls postInvalidate, so it can be called from a non-UI thread.
     */
    public void setValue(float value) {
        LogUtils.debug(TAG, "setValue");
        this.value = value;
        postInvalidate();
    }

    private float value = 0f;

    /**
     * Sets the value and the sweep range together and posts one redraw; it leaves min and max,
     * which choose the gradient, untouched.
     */
    public void setData(float value, float maxValue, float minValue) {
        LogUtils.debug(TAG, "setReportInfo:value|maxValue|minValue:" + value + "|" + maxValue + "|" + minValue);
        this.value = value;
        this.maxValue = maxValue;
        this.minValue = minValue;
        postInvalidate();
    }

    public String getTarget() {
        return target;
    }

    /**
     * Only stores the text and requests no redraw, so the new target appears on the next draw.
     */
    public void setTarget(String target) {
        this.target = target;
    }

    private String target;

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Upper end of the sweep scale: a value equal to maxValue fills the full 360 degrees.
     */
    private float maxValue;

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    /**
     * Lower end of the sweep scale: a value equal to minValue gives a zero sweep.
     */
    private float minValue;

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    /**
     * Created once and reconfigured on every draw, so onDraw allocates no Paint objects.
     */
    private Paint trackPaint = new Paint();
    private Paint progressPaint = new Paint();
    private Paint valuePaint = new Paint();
    private Paint targetPaint = new Paint();

    private LinearGradient inRangeGradient;
    private LinearGradient outOfRangeGradient;

    private Rect valueBounds = new Rect();
    private Rect targetBounds = new Rect();

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Bounding square of the ring, cached across draws together with the two gradients.
     */
    private android.graphics.RectF rectF;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius leaves 5dp above and below the ring; for example a 110dp-tall view gives r of
        // 50dp, with the centre 55dp from the top.
        int r = (getHeight() - ConvertUtils.dp2px(10)) / 2;
        int x = getWidth() / 2;
        int y = r + ConvertUtils.dp2px(5);
        // Rebuilt whenever the size or centre changes, together with the gradients that span it.
        if (rectF == null || rectF.left != x - r || rectF.right != x + r) {
            inRangeGradient = null;
            outOfRangeGradient = null;
            rectF = new RectF(x - r, y - r, x + r, y + r);
        }

        float sweepValue = 0;
        // A zero range leaves the sweep at 0 instead of dividing by zero. Example: value 5 with
        // minValue 0 and maxValue 10 gives 180 degrees; values outside the range give sweeps below
        // 0 or above 360.
        if (maxValue - minValue != 0) {
            sweepValue = ((value - minValue) / (maxValue - minValue)) * 360;
        }

        trackPaint.setColor(getResources().getColor(R.color.color63));
        trackPaint.setStyle(Paint.Style.STROKE);//设置空心
        trackPaint.setStrokeWidth(20f); // 线宽
        trackPaint.setAntiAlias(true);// 消除锯齿

        progressPaint.setStyle(Paint.Style.STROKE);//设置空心
        progressPaint.setStrokeWidth(20f); // 线宽
        progressPaint.setAntiAlias(true);// 消除锯齿
        progressPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆角

        // Both gradients are made with the circle, running vertically from 0 to 2r.
        if (inRangeGradient == null) {
            inRangeGradient = new LinearGradient(r, 0, r, r * 2,
                    new int[]{getResources().getColor(R.color.color75), getResources().getColor(R.color.color76)}, null, Shader.TileMode.MIRROR);
        }

        if (outOfRangeGradient == null) {
            outOfRangeGradient = new LinearGradient(r, 0, r, r * 2,
                    new int[]{getResources().getColor(R.color.color77), getResources().getColor(R.color.color78)}, null, Shader.TileMode.MIRROR);
        }
        // Compares against min and max, not against the sweep range bounds.
        if (value > min && value < max) {
            progressPaint.setShader(inRangeGradient);
        } else {
            progressPaint.setShader(outOfRangeGradient);
        }


        valuePaint.setColor(getResources().getColor(R.color.color47));
        valuePaint.setTextSize(50f);
        valuePaint.setAntiAlias(true);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Measures the float's string form, such as "7.5", so the text can be centred on x.
        valuePaint.getTextBounds(value + "", 0, (value + "").length(), valueBounds);

        targetPaint.setColor(getResources().getColor(R.color.color47));
        targetPaint.setTextSize(42f);
        targetPaint.setAntiAlias(true);
        if (target != null && !target.equals("")) {
            targetPaint.getTextBounds(target, 0, target.length(), targetBounds);
        }

        // The track starts at the top (-90 degrees) and runs clockwise over the part that progress
        // does not cover; the progress arc fills the rest and ends back at the top (270 degrees).
        // With a 180-degree sweep the track covers the right half and progress covers the left
        // half.
        canvas.drawArc(rectF, -90f, 360f - sweepValue, false, trackPaint);
        canvas.drawArc(rectF, 270f - sweepValue, sweepValue, false, progressPaint);

        // The baseline sits half the text height above the centre, so the number appears just
        // above the middle of the ring.
        canvas.drawText(value + "", x - (valueBounds.width() >> 1), y - (valueBounds.height() >> 1), valuePaint);

        if (target != null && !target.equals("")) {
            // The baseline is one text height plus 5dp below the centre, which places the target
            // line under the number.
            canvas.drawText(target, x - (targetBounds.width() >> 1), y + (targetBounds.height()) + ConvertUtils.dp2px(5), targetPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
