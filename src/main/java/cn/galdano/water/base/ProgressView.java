/*
 * Draws a horizontal progress bar of fixed pixel size: a round-capped track, a gradient segment
 * whose length follows percent, and the percentage as text to its right. setPercent takes a
 * fraction from 0 to 1, judging by the scaling to 100 and the "100.0%" width, and schedules a
 * redraw.
 */
package cn.galdano.water.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;

import java.util.Locale;

/**
 * 进度条控件
 */

public class ProgressView extends View {

    /**
     * Sizes are raw pixels: both strokes are 30 px thick and the track's ends are 300 px apart,
     * with round caps adding 15 px on each side.
     */
    private int height = 30;
    private int width = 300;

    private float percent;
    private Paint paint;
    private Paint paint1;
    private Paint paint2;

    private LinearGradient lg;

    public static final String TAG = "ProgressView";

    public ProgressView(Context context) {
        this(context,null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(R.color.black_a11));
        paint.setStrokeWidth(height);
        paint.setAntiAlias(true);

        paint1 = new Paint();
        paint1.setStrokeWidth(0);
        paint1.setColor(getResources().getColor(R.color.dodgerblue));
        paint1.setTextSize(height);
        paint1.setAntiAlias(true);
        paint1.setTypeface(Typeface.SANS_SERIF);

        paint2 = new Paint();
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeWidth(height);
        paint2.setAntiAlias(true);

        if (lg == null){
            // Spans x 0 to 300, the track's length; past that the colours mirror back.
            lg = new LinearGradient(0,height/2f,width,height/2f,new int[]{
                    getResources().getColor(R.color.dodgerblue),
                    getResources().getColor(R.color.cyan)},null, Shader.TileMode.MIRROR);
        }
        paint2.setShader(lg);

    }

    public void setPercent(float percent){
        this.percent = percent;
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtils.debug(TAG,"onDraw");
        super.onDraw(canvas);
        canvas.drawLine(height/2f,height/2f,width + height/2f,height/2f,paint);
        // At 0 the gradient segment is skipped and only the track shows; at 0.5 the segment runs
        // from 15 to 15 + 150 = 165.
        if (percent != 0){
            canvas.drawLine(height/2f,height/2f,height/2f + width * percent,height/2f,paint2);
        }
        // For percent 0.456 this prints "45.6%"; the text starts at 330 px plus
        // ConvertUtils.dp2px(5), to the right of the track's end cap, on a fixed baseline of 25
        // px.
        canvas.drawText(String.format(Locale.CHINA,"%.1f",percent * 100) + "%",width + height + ConvertUtils.dp2px(5),25,paint1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs: the width fits the bar, ConvertUtils.dp2px(20) and the widest
        // label "100.0%", and the height is the 30 px stroke.
        setMeasuredDimension(width + ConvertUtils.dp2px(20) + (int)paint1.measureText("100.0%"),height);
    }
}
