/*
 * A custom view that draws two counts as adjoining pie slices of one disc, with a text legend to
 * its right. setData stores both counts, makes their sum the denominator and requests a redraw.
 * onDraw then derives the disc's size from the view width. The first count is drawn as an orange
 * gradient slice starting at 12 o'clock, and the second as a solid red slice that continues
 * clockwise from where the first ends. onMeasure caps a wrap_content height to fit that disc.
 */
package cn.galdano.water.fz.daily.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.ConvertUtils;

public class StatisticsBar extends View {
    private float roundWidth = 10;

    public static final int STROKE = 0;
    public static final int FILL = 1;

    private int internal;
    private int external;
    private int max = 100;
    private int textColor;
    private int textSize;
    private boolean textIsDisplayable;

    private int style;
    private String type;
    private Paint externalPaint = new Paint();
    private Paint orangeTextPaint = new Paint();
    private Paint redTextPaint = new Paint();
    private Paint internalPaint = new Paint();

    public StatisticsBar(Context context) {
        this(context, null);
    }

    public StatisticsBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticsBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // cen is an eighth of the view width minus 10dp. For example, an 800px-wide view at 3x
        // density gives 100 - 30 = 70.
        int cen = getWidth() / 8 - ConvertUtils.dp2px(10f); // 获取圆心的y坐标
        // Continuing the example with roundWidth 10: radius = 70 - 5 = 65. The disc spans x
        // 0..2*radius and y cen-radius..cen+radius.
        int radius = (int) (cen - roundWidth / 2); // 圆环的半径

        externalPaint.setColor(getResources().getColor(R.color.red)); // 设置外层红色
        externalPaint.setStyle(Paint.Style.FILL); // 实心
        externalPaint.setAntiAlias(true);

        orangeTextPaint.setStrokeWidth(0);
        orangeTextPaint.setColor(getResources().getColor(R.color.orange));

        orangeTextPaint.setTextSize(45);
        orangeTextPaint.setAntiAlias(true); // 消除锯齿

        orangeTextPaint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

        redTextPaint.setStrokeWidth(0);
        redTextPaint.setColor(getResources().getColor(R.color.red));
        redTextPaint.setTextSize(45);
        redTextPaint.setAntiAlias(true); // 消除锯齿
        redTextPaint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

        // Nothing at all is drawn when both counts are zero, not even the legend.
        if (internal == 0 && external == 0) {
            return;
        }

        // The legend sits just right of the disc at x = 2*radius + radius/4 (integer division),
        // e.g. 130 + 16 = 146 for radius 65. The second line's baseline is 60px below the first.
        if (!TextUtils.isEmpty(type)) {
            String orangeText = type + internal + "件";
            String redText = "非" + type + external + "件";
            float textWidth = radius * 2 + radius / 4;
            canvas.drawText(orangeText, textWidth, cen - (radius / 2), orangeTextPaint);
            canvas.drawText(redText, textWidth, cen - (radius / 2) + 60, redTextPaint);
        }
        internalPaint.setStyle(Paint.Style.STROKE);
        SweepGradient localSweepGradient = new SweepGradient(cen, cen, new int[]{getResources().getColor(R.color.darkorange), getResources().getColor(R.color.chocolate),
                getResources().getColor(R.color.darkgoldenrod), getResources().getColor(R.color.orange)}, null);
        Matrix localMatrix = new Matrix();
        // Rotating the sweep by -90 degrees makes the gradient begin at the top, which is where
        // the first slice starts.
        localMatrix.setRotate(-90, cen, cen);
        localSweepGradient.setLocalMatrix(localMatrix);
        internalPaint.setShader(localSweepGradient);

        internalPaint.setStyle(Paint.Style.FILL); // 实心
        internalPaint.setStrokeWidth(radius); // 设置圆环的宽度
        internalPaint.setAntiAlias(true); // 消除锯齿

        RectF oval = new RectF(0, cen - radius, radius * 2, cen + radius); // 用于定义的圆弧的形状和大小的界限
        if (max > 0) {
            // Angles use integer division. For example, counts 3 and 5 give max 8, so the orange
            // slice sweeps 3*360/8 = 135 degrees from -90, and the red slice starts at 45 and
            // sweeps 225. Truncation can leave the two slices a few degrees short of a full
            // circle. useCenter true makes them pie wedges rather than arcs.
            canvas.drawArc(oval, -90, internal * 360 / max, true, internalPaint); // 根据进度画圆弧
            canvas.drawArc(oval, (internal * 360/max) - 90, external * 360 / max, true, externalPaint); // 根据进度画圆弧
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Any value set here is replaced by the sum of the two counts on the next setData call.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getInternal() {
        return internal;
    }

    public synchronized int getexternal() {
        return external;
    }


    /**
     * Both counts are stored, and max becomes their sum so that the two slices together fill the
     * circle. invalidate schedules onDraw to repaint with the new values.
     */
    public synchronized void setData(int progress, int progress1, String type) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        this.internal = progress;
        this.external = progress1;
        this.max = progress + progress1;
        this.type = type;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    /**
     * roundWidth is read by both onDraw (to shrink the radius) and onMeasure (to pad the height).
     * A change therefore only shows after the next layout and draw.
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public boolean isTextIsDisplayable() {
        return textIsDisplayable;
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {
        this.textIsDisplayable = textIsDisplayable;
    }

    /**
     * Width is taken straight from the spec. Only the height is adjusted, and only for AT_MOST.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);


        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                // wrap_content 时高度不超过圆环直径加上边距
                heightSize = Math.min(heightSize, (int) ((Constant.point.x / 8 - ConvertUtils.dp2px(10f)) * 2 + roundWidth + ConvertUtils.dp2px(35)));
                break;
            default:
                heightSize = 0;
                break;
        }
        setMeasuredDimension(widthSize, heightSize);
    }
}
