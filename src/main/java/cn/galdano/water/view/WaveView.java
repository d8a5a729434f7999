/*
 * Draws a filled wave that scrolls to the right. A 10 ms TimerTask posts to a Handler, which adds
 * SPEED to offset, wraps it at waveWidth and asks for a redraw. onDraw then rebuilds a closed path
 * whose top edge is four quadratic half-waves and fills it. onLayout supplies the width, height
 * and center line, focus changes restart the ticking, and cancel stops the timer permanently.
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

/**
 * 水的流动效果
 */
public class WaveView extends View {
    public static final String TAG = "WaveView";
    public float SPEED;//数越大移动越快，可通过xml文件控制

    private int width = 0;
    private int height = 0;

    private int baseLine = 0;//波浪中心线

    private int waveHeight;
    private int waveWidth;
    /**
     * Shift in pixels within [0, waveWidth). It is added to every x, so increasing values move the
     * wave right.
     */
    private float offset = 0;

    private Paint mPaint;
    private Timer timer;
    private MyTimerTask mTask;

    /**
     * Created on the view's constructing thread, so offset is changed there rather than on the
     * Timer thread.
     */
    Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //每次偏移SPEED
            offset += SPEED;
            if (offset >= waveWidth) {
                offset = 0;
            }
            // 调用方法重绘视图
            postInvalidate();
        }
    };
    private int colorRid;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取自己定义的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        // 第一个i表示标号，第二个表示默认值
        colorRid = typedArray.getResourceId(0, R.color.color25);
        // A missing attribute falls back to 1.7 pixels per 10 ms tick, about 170 px per second.
        SPEED = typedArray.getFloat(1, 1.7f);
        // 用完后回收使用的TypedArray
        typedArray.recycle();
        //初始化自己的画笔
        initView();
    }

    //执行流程：
    // 视图被加载或者视图展现状态发生改变，执行此回调方法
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
        if (mTask != null) {
            // Dropping the earlier task keeps a single 10 ms task running no matter how many focus
            // changes arrive.
            mTask.cancel();
            mTask = null;
        }
        mTask = new MyTimerTask(updateHandler);
        timer.schedule(mTask, 0, 10);
    }

    /** 取消定时器 */
    public void cancel() {
        LogUtils.debug(TAG, "cancel");
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so it is released here and start() does
            // nothing from then on.
            timer.cancel();
            timer = null;
        }
        mTask = null;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获取属性动画路径
        Path mPath = getPath();
        canvas.drawPath(mPath, mPaint);

    }


    //画笔初始化，定时器初始化
    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(colorRid));
        mPaint.setStyle(Paint.Style.FILL);//画笔风格
        timer = new Timer();
    }

    @Override
    //执行顺序：
    // 容器类（ViewGroup 包括LinearLayout/FrameLayout/RelativeLayout/TableLayout/TabHost等）计算自己所在的位置（参数的含义代表四个点的坐标）
    // 子类 计算自己所在位置
    // 经过这两步之后四个点的确定 就代表了你所占的大小、位置
    // 在子类.layout()调用的时候会去调用子类的onLayout()
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
        this.waveWidth = width;//一屏显示一个完整正余弦函数
        this.baseLine = height / 2;//填充区域的中心在控件的中心
        // In pixels, not scaled by density. With a quadratic curve the crest reaches half of this,
        // about 40 px from baseLine.
        this.waveHeight = 80;//上下均有(int)waveHeight深
    }

    /**
     * 生成属性动画对应路径
     *
     * @return 路径Path
     */
    private Path getPath() {
        int w = waveWidth / 2;//将正余弦反向半个周期
        // Starting at -2w + offset, the four half-waves end at 2w + offset. Since 2w is waveWidth
        // rounded down to even and offset stays below waveWidth, the curve covers the view. For
        // width 1080 and offset 200 it runs from -880 to 1280.
        Path mPath = new Path();
        //将原点移动到左端点
        mPath.moveTo(-w * 2 + offset, baseLine);//移动原点，考虑offset
        //quadTo(float x1, float y1, float x2, float y2) 控制点坐标 目标点坐标
        for (int i = -2; i < 2; i++) {//贝塞尔曲线拟合正余弦函数
            mPath.quadTo((w * i + w / 2.0f + offset),
                    getWaveHeigh(i), (w * i + w + offset), baseLine);
        }
        // 封闭曲线,用于闭合
        mPath.lineTo(width, height);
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
        // For i = -1, Java's % gives -1, not 1, so it still takes the odd branch, while i = -2 and
        // 0 take the even branch.
        if (i % 2 == 0) {//偶数取波峰
            return baseLine + waveHeight;
        } else {//奇数取波谷
            return baseLine - waveHeight;
        }
    }

    /**
     * 定时
     */
    class MyTimerTask extends TimerTask {
        Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        /**
         * Runs on the Timer's thread and only queues a message; all state changes happen in the
         * handler.
         */
        public void run() {
            this.handler.sendMessage(handler.obtainMessage());
        }
    }


}
