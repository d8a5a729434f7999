/*
 * Custom view that draws a circular progress ring with the whole-number percentage and a label
 * inside it. Colors, label text and the starting progress come from the ProgressView styled
 * attributes, with app colors as fallbacks. setProgress and setText change the values afterwards
 * and schedule a redraw. Each onDraw recomputes the ring geometry from the current view size, then
 * paints the unfilled arc, the two text lines and the filled arc.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;

public class DeviceProgressView extends View {
    private float maxProgress;
    private float progress;
    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint percentPaint;
    private Paint textPaint;
    private Rect percentBounds;
    private Rect textBounds;
    private RectF oval;
    private String text;

    public DeviceProgressView(Context context) {
        this(context, null);
    }

    public DeviceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their position in the ProgressView styleable; a missing label
        // becomes an empty string so that measuring it in onDraw does not fail on null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        int backgroundColor = typedArray.getColor(0, getResources().getColor(R.color.color61));
        int progressColor = typedArray.getColor(1, getResources().getColor(R.color.color58));
        int tvColor = typedArray.getColor(4, getResources().getColor(R.color.color62));
        text = typedArray.getNonResourceString(3);
        if (text == null) {
            text = "";
        }
        progress = typedArray.getFloat(2, 0);
        typedArray.recycle();
        progressPaint = new Paint();
        backgroundPaint = new Paint();
        percentPaint = new Paint();
        textPaint = new Paint();
        percentBounds = new Rect();
        textBounds = new Rect();
        progressPaint.setColor(progressColor);
        backgroundPaint.setColor(backgroundColor);
        percentPaint.setColor(tvColor);
        textPaint.setColor(tvColor);
    }

    /**
     * postInvalidate may be called from a non-UI thread. The value is on a 0 to 100 scale, because
     * onDraw divides it by 100.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maxProgress = 100;
        // The circle fits the height minus 10dp and sits 5dp below the top edge; for a 210px-tall
        // view where 10dp is 30px, the radius is 90 and the center y is 105.
        int radius = (getHeight() - ConvertUtils.dp2px(10)) / 2;
        int x = (getWidth()) / 2;
        int y = radius + ConvertUtils.dp2px(5);
        // The oval is allocated on the first draw and updated on every draw, so it follows the
        // view's size.
        if (oval == null) {
            oval = new RectF();
        }
        oval.set(x - radius, y - radius, x + radius, y + radius);
        // Canvas arcs start at 3 o'clock and run clockwise, so the filled arc starts at -90 (12
        // o'clock); for progress 25 the angle is 90, filling a quarter, while the background arc
        // starts at 0 and covers the remaining 270 degrees.
        float angel = progress / maxProgress * 360f;

        //画笔设置
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(15);
        progressPaint.setAntiAlias(true);//是否抗锯齿
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(15);
        backgroundPaint.setAntiAlias(true);//是否抗锯齿
        percentPaint.setTextSize(50);
        percentPaint.setAntiAlias(true);
        // The percent text is truncated to an int, so 73.9 shows as 73%; its bounds are measured
        // before drawing so that it can be centered.
        percentPaint.getTextBounds(((int)progress)+"%",0,(((int)progress)+"%").length(),percentBounds);
        percentPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(40);
        textPaint.setAntiAlias(true);
        textPaint.getTextBounds(text,0,text.length(),textBounds);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawArc(oval, angel - 90, 360 - angel, false, backgroundPaint);
        // The percent line is centered horizontally with its baseline half its height above the
        // circle's center; the label is drawn below the center with a 5dp gap.
        canvas.drawText(((int)progress)+"%",x-(percentBounds.width()>>1),y-(percentBounds.height()>>1),percentPaint);
        canvas.drawText(text,x-(textBounds.width()>>1),y+textBounds.height()+ConvertUtils.dp2px(5),textPaint);
        canvas.drawArc(oval, -90, angel, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
