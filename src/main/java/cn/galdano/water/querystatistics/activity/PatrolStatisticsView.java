/*
 * Draws a ring gauge: a colored arc for progress, a gray arc for the rest of the circle, the
 * percentage just above the center and a label below it. setProgress stores a fraction and
 * requests a redraw. setTarget and setColor only store their values, so they must be set before
 * the next draw. onDraw works out all the geometry again from the view's current size.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;

import java.util.Locale;

public class PatrolStatisticsView extends View {

    /*
     * 进度条
     */
    private float progress;
    public float getProgress() {
        return progress;
    }
    /**
     * Takes a fraction from 0 to 1, not a percentage. postInvalidate lets this be called from a
     * background thread.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    //文字
    private String target;

    public String getTarget() {
        return target;
    }
    /**
     * onDraw measures this label, so it must be set before the first draw.
     */
    public void setTarget(String target) {
        this.target = target;
    }

    //颜色
    private int color;
    public int getColor() {
        return color;
    }

    /**
     * Expects a color resource id and not an ARGB value, because onDraw resolves it through
     * getResources().getColor.
     */
    public void setColor(int color) {
        this.color = color;
    }



    //所画圆弧的画笔
    private Paint progressPaint = new Paint();
    //画背景圆弧的画笔
    private Paint backgroundPaint = new Paint();
    //画百分比的画笔
    private Paint percentPaint = new Paint();
    //画文字的画笔
    private Paint targetPaint = new Paint();
    //测量此屏幕上百分比的画笔范围
    private Rect percentBounds = new Rect();
    //测量此屏幕上文字范围
    private Rect targetBounds = new Rect();
    /**
     * Circle bounds, reused from one draw to the next.
     */
    private RectF oval;


    public PatrolStatisticsView(Context context) {
        this(context, null);
    }

    public PatrolStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatrolStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // width is the ring's radius: half of the height after a 10dp margin is taken off. y puts
        // the center the radius plus 5dp below the top. Example: if 10dp is 10 px and the view is
        // 110 px tall, the radius is 50 and the center y is 55.
        int width = (getHeight() - ConvertUtils.dp2px(10)) / 2;
        int x = getWidth()/2;
        int y = width + ConvertUtils.dp2px(5);
        // The oval is allocated on the first draw and updated to the current size on every draw.
        if(oval == null){
            oval = new RectF();
        }
        oval.set(x - width,y - width,x + width,y + width);
        // Example: a progress of 0.25 gives 90 degrees and the text "25.0%".
        float angle = progress * 360;

        progressPaint.setStrokeCap(Paint.Cap.ROUND);//设置边缘为圆环边缘
        progressPaint.setColor(getResources().getColor(getColor()));
        progressPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is 15 raw pixels and is not scaled by screen density.
        progressPaint.setStrokeWidth(15);
        progressPaint.setAntiAlias(true);
        backgroundPaint.setColor(getResources().getColor(R.color.color61));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(15);
        backgroundPaint.setAntiAlias(true);

        percentPaint.setColor(getResources().getColor(getColor()));
        percentPaint.setTextSize(40);
        percentPaint.setAntiAlias(true);
        //percent表示string类型的百分比，用于传入drawText的第一个参数作为绘制内容
        //千万注意：%符号需要有两个%%才能正常输出一个%，否则会默认没有第二个参数而闪退
        String percent = String.format(Locale.CHINA,"%.1f",progress * 100);
        //计算绘制文字的时候文字的高度和长度，此处传值percent + %，如果写成percent也可以，不过绘制文字时需要+%号才能输出%号
        percentPaint.getTextBounds(percent + "%",0,(percent + "%").length(),percentBounds);
        percentPaint.setTypeface(Typeface.DEFAULT_BOLD);//加粗

        targetPaint.setColor(getResources().getColor(getColor()));
        targetPaint.setTextSize(30);
        targetPaint.setAntiAlias(true);
        targetPaint.getTextBounds(target,0,target.length(),targetBounds);

        // The background arc starts where the progress arc ends and covers the rest of the circle.
        // For 0.25 it starts at 0 and sweeps 270 degrees.
        canvas.drawArc(oval,angle - 90,360 - angle,false,backgroundPaint);


        // The percentage baseline sits half the text height above the center. The label's baseline
        // sits one text height plus 5dp below the center, so the two lines stack around the
        // middle.
        canvas.drawText(percent + "%",x - (percentBounds.width() >> 1),y - (percentBounds.height() >> 1),percentPaint);
        canvas.drawText(target,x - (targetBounds.width() >> 1),y + targetBounds.height() + ConvertUtils.dp2px(5),targetPaint);

        // Drawn last so it lies over the other drawing. It starts at -90, the top of the circle,
        // and sweeps clockwise by angle.
        canvas.drawArc(oval,- 90,angle,false,progressPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the default measurement, so the size comes from the layout parameters.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
