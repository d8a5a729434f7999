/*
 * Draws a gauge made of three arcs forming a 200-degree band. The current scale is printed above
 * the arcs, an optional target text sits inside them, and the min and max labels sit under the two
 * ends. A pointer bitmap is rotated by where scale falls between minScale and maxScale. Callers
 * set these four values through the setters, and onDraw reads them and recomputes all geometry
 * from the current width and height on each draw.
 */
package cn.galdano.water.sz.alarm.activity;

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

    private Paint paint;

    /**
     * Stroke width in pixels used for all three arcs; the constructor fixes it at 20.
     */
    private float roundWidth;

    /**
     * Pointer image decoded once here and turned into a new rotated bitmap on every draw.
     */
    private Bitmap bitmap;

    private Matrix matrix;

    private Paint progressPaint;

    private Paint scalePaint;

    private Paint unusedPaint;

    private Paint targetPaint;

    private Paint rangePaint;

    /**
     * Optional text drawn inside the arc; skipped when null.
     */
    private String target;

    private float scale;

    private double minScale;

    private double maxScale;

    public RoundScaleView(Context context) {
        this(context, null);
    }

    public RoundScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All paints and the matrix are created once here and reconfigured inside onDraw, so each draw
     * reuses the same objects.
     */
    public RoundScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        roundWidth = 20;
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.alarm_pointer);
        matrix = new Matrix();
        progressPaint = new Paint();
        scalePaint = new Paint();
        unusedPaint = new Paint();
        targetPaint = new Paint();
        rangePaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius is half the height less 5dp. For example, a 100px-tall view where 5dp is 10px
        // gives r = 40.
        int r = getHeight() / 2 - ConvertUtils.dp2px(5);

        // Keeps the circle's right edge 15dp inside the view. circleY puts the circle's top 20dp
        // below the view's top, leaving room for the scale text.
        int circleX = getWidth() - r - ConvertUtils.dp2px(15);
        int circleY = r + ConvertUtils.dp2px(20);

        paint.setShadowLayer(2, 0, 0, getResources().getColor(R.color.gray));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color51));

        RectF oval = new RectF(circleX - r, circleY - r, circleX + r, circleY + r);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(roundWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getResources().getColor(R.color.color52));

        // Arc angles start at 3 o'clock and grow clockwise, so -90 points straight up. The three
        // arcs span -190 to -120, -120 to -60 and -60 to 10, with progressPaint on the middle 60
        // degrees centred on the top.
        canvas.drawArc(oval, -190,70,false, paint); //画第一个扇形

        canvas.drawArc(oval, -120,60,false, progressPaint); //画第二个扇形

        canvas.drawArc(oval, -60,70,false, paint); //画第三个扇形

        // Maps scale onto 0..180 degrees; min 0, max 10, scale 5 gives 90. Equal minScale and
        // maxScale give 0, and values outside the range give angles outside 0..180.
        double p = maxScale == minScale ? 0 : (scale - minScale) / (maxScale - minScale) * 180;

        scalePaint.setStrokeWidth(10);
        scalePaint.setAntiAlias(true);
        scalePaint.setTextSize(30);
        scalePaint.setColor(getResources().getColor(R.color.color50));
        float textWidth = scalePaint.measureText("" + scale);
        // The scale text is centred on circleX, with its baseline 15dp below the top of the view.
        canvas.drawText("" + scale, circleX - textWidth / 2, ConvertUtils.dp2px(15), scalePaint );

        targetPaint.setStrokeWidth(10);
        targetPaint.setAntiAlias(true);
        targetPaint.setTextSize(25);
        targetPaint.setColor(getResources().getColor(R.color.color53));
        if (target != null){
            float targetWidth = targetPaint.measureText(target);
            // The baseline sits 10dp above the circle centre, placing the target inside the upper
            // half of the arc.
            canvas.drawText(target, circleX - targetWidth / 2, circleY - ConvertUtils.dp2px(10), targetPaint );
        }

        rangePaint.setStrokeWidth(10);
        rangePaint.setAntiAlias(true);
        rangePaint.setTextSize(20);
        float minRangeWidth = rangePaint.measureText("" + minScale);
        // getWidth minus 15dp minus 2r equals circleX minus r, so this label is centred under the
        // left end of the circle. The max label below is centred at circleX plus r, and both
        // labels sit 5dp above the bottom.
        canvas.drawText("" + minScale, getWidth() - ConvertUtils.dp2px(15) - minRangeWidth / 2 - 2 * r, getHeight() - ConvertUtils.dp2px(5), rangePaint );
        float maxRangeWidth = rangePaint.measureText("" + maxScale);
        canvas.drawText("" + maxScale, getWidth() - ConvertUtils.dp2px(15) - maxRangeWidth / 2, getHeight() - ConvertUtils.dp2px(5), rangePaint );


        // Rotating by p minus 90 leaves the bitmap unturned at p = 90, turns it 90 degrees
        // counter-clockwise at p = 0, and 90 degrees clockwise at p = 180.
        matrix.setRotate((float) p - 90);
        // With a rotation, the new bitmap's bounds grow to enclose the turned image, which is why
        // the placement below uses rotateBitmap's size.
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Below 90, the rotated image's right edge is put at circleX plus half the original width;
        // otherwise its left edge goes at circleX minus that half. In both cases its bottom edge
        // lands at circleY plus half the original width.
        if (p < 90) {
            canvas.drawBitmap(rotateBitmap
                    , circleX + (bitmap.getWidth() / 2 - rotateBitmap.getWidth())
                    , circleY - rotateBitmap.getHeight() + (bitmap.getWidth() >> 1), null);
        } else {
            canvas.drawBitmap(rotateBitmap
                    , circleX - bitmap.getWidth() / 2
                    , circleY - rotateBitmap.getHeight() + (bitmap.getWidth() >> 1), null);
        }
    }

    public String getTarget() {
        return target;
    }

    /**
     * The setters only store values and request no redraw; the gauge shows them on the next
     * onDraw.
     */
    public void setTarget(String target) {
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
