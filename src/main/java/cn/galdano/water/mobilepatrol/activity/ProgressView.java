/*
 * Draws a horizontal progress bar on top of what the base ProgressView draws: a round-capped grey
 * track, a blue-to-cyan gradient fill proportional to percent, and the percent text to its right.
 * setPercent stores the fraction and requests a redraw, and onDraw reads it. Sizes are fixed pixel
 * values rather than taken from the layout.
 */
package cn.galdano.water.mobilepatrol.activity;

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

public class ProgressView extends cn.galdano.water.base.ProgressView {
    public static final String TAG = "ProgressView";

    /**
     * Bar thickness and track length in pixels. The stroke widths, text size, gradient and
     * measured size are all derived from them.
     */
    private int height = 30;
    private int width = 300;
    private float percent;

    private Paint paint = new Paint();//画底部进度条
    private Paint paint1; //百分比文字
    private LinearGradient lg;
    private Paint paint2;

    public ProgressView(Context context) {
        this(context, null);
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
        if (lg == null) {
            // The gradient spans x 0 to width in canvas coordinates and mirrors beyond that, so
            // its colours stay fixed along the bar instead of stretching to the filled length.
            lg = new LinearGradient(0, height / 2f, width, height / 2f, new int[]{getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.cyan)}, null, Shader.TileMode.MIRROR);
        }
        paint2.setShader(lg);

    }

    /**
     * p is a fraction: 0.5 fills half the bar and prints "50.0%". postInvalidate allows calls from
     * any thread. The base view, which super.onDraw draws first, gets the same percent.
     */
    public void setPercent(float p) {
        super.setPercent(p);
        this.percent = p;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtils.debug(TAG, "onDraw");
        super.onDraw(canvas);
        // Lines start at height/2 so the round cap fits at x 0. With percent 0.5 the fill ends at
        // 15 + 150 = 165. The track is drawn first, and the fill over it.
        canvas.drawLine(height / 2f, height / 2f, height / 2f + width, height / 2f, paint);
        if (percent != 0) {
            canvas.drawLine(height / 2f, height / 2f, height / 2f + width * percent, height / 2f, paint2);
        }
        // The label starts at height + width + 5dp, that is 330 px plus 5dp, with its baseline at
        // height - 5 = 25. For example, 0.123 gives "12.3%".
        canvas.drawText(String.format(Locale.CHINA, "%.1f", percent * 100) + "%", height + width + ConvertUtils.dp2px(5), height - 5, paint1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The widest expected label is measured so the text for 100% fits. The incoming measure
        // specs are ignored, and the height is fixed at 30.
        int percentageWidth = (int) paint1.measureText("100.0%");
        setMeasuredDimension(width + ConvertUtils.dp2px(20) + percentageWidth, height);
    }
}
