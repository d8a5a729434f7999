/*
 * Draws a fixed-size horizontal bar: a rounded track, a gradient fill whose length is percent
 * times the track length, and the percentage as text to the right. setPercent stores the fraction
 * and requests a redraw.
 */
package cn.galdano.water.home.activity;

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

public class ProgressView extends View {
    public static final String TAG = "ProgressView";
    /**
     * Bar thickness and view height in px. Reading LEFT_SPACE here is legal because it is a static
     * constant, set before any instance exists.
     */
    private int height =LEFT_SPACE;//默认高度
    private int width = 300;//默认宽度
    private Paint paint = new Paint();
    private Paint paint1;
    private Paint paint2;
    private LinearGradient lg;
    private static final int LEFT_SPACE = 30;
    private float percent;


    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();//背景画笔
        paint.setStrokeCap(Paint.Cap.ROUND);//设置圆形点头
        paint.setColor(getResources().getColor(R.color.black_a11));//设置画笔颜色
        // The stroke width equals the view height, so the track fills the view top to bottom.
        // Round caps extend height/2 past each end, which is why the lines start at x = height/2.
        paint.setStrokeWidth(height);//线的宽度 px
        paint.setAntiAlias(true);
        paint1 = new Paint();//标识画笔
        paint1.setStrokeWidth(0);//线的宽度 px
        paint1.setColor(getResources().getColor(R.color.dodgerblue));
        paint1.setTextSize(height);

        paint1.setAntiAlias(true);
        paint1.setTypeface(Typeface.SANS_SERIF);
        paint2 = new Paint();//进度画笔

        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeWidth(height);//线的宽度 px
        paint2.setAntiAlias(true);
        if (lg == null) {
            // The gradient spans x from 0 to width and mirrors beyond it. lg is still null here,
            // so this branch always runs.
            lg = new LinearGradient(0, height/2f, width, height/2f, new int[]{ getResources().getColor(R.color.dodgerblue),
                    getResources().getColor(R.color.cyan), }, null,
                    Shader.TileMode.MIRROR);
        }
        paint2.setShader(lg);

    }

    /**
     * percent is a fraction: 0.42 gives a fill of 300 * 0.42 = 126 px and the label 42.0%.
     * postInvalidate can be called from any thread.
     */
    public void setPercent(float percent) {
        this.percent = percent;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtils.debug(TAG, "onDraw");
        super.onDraw(canvas);
        canvas.drawLine(height/2f, height/2f, width+height/2f, height/2f, paint); // 背景
        if (percent != 0) {
            canvas.drawLine(height/2f, height/2f, height/2f + width * percent, height/2f, paint2); // 上
        }
        // The text starts at width + height + 5dp, past the track's right cap at 330 px, with its
        // baseline fixed at y = 25. Locale.CHINA keeps a dot as the decimal separator.
        canvas.drawText(String.format(Locale.CHINA, "%.1f", percent*100) + "%", width+ height + ConvertUtils.dp2px(5),25, paint1);// 标识

    }


    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 固定尺寸，忽略父布局的测量要求
        int measuredWidth = width + ConvertUtils.dp2px(20) + (int) paint1.measureText("100.0%");
        setMeasuredDimension(measuredWidth, height);
    }
}
