/*
 * Draws a filled wave that scrolls to the left: the top edge is a chain of quadratic curves around
 * the vertical middle, and the area below it is filled with one color. A Timer fires every 10 ms
 * on its own thread and only posts a message. The Handler then advances offset on the thread that
 * created the view and requests a redraw, and onDraw rebuilds the path from offset. onLayout must
 * run before drawing to set the sizes, focus changes restart the ticking, and cancel stops it for
 * good.
 */
package cn.galdano.water.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ReverseWaveView extends View {
    public static final String TAG = "ReverseWaveView";
    public float SPEED;//数越大移动越快，可通过xml文件控制

    private int width = 0;
    private int height = 0;

    private int baseLine = 0;//波浪中心线

    private int waveHeight;
    private int waveWidth;
    /**
     * Horizontal shift in pixels, kept in [0, waveWidth) by the handler. The path subtracts it, so
     * growing values move the wave left.
     */
    private float offset = 0;

    private Paint mPaint;
    private Timer timer;
    private MyTimerTask mTask;

    Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            offset += SPEED;
            // The curve repeats every two half-waves, that is about every waveWidth pixels, so
            // resetting to 0 gives the same shape without a visible jump.
            if (offset >= waveWidth) {
                offset = 0;
            }
            postInvalidate();
        }
    };

    private int colorRid;

    public ReverseWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        // Index 0 of the WaveView styleable gives the fill color resource and index 1 the step per
        // tick, with defaults color25 and 1.7.
        colorRid = typedArray.getResourceId(0, R.color.color25);
        SPEED = typedArray.getFloat(1, 1.7f);
        typedArray.recycle();
        //初始化自己的画笔
        initView();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //开启定时任务：按照一定的速度填充offset属性
        start();
    }

    private void start() {
        // After cancel(), called at the screen's destroy, the timer is released and stays so.
        if (timer == null) {
            return;
        }
        // Cancels the earlier task first; otherwise each focus change would add another 10 ms task
        // and the wave would speed up.
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        mTask = new MyTimerTask(updateHandler);
        // With no delay and a 10 ms period, SPEED 1.7 moves the wave about 170 px per second.
        timer.schedule(mTask, 0, 10);
    }

    public void cancel() {
        LogUtils.debug(TAG, "cancel");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mTask = null;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path mPath = getPath();
        canvas.drawPath(mPath, mPaint);
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(colorRid));
        mPaint.setStyle(Paint.Style.FILL);//画笔风格
        timer = new Timer();
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
        this.waveWidth = width;//一屏显示一个完整正余弦函数
        this.baseLine = height / 2;//填充区域的中心在控件的中心
        // A fixed pixel value, not scaled by density. A quadratic curve reaches only half of its
        // control point's distance, so the drawn crests sit about 35 px from baseLine.
        this.waveHeight = 70;//上下均有(int)waveHeight深
    }


    private Path getPath() {
        int w = waveWidth / 2;// 波长为总长度一半，将正余弦反向半个周期
        Path mPath = new Path();

        mPath.moveTo(-w * 0 - offset, baseLine);
        // Four half-waves of width w span about twice waveWidth starting at -offset, so with
        // offset below waveWidth the curve always reaches past the right edge. For width 1080 and
        // offset 300 it runs from -300 to 1860.
        for (int i = 0; i < 4; i++) {
            mPath.quadTo((w * i + w / 2.0f - offset),
                    getWaveHeigh(i), (w * i + w - offset), baseLine);
        }
        // 封闭曲线
        mPath.lineTo(width, height);
        // Goes down to the bottom-right, across to the bottom-left, then closes back to the
        // curve's start so the region under the wave is filled.
        mPath.lineTo(0, height);
        mPath.close();
        return mPath;
    }

    /**
     * 获取波谷/峰对应的y坐标位置(峰或者谷为baseline上下 waveHeight)
     *
     * @param i 用来判断奇数偶数
     * @return 返回对应波谷或者波峰y
     */
    private float getWaveHeigh(int i) {
        if (i % 2 == 0) {//偶数取波峰
            return baseLine + waveHeight;
        } else {//奇数取波谷
            return baseLine - waveHeight;
        }
    }

    class MyTimerTask extends TimerTask {
        Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        public void run() {
            this.handler.sendMessage(handler.obtainMessage());
        }
    }
}
