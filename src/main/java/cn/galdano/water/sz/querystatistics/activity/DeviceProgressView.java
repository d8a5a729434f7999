/*
 * Draws a progress ring on a 0–100 scale. It has a track arc and a progress arc, with a bold
 * percentage above the centre and a label below it. Colours, the label and the starting progress
 * come from the ProgressView styleable. setProgress rounds the value to one decimal place. Each
 * draw recomputes the geometry from the current size, and both setters redraw through
 * postInvalidate.
 */
package cn.galdano.water.sz.querystatistics.activity;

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
import cn.galdano.water.util.LogUtils;

import java.math.BigDecimal;

public class DeviceProgressView extends View {
    private static String TAG = "DeviceProgressView";

    private Paint progressPaint, trackPaint,percentPaint,labelPaint;
    private Rect percentBounds,labelBounds;
    private float progress;
    private float maxProgress;
    private RectF oval;
    private String text;

    public DeviceProgressView(Context context) {
        this(context, null);
    }

    public DeviceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index: 0 track colour, 1 progress colour, 2 starting progress, 3
        // label, 4 text colour.
        TypedArray  typedArray=context.obtainStyledAttributes(attrs,R.styleable.ProgressView);
        int trackColor=typedArray.getColor(0,getResources().getColor(R.color.color61));
        int progressColor=typedArray.getColor(1,getResources().getColor(R.color.color58));
        int textColor=typedArray.getColor(4,getResources().getColor(R.color.color62));
        text=typedArray.getNonResourceString(3);
        // A missing label becomes an empty string, so getTextBounds and drawText never get null.
        if(text == null){
            text = "";
        }
        progress=typedArray.getFloat(2,0);
        typedArray.recycle();
        progressPaint = new Paint();
        trackPaint=new Paint();
        percentPaint=new Paint();
        labelPaint=new Paint();
        percentBounds=new Rect();
        labelBounds=new Rect();
        progressPaint.setColor(progressColor);
        trackPaint.setColor(trackColor);
        percentPaint.setColor(textColor);
        labelPaint.setColor(textColor);
    }

    public void setProgress(float progress) {
        // Rounds half up to one decimal place, e.g. 45.678 becomes 45.7, which keeps the drawn
        // percentage text short.
        BigDecimal bigDecimal = new BigDecimal(progress)
                .setScale(1, BigDecimal.ROUND_HALF_UP);
        this.progress=bigDecimal.floatValue();
        LogUtils.debug(TAG,""+this.progress);
        postInvalidate();
    }

    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maxProgress=100;
        // The radius is half of the height left after 10dp of margin, and the centre sits 5dp
        // below the top. For example, a 210px height at 2x density gives d = 95 and centerY = 105.
        int d=(getHeight()-ConvertUtils.dp2px(10))/2;
        int centerX = getWidth()/2;
        int centerY = ConvertUtils.dp2px(5)+d;
        // Allocated on the first draw and updated on every draw, so a size change moves the ring.
        if(oval==null) {
            oval = new RectF();
        }
        oval.set(centerX - d, centerY - d, centerX + d, centerY + d);
        // Turns the percentage into degrees, e.g. 25 gives 90.
        float sweep=(progress/maxProgress) * 360;
        progressPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths and text sizes are raw pixels and do not scale with density.
        progressPaint.setStrokeWidth(15);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(15);
        trackPaint.setAntiAlias(true);
        percentPaint.setTextSize(50);
        percentPaint.setAntiAlias(true);
        percentPaint.getTextBounds(progress+"%", 0, (progress+"%").length(), percentBounds);//确定百分数文字所占大小
        percentPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextSize(40);
        labelPaint.setAntiAlias(true);
        labelPaint.getTextBounds(text, 0, text.length(), labelBounds);//确定标签文字所占大小
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The track starts where the progress arc ends and covers the rest of the circle. At 25,
        // the progress runs from -90 (12 o'clock) for 90 degrees, and the track starts at 0 for
        // 270 degrees.
        canvas.drawArc(oval,sweep-90,360-sweep,false,trackPaint);
        // Centres the percentage horizontally and places its baseline half a text height above the
        // centre.
        canvas.drawText(progress+"%",centerX-(percentBounds.width()>>1),centerY-(percentBounds.height()>>1),percentPaint);
        // The label's baseline sits one label height below the centre, so it appears under the
        // percentage.
        canvas.drawText(text,centerX-(labelBounds.width()>>1),centerY+labelBounds.height(),labelPaint);
        // The progress arc is drawn last, so it lies over the track and the text.
        canvas.drawArc(oval,-90,sweep,false,progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
