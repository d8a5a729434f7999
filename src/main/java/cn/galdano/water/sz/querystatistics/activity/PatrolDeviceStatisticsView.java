/*
 * Draws a progress ring sized from the view height and centred horizontally. The arc starts at
 * twelve o'clock, runs clockwise over the progress share of 100 in the color resource, and the
 * rest of the circle is drawn in the snow color. Values are set through plain setters and read on
 * the next draw.
 */
package cn.galdano.water.sz.querystatistics.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;

public class PatrolDeviceStatisticsView extends View {

    private float progress;
    private String target;
    private float maxProgress;
    /**
     * A color resource id, not an ARGB value, since onDraw resolves it through
     * getResources().getColor; it must point to a real resource before the first draw.
     */
    private int color;
    private RectF oval;
    private Paint progressPaint = new Paint();
    private Paint backgroundPaint = new Paint();

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    private Paint titlePaint = new Paint();
    private Paint subtitlePaint = new Paint();

    public PatrolDeviceStatisticsView(Context context) {
        this(context, null);
    }

    public PatrolDeviceStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatrolDeviceStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset to 100 on every draw, so progress acts as a percentage whatever setMaxProgress was
        // given.
        maxProgress = 100;
        // Leaves a 5 dp margin above and below the ring: a 200 px tall view at density 2 gives
        // radius (200 - 20) / 2 = 90 and a centre y of 90 + 10 = 100.
        int radius = (getHeight() - ConvertUtils.dp2px(10)) / 2;
        int cirle_X = getWidth() / 2;
        int circle_Y = radius + ConvertUtils.dp2px(5);
        // Allocated on the first draw and updated on every draw, so a size change moves and
        // resizes the ring.
        if(oval == null){
            oval = new RectF();
        }
        oval.set(cirle_X - radius, circle_Y - radius, cirle_X + radius, circle_Y + radius);
        // Example: progress 25 gives 360 * 0.25 = 90 degrees of colored arc.
        float angle = 360 * (progress / maxProgress);
        progressPaint.setColor(getResources().getColor(getColor()));// 设置画笔的颜色
        progressPaint.setStyle(Paint.Style.STROKE);// 设置画笔的风格：绘制空心圆或 空心矩形；
        // The stroke width is 15 raw pixels, not dp, so the ring looks thinner on dense screens.
        progressPaint.setStrokeWidth(15);// 设置空心边框的宽度
        progressPaint.setAntiAlias(true);// 抗锯齿

        backgroundPaint.setColor(getResources().getColor(R.color.snow));// 设置画笔的颜色
        backgroundPaint.setStyle(Paint.Style.STROKE);// 设置画笔的风格：绘制空心圆或 空心矩形；
        backgroundPaint.setStrokeWidth(15);// 设置空心边框的宽度
        backgroundPaint.setAntiAlias(true);// 抗锯齿

        titlePaint.setColor(getResources().getColor(getColor()));// 设置画笔的颜色
        titlePaint.setTextSize(40f);
        titlePaint.setAntiAlias(true);// 抗锯齿

        subtitlePaint.setColor(getResources().getColor(getColor()));// 设置画笔的颜色
        subtitlePaint.setTextSize(30f);
        subtitlePaint.setAntiAlias(true);// 抗锯齿

        // -90 places the start at the top, and the sweep runs clockwise.
        canvas.drawArc(oval, -90, angle, false, progressPaint);  // 根据进度画圆弧
        // The background arc starts where the progress arc ends and covers the remaining 360 -
        // angle degrees, so the two arcs close the circle.
        canvas.drawArc(oval, angle - 90, 360 - angle, false, backgroundPaint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defers to the default measuring, so the size comes from the layout parameters.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
