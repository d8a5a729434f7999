/*
 * Draws a semicircular gauge: three stroked arc segments on a circle sized from the view height
 * and set 15 dp from the right edge, the current value above it, an optional target label inside
 * it, min and max labels under its two ends, and a pointer bitmap rotated by where the value falls
 * in the range. The setters only store target, scale, minScale and maxScale, and onDraw reads them
 * on each pass. The paints, the matrix and the pointer bitmap are fields that every draw reuses
 * and reconfigures.
 */
package cn.galdano.water.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;

public class RoundScaleView extends View {
    public static final String TAG = "RoundScaleView";

    //画弧形的画笔
    private Paint arcPaint = new Paint();

    //画弧形宽度
    private float roundWidth = 20;
    //把图片放在canvans上
    private Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.alarm_pointer);
    /**
     * Reused on every draw; setRotate replaces the previous rotation rather than adding to it.
     */
    private Matrix matrix = new Matrix();

    //画弧形的画笔2
    private Paint secondArcPaint = new Paint();
    //画进度的画笔
    private Paint scaleTextPaint = new Paint();
    //画多余值的画笔
    private Paint extraPaint = new Paint();
    //画目标值的画笔
    private Paint targetTextPaint = new Paint();
    //画表示范围值的画笔
    private Paint rangeTextPaint = new Paint();
    //目标
    private String target;
    //进度
    private float scale;
    //最小值
    private double minScale;
    //最大值
    private double maxScale;

    public RoundScaleView(Context context) {
        this(context, null);
    }

    public RoundScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //计算出半径和中心点的位置
        int radiusRoundArc = this.getHeight() / 2 - ConvertUtils.dp2px(5);
        // With a height of 200 px at 1 px per dp, the radius is 95 and centerY is 115, so the
        // circle's top sits 20 dp down, leaving room for the value text drawn at 15 dp.
        int centerY = radiusRoundArc + ConvertUtils.dp2px(20);

        //画第一个弧形的圆环
        arcPaint.setShadowLayer(2.0f, 0.0f, 0.0f, getResources().getColor(R.color.gray)); // 设置阴影
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(roundWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(getResources().getColor(R.color.color51));
        // The oval's right edge is 15 dp from the view's right and its left edge is 2 × radius
        // further in, so the center x is getWidth() - 15dp - radius, which the texts and the
        // pointer use too.
        RectF oval = new RectF(getWidth() - radiusRoundArc * 2 - ConvertUtils.dp2px(15), centerY - radiusRoundArc, getWidth() - ConvertUtils.dp2px(15), centerY + radiusRoundArc);
        //画第二个弧形的圆环
        secondArcPaint.setStyle(Paint.Style.STROKE);
        secondArcPaint.setStrokeWidth(roundWidth);
        secondArcPaint.setAntiAlias(true);
        secondArcPaint.setColor(getResources().getColor(R.color.color52));
        //画三段弧形的圆环
        canvas.drawArc(oval, -190, 70, false, arcPaint);
        // With the arcs before and after, this covers -190° to 10° measured clockwise from 3
        // o'clock: a 200° band whose middle 60° straddles the top in the second colour, with each
        // end dipping 10° below the horizontal diameter.
        canvas.drawArc(oval, -120, 60, false, secondArcPaint);
        canvas.drawArc(oval, -60, 70, false, arcPaint);
        //根据比值算出角度
        double scaleAngle = maxScale == minScale ? 0 : (scale - minScale) / (maxScale - minScale) * 180;//角度
        //画进度文字
        scaleTextPaint.setStrokeWidth(10f);
        scaleTextPaint.setAntiAlias(true);
        scaleTextPaint.setTextSize(30f);
        scaleTextPaint.setColor(getResources().getColor(R.color.color50));
        float scaleTextLength = scaleTextPaint.measureText(scale + "");
        // The value is centered on the circle's x at a 15 dp baseline; scale + "" prints the
        // float, so 3 shows as "3.0".
        canvas.drawText(scale + "", getWidth() - ConvertUtils.dp2px(15) - radiusRoundArc - scaleTextLength / 2, ConvertUtils.dp2px(15), scaleTextPaint);
        //画目标文字
        targetTextPaint.setStrokeWidth(10f);
        targetTextPaint.setAntiAlias(true);
        targetTextPaint.setTextSize(25f);
        targetTextPaint.setColor(getResources().getColor(R.color.color53));
        // A null target draws no label.
        if (target != null) {
            float targetTextLength = targetTextPaint.measureText(target);
            canvas.drawText(target, getWidth() - ConvertUtils.dp2px(15) - radiusRoundArc - targetTextLength / 2, centerY - ConvertUtils.dp2px(10), targetTextPaint);
        }

        //画范围值文字
        rangeTextPaint.setStrokeWidth(10f);
        rangeTextPaint.setAntiAlias(true);
        rangeTextPaint.setTextSize(20f);
        float minLength = rangeTextPaint.measureText(minScale + "");
        // The min label is centered on the oval's left edge and the max label on its right edge,
        // both on a baseline 5 dp above the bottom; the doubles print like "0.0".
        canvas.drawText(minScale + "", getWidth() - ConvertUtils.dp2px(15) - minLength / 2 - radiusRoundArc * 2, getHeight() - ConvertUtils.dp2px(5), rangeTextPaint);
        float maxLength = rangeTextPaint.measureText(maxScale + "");
        canvas.drawText(maxScale + "", getWidth() - ConvertUtils.dp2px(15) - maxLength / 2, getHeight() - ConvertUtils.dp2px(5), rangeTextPaint);

        //使用矩阵进行旋转
        matrix.setRotate((float) scaleAngle - 90);
        // scaleAngle maps minScale..maxScale onto 0..180 (min 0, max 10, scale 2.5 gives 45), is 0
        // when the bounds are equal, and is not clamped. Subtracting 90 leaves the bitmap
        // unrotated at the midpoint and turns it -90° at min and +90° at max. createBitmap returns
        // a rotated copy whose bounds grow to fit, so bitmap1 can be larger than bitmap.
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        //设置指针的位置
        if (scaleAngle < 90) {
            // Below 90° the left edge is centerX + bw/2 - b1w, which puts the rotated copy's right
            // edge at centerX + bw/2 so that it extends leftward; in both branches its bottom
            // lands at centerY + bw/2.
            canvas.drawBitmap(bitmap1, getWidth() - ConvertUtils.dp2px(15) - radiusRoundArc + (bitmap.getWidth() / 2 - bitmap1.getWidth()), centerY - bitmap1.getHeight() + (bitmap.getWidth() >> 1), null);
        } else {
            // From 90° up, the copy's left edge is pinned at centerX - bw/2, so it extends
            // rightward.
            canvas.drawBitmap(bitmap1, getWidth() - ConvertUtils.dp2px(15) - radiusRoundArc - bitmap.getWidth() / 2, centerY - bitmap1.getHeight() + (bitmap.getWidth() >> 1), null);

        }
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        // Only stored here; onDraw reads it on the next pass.
        this.target = target;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public double getMinScale() {
        return minScale;
    }

    public void setMinScale(double minScale) {
        this.minScale = minScale;
    }

    public double getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(double maxScale) {
        this.maxScale = maxScale;
    }
}
