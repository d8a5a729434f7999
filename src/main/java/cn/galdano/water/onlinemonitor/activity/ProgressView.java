/*
 * A ring gauge that colors the part of a full circle matching where value lies between minValue
 * and maxValue, writes the value just above the center and an optional target string just below
 * it. setValue and setData store their numbers and request a redraw; the other setters only store,
 * so their effect shows at the next draw. onDraw derives all geometry from the current view size
 * each pass. It keeps the bounding oval and both gradients until the size changes, and uses the
 * first gradient only while value lies strictly inside min..max.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;

public class ProgressView extends View {
    public static final String TAG = "ProgressView";
    /**
     * 进度值
     */
    private float value = 0;
    /**
     * 目标，如果未设置则为空
     */
    private String target;
    /**
     * 最大刻度值，用于告警的计算
     */
    private float maxValue;
    /**
     * 最小刻度值，用于告警的计算
     */
    private float minValue;
    /**
     * 最小正常值
     */
    private float min;
    /**
     * 最大正常值
     */
    private float max;

    /**
     * 背景弧的画笔
     */
    private Paint backgroundArcPaint = new Paint();

    /**
     * 进度弧的画笔
     */
    private Paint progressArcPaint = new Paint();

    /**
     * 绘制进度文字的画笔
     */
    private Paint valueTextPaint = new Paint();

    /**
     * 绘制目标文字的画笔
     */
    private Paint targetTextPaint = new Paint();

    /**
     * Reused on every draw to receive the measured size of the value text, so no Rect is allocated
     * per frame.
     */
    private Rect valueTextBounds = new Rect();

    private Rect targetTextBounds = new Rect();

    /**
     * Circle bounding the arcs; null until the first draw, then replaced only when its horizontal
     * extent changes.
     */
    private RectF oval;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getValue() {
        return value;
    }

    /**
     * postInvalidate lets this be called off the UI thread; the ring is redrawn with the current
     * minValue and maxValue.
     */
    public void setValue(float value) {
        LogUtils.debug(TAG, "setValue");
        this.value = value;
        postInvalidate();
    }

    /**
     * Sets value and the scale ends in one step and redraws once. min and max, which choose the
     * color, are left unchanged.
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
     * No redraw is requested here, so a new target appears only when something else invalidates
     * the view.
     */
    public void setTarget(String target) {
        this.target = target;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    /**
     * min and max only choose the gradient: a value equal to either bound counts as outside the
     * normal range.
     */
    public void setMin(float min) {
        this.min = min;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring keeps a 5dp margin above and below: radius is half of the height less 10dp, and
        // centerY sits 5dp below the top of the circle. If 10dp is 20px and the height is 220px,
        // radius is 100 and centerY is 110.
        int radius = (getHeight() - ConvertUtils.dp2px(10)) / 2;
        int centerX = getWidth() / 2;
        int centerY = radius + ConvertUtils.dp2px(5);
        // Rebuilt whenever the size or center changes, together with the gradients that span it.
        if (oval == null || oval.left != centerX - radius || oval.right != centerX + radius) {
            lg = null;
            lg2 = null;
            //圆弧的外接圆
            oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        }

        float ratio;
        // A zero span would divide by zero, so the sweep falls back to 0. Otherwise, value 25 with
        // minValue 0 and maxValue 100 gives a 90 degree sweep. Values outside the scale are not
        // clamped.
        if (maxValue - minValue == 0) {
            ratio = 0;
        } else {
            ratio = (value - minValue) / (maxValue - minValue) * 360;
        }
        // The background arc starts at the top (-90) and runs clockwise over 360 - ratio. The
        // progress arc starts at 270 - ratio and ends back at the top. With ratio 90, the
        // background covers -90..180 and the progress 180..270.
        backgroundArcPaint.setColor(getResources().getColor(R.color.color63));
        backgroundArcPaint.setStyle(Paint.Style.STROKE);
        backgroundArcPaint.setStrokeWidth(15f);
        backgroundArcPaint.setAntiAlias(true);


        progressArcPaint.setStyle(Paint.Style.STROKE);
        progressArcPaint.setStrokeWidth(15f);
        progressArcPaint.setAntiAlias(true);
        progressArcPaint.setStrokeCap(Paint.Cap.ROUND);

        // Both gradients run vertically from y 0 to 2 * radius and are rebuilt with the oval.
        if (lg == null) {
            lg = new LinearGradient(radius, 0, radius, radius * 2,
                    new int[]{getResources().getColor(R.color.color47), getResources().getColor(R.color.color48), getResources().getColor(R.color.color49)},
                    null, Shader.TileMode.MIRROR);
        }

        if (lg2 == null) {
            lg2 = new LinearGradient(radius, 0, radius, radius * 2,
                    new int[]{getResources().getColor(R.color.color73), getResources().getColor(R.color.color74)},
                    null, Shader.TileMode.MIRROR);
        }
        // Strict comparisons: value equal to min or max takes the second gradient.
        if (value > min && value < max) {
            progressArcPaint.setShader(lg);
        } else {
            progressArcPaint.setShader(lg2);
        }

        valueTextPaint.setColor(getResources().getColor(R.color.color47));
        valueTextPaint.setTextSize(50);
        valueTextPaint.setAntiAlias(true);
        // The text is Float.toString of value, so 3 is shown as "3.0" and 12.5 as "12.5".
        valueTextPaint.getTextBounds(value + "", 0, (value + "").length(), valueTextBounds);

        targetTextPaint.setColor(getResources().getColor(R.color.color47));
        targetTextPaint.setTextSize(40);
        targetTextPaint.setAntiAlias(true);
        // A null or empty target is neither measured nor drawn.
        if (target != null && !target.equals("")) {
            targetTextPaint.getTextBounds(target, 0, target.length(), targetTextBounds);
        }


        //画背景圆弧
        canvas.drawArc(oval, -90, 360 - ratio, false, backgroundArcPaint);

        //画进度圆弧
        canvas.drawArc(oval, 270 - ratio, ratio, false, progressArcPaint);

        // The baseline is half the text height above the center, so the value sits in the upper
        // half of the ring.
        canvas.drawText(value + "", centerX - (valueTextBounds.width() >> 1), centerY - (valueTextBounds.height() >> 1), valueTextPaint);
        if (target != null && !target.equals("")) {
            // The baseline lies one text height plus 5dp below the center, placing the target
            // under the value.
            canvas.drawText(target, centerX - (targetTextBounds.width() >> 1),centerY + targetTextBounds.height() +ConvertUtils.dp2px(5), targetTextPaint);
        }


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Cached shaders; onDraw sets them to null whenever it builds a new oval, so they are
     * recreated for the new radius.
     */
    private LinearGradient lg;
    private LinearGradient lg2;

}
