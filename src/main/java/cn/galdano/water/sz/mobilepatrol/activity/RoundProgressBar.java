/*
 * Draws a circular progress ring for the fraction held in progress, where 1 is a full turn. It
 * draws a grey track, a gradient arc that starts at twelve o'clock and runs clockwise, the whole
 * percentage with a "%" sign centred in the ring, and the status caption below it. setProgress
 * stores the value and requests a redraw. onDraw recomputes the geometry from the current width on
 * every pass and reuses the cached oval and gradient until the centre or radius changes.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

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

/**
 * 带百分比的圆形进度条。
 */
public class RoundProgressBar extends View {
    public static final String TAG = "RoundProgressBar";
    private Paint percentPaint = new Paint();
    private Paint paint = new Paint();
    /**
     * Bounding square of the ring, cached between draws. Its left and right edges are compared
     * with the new centre and radius to decide whether it and the gradient must be rebuilt.
     */
    private RectF oval;
    private Paint valuePaint = new Paint();
    private Paint progressPaint = new Paint();
    private Paint statusPaint = new Paint();
    private int roundColor;         // 圆环颜色
    private int roundProgressColor; // 圆环进度的颜色
    private int textColor;          // 文字的颜色
    private int textSize;           // 文字的大小
    private float roundWidth = 10.0F;       // 圆环的宽度
    private boolean textIsDisplayable;  // 字体是否显示
    public final static int STROKE = 0;
    public final static int FILL = 1;
    /**
     * These rectangles are reused on every draw to receive measured text bounds, so the value, the
     * "%" and the caption can be placed by their sizes without allocating.
     */
    private Rect valueBounds = new Rect();//文本的数值
    private Rect percentBounds = new Rect(); //百分比
    private Rect statusBounds = new Rect();//工单状态
    /**
     * Caption drawn centred just below the ring.
     */
    String status = "工单状态";

    /**
     * Fraction of the ring to fill: 0.25 gives a 90 degree arc and the label 25. setProgress
     * rejects only negative values.
     */
    private float progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs and defStyleAttr are passed only to the superclass; no custom attributes are read, so
     * every field keeps its initial value.
     */
    public RoundProgressBar(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The same value serves as both x and y. With a 400px wide view, dp2px(10) returning 30
        // and roundWidth 10, centre is 170 and radius is 165, so the stroke's outer edge touches
        // the view's left and top edges.
        int centre = getWidth() / 2 - ConvertUtils.dp2px(10.0F); // 圆心坐标
        int radius = (int) (centre - roundWidth / 2); // 圆环半径

        float angle = progress * 360;
        // Truncated, not rounded: a progress of 0.999 shows 99.
        int pro = (int) (progress * 100);

        // The oval is rebuilt whenever the centre or radius changes, such as after a size or
        // roundWidth change.
        if (oval == null || oval.left != centre - radius || oval.right != centre + radius) {
            progressGradient = null;
            oval = new RectF(
                    centre - radius,
                    centre - radius,
                    centre + radius,
                    centre + radius);
        }
        /**画最外层的大圆环**/
        paint.setColor(getResources().getColor(R.color.gainsboro)); // 设置空心圆环的颜色
        // Every paint is reconfigured on every draw, and the value's text bounds are measured
        // again because the digits change with pro.
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true);  // 消除锯齿

        percentPaint.setStrokeWidth(0);
        percentPaint.setColor(getResources().getColor(R.color.dodgerblue));
        // Text size 30 is in raw pixels, unlike the value text, which goes through dp2px.
        percentPaint.setTextSize(30);
        percentPaint.setAntiAlias(true);  // 消除锯齿
        percentPaint.setTypeface(Typeface.SANS_SERIF); /**设置成一个正体**/
        percentPaint.getTextBounds("%", 0, "%".length(), percentBounds);

        valuePaint.setStrokeWidth(0);
        valuePaint.setColor(getResources().getColor(R.color.dodgerblue));
        valuePaint.setTextSize(ConvertUtils.dp2px(25.0F));
        valuePaint.setAntiAlias(true);  // 消除锯齿
        valuePaint.setTypeface(Typeface.SANS_SERIF); /**设置成一个正体**/
        // Measuring the exact digits lets the value be centred horizontally and the "%" sign be
        // placed right after it.
        valuePaint.getTextBounds(pro + "", 0, (pro + "").length(), valueBounds);

        /**画进度**/
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置圆角
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(roundWidth);
        progressPaint.setAntiAlias(true);  // 消除锯齿

        statusPaint.setStrokeWidth(0);
        statusPaint.setColor(getResources().getColor(R.color.color13));
        statusPaint.setTextSize(30);
        statusPaint.setAntiAlias(true);  // 消除锯齿
        statusPaint.setTypeface(Typeface.SANS_SERIF); /**设置成一个正体**/
        statusPaint.getTextBounds(status, 0, status.length(), statusBounds);
        // A baseline at centre + height/2 puts the text's vertical middle near the centre. The "%"
        // starts 2dp past the right edge of the digits, and the caption's baseline sits 10dp plus
        // half its height below the ring's bottom at centre + radius.
        canvas.drawText(pro + "", centre - valueBounds.width() / 2, centre + valueBounds.height() / 2, valuePaint); //画数值
        canvas.drawText("%", centre + valueBounds.width() / 2 + ConvertUtils.dp2px(2.0F), centre + valueBounds.height() / 2, percentPaint); //画百分比
        canvas.drawText(status, centre - statusBounds.width() / 2, centre + ConvertUtils.dp2px(10.0F) + radius + statusBounds.height() / 2, statusPaint); //画工单状态

        // The grey track covers only the unfilled part: it starts where the progress arc ends
        // (angle - 90) and sweeps the remaining 360 - angle. At progress 0.25 the progress arc
        // runs from -90 to 0 degrees and the track runs from 0 to 270.
        canvas.drawArc(oval, angle - 90, 360 - angle, false, paint);

        // The gradient is created whenever the oval is rebuilt and runs vertically from 0 to 2 * radius.
        if (progressGradient == null) {
            // Passing null positions spreads the four colours evenly along the gradient, and
            // MIRROR reflects the gradient beyond its ends.
            progressGradient = new LinearGradient(radius, 0, radius, radius * 2, new int[]{getResources().getColor(R.color.blue), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.cornflowerblue), getResources().getColor(R.color.cyan)}, null, Shader.TileMode.MIRROR);
        }
        progressPaint.setShader(progressGradient);
        // A start angle of -90 degrees is twelve o'clock, and the ROUND stroke cap gives the arc
        // rounded ends.
        canvas.drawArc(oval, -90, angle, false, progressPaint);
    }

    /**
     * Cached shader for the progress arc. It is set back to null whenever the oval is rebuilt, so
     * it is recreated for the new radius.
     */
    private LinearGradient progressGradient;

    public synchronized float getProgress() {
        return progress;
    }

    /**
     * Synchronized with getProgress and redraws through postInvalidate, so it can be called off
     * the UI thread. A negative value throws before anything is stored.
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        this.progress = progress;
        postInvalidate();
    }

    public int getRoundColor() {
        return roundColor;
    }

    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }

    public int getRoundProgressColor() {
        return roundProgressColor;
    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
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
     * Stores the width without requesting a redraw. The next onDraw picks it up, and the changed
     * radius makes it rebuild the oval and gradient.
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

}
