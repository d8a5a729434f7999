/*
 * Draws a ring gauge: a track arc and a gradient progress arc that meet at the top of a circle,
 * with the value printed at the centre and an optional target text under it. The share of the ring
 * comes from value between minValue and maxValue. A separate min/max pair only decides which of
 * two gradients colours the progress arc. setData and setValue request a redraw; the other setters
 * take effect at the next draw.
 */
package cn.galdano.water.mine.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;

public class ProgressView extends View {
    public static final String TAG = "ProgressView";
    private RectF oval;

    /**
     * Picks the gradient: values strictly between min and max use the first gradient, all others
     * the second. With both left at 0, the second gradient is always used.
     */
    private float max,min;

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    private Paint paint0,paint1;

    private Paint paint2;

    private Paint paint3;

    private float value = 0f;//初始化比例值

    private LinearGradient lg,lg2;

    private Rect rect1,rect2;

    /**
     * Range that scales value onto the 360-degree ring in onDraw.
     */
    private float maxValue;
    private float minValue;
    private String target;

    public float getValue(){
        return this.value;
    }

    /**
     * postInvalidate lets this be called off the UI thread.
     */
    public void setValue(float value) {
        LogUtils.debug(TAG,"setValue");
        this.value = value;
        postInvalidate();
    }

    /**
     * Sets the value and the ring's scale range in one call. The min and max for the gradient
     * choice are set separately.
     */
    public void setData(float value,float maxValue,float minValue){
        LogUtils.debug(TAG,"setReportInfo:value|maxValue|minValue:"+value+"|"+maxValue+"|"+ minValue);
        this.value = value;
        this.maxValue = maxValue;
        this.minValue = minValue;
        postInvalidate();
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }



    public ProgressView(Context context) {
        this(context,null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * All constructors end here. The paints are only created now and are configured on every draw.
     */
    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint0 = new Paint();
        paint1 = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();
        rect1 = new Rect();
        rect2 = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle fills the height less 10dp and is centred horizontally. radius_center is both
        // its vertical centre and the offset that leaves 5dp above it, so a 110dp-tall view gives
        // a 50dp radius centred 55dp from the top.
        int radius = (getHeight()-ConvertUtils.dp2px(10))/2;
        int center = getWidth()/2;
        int radius_center =radius+ConvertUtils.dp2px(5);
        // The oval and both gradients are rebuilt whenever the size or center changes.
        if (oval == null || oval.left != center - radius || oval.right != center + radius) {
            lg = null;
            lg2 = null;
            oval = new RectF(center - radius, radius_center - radius, center + radius, radius_center + radius);
        }
        float arc = 0;
        // arc is value's share of minValue..maxValue in degrees, so 25 in 0..100 gives 90. An
        // empty range leaves it at 0.
        if (maxValue-minValue!=0){
            arc = (value-minValue) / (maxValue-minValue) * 360;
        }

        paint0.setColor(getResources().getColor(R.color.color63));
        paint0.setStyle(Paint.Style.STROKE);
        paint0.setStrokeWidth(15);
        paint0.setAntiAlias(true);

        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(15);
        paint1.setAntiAlias(true);
        paint1.setStrokeCap(Paint.Cap.ROUND);


        if (lg == null) {
            // Both gradients run vertically from y 0 to twice the radius and are reused until the
            // oval is rebuilt.
            lg = new LinearGradient(
                    radius, 0, radius, radius * 2,
                    new int[]{getResources().getColor(R.color.color47), getResources().getColor(R.color.color48),
                            getResources().getColor(R.color.color49)}, null, Shader.TileMode.MIRROR);
        }
        if(lg2 == null){
            lg2 = new LinearGradient(
                    radius, 0, radius, radius * 2,
                    new int[]{getResources().getColor(R.color.color73), getResources().getColor(R.color.color74)}, null, Shader.TileMode.MIRROR);
        }

        if (value>min&&value<max){
            paint1.setShader(lg);
        }else {
            paint1.setShader(lg2);
        }

        paint2.setColor(getResources().getColor(R.color.color47));
        paint2.setTextSize(50);
        paint2.setAntiAlias(true);
        paint2.getTextBounds(""+value,0,(""+value).length(),rect1);

        paint3.setColor(getResources().getColor(R.color.color47));
        paint3.setTextSize(40);
        paint3.setAntiAlias(true);
        if (target!=null&&!target.equals("")){
            paint3.getTextBounds(target,0,target.length(),rect2);
        }


        // The track starts at the top (-90) and sweeps clockwise for the remaining 360 - arc
        // degrees, ending where the progress arc begins. With arc 90, the track ends at 180 and
        // the progress arc covers 180 to 270, the upper-left quarter.
        canvas.drawArc(oval, -90, (360- arc), false, paint0);
        // 根据进度画圆弧
        canvas.drawArc(oval, 270-arc, arc, false, paint1);
        // The value text is centred horizontally, with its baseline half its height above the
        // circle centre. The target text's baseline is its own height plus 5dp below the centre.
        canvas.drawText(""+value,center-(rect1.width()>>1),radius_center-(rect1.height()>>1),paint2);
        if (target!=null&&!target.equals("")){
            canvas.drawText(target,center-(rect2.width()>>1),radius_center+rect2.height()+ConvertUtils.dp2px(5),paint3);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size is left entirely to View's default measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
