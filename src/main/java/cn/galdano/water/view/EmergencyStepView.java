/*
 * Draws one marker of a step list. The marker is a filled circle with a white check mark inside
 * it, and a vertical line runs from the circle's top up to the view's top and from its bottom down
 * to height. The circle's centre x and its radius are both 10dp. Its centre y starts at 30dp, and
 * setData moves it to half the given height. onMeasure keeps the width from the parent's spec and
 * adds padding to the height unless the height is exact.
 */
package cn.galdano.water.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;

/**
 * 显示步骤
 */
public class EmergencyStepView extends View {
    /**
     * 画笔
     */
    Paint paint;

    Paint paintDone;

    /**
     * 圆心的横坐标
     */
    private int x = ConvertUtils.dp2px(10);

    /**
     * This is where the lower line ends. It is 60dp by default and is replaced by setData.
     */
    private int height = ConvertUtils.dp2px(60);
    /**
     * 圆的半径
     */
    private int r = x;

    /**
     * 圆心的纵坐标
     */
    private int y = ConvertUtils.dp2px(30);

    public EmergencyStepView(Context context) {
        super(context);
    }



    public EmergencyStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call setData before drawing so the circle is centred vertically, for example a height of 200
     * px puts y at 100.
     */
    public void setData(int height) {
        this.height = height;
        y = this.height / 2;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Both paints are created again on every draw: the blue one draws the circle and lines,
        // and the white one draws the check mark.
        paint = new Paint();
        paintDone = new Paint();
        paint.setColor(getResources().getColor(R.color.deepskyblue));
        paintDone.setColor(Color.WHITE);
        //实心
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(ConvertUtils.dp2px(2));
        paint.setAntiAlias(true);

        //实心
        paintDone.setStyle(Paint.Style.FILL);
        paintDone.setStrokeWidth(ConvertUtils.dp2px(2));
        paintDone.setAntiAlias(true);
        //画实心圆
        canvas.drawCircle(x, y, r, paint);

        // The line runs from the circle's top edge up to y = 0, so it does not cross the circle.
        canvas.drawLine(x, y - r, x, 0, paint);

        canvas.drawLine(x, y + r, x, height, paint);

        //画对勾

        canvas.drawLine(x - 3 * r / 4, y + r / 4, x - r / 4, y + r / 2, paintDone);
        // The check mark uses integer division, so with r = 20 px the first stroke runs from
        // (x-15, y+5) to (x-5, y+10), and the second runs from there to (x+10, y-10).
        canvas.drawLine(x - r / 4, y + r / 2, x + r / 2, y - r / 2, paintDone);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For example, with padding 10 + 10, AT_MOST 300 gives temp 320 and min keeps 300, and
        // UNSPECIFIED 300 becomes 320. EXACTLY keeps the spec size as it is.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //wrap content
        if (mode != MeasureSpec.EXACTLY) {
            int temp = height + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, temp);
            } else {
                height = temp;
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }


}
