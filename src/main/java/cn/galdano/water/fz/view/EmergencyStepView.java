/*
 * Draws one step marker for a vertical step list. It paints a filled blue circle with a white
 * check mark inside, plus a vertical line from the circle to the top and bottom edges of the view,
 * so stacked views form a continuous track.
 */
package cn.galdano.water.fz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;

public class EmergencyStepView extends View {

    public EmergencyStepView(Context context) {
        super(context);
    }

    public EmergencyStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    Paint paint;
    Paint paintDone;
    private int x = ConvertUtils.dp2px(10);
    private int height = ConvertUtils.dp2px(60);
    /**
     * The radius equals x, so the circle touches the left edge: with the default 60 dp height it
     * spans 0 to 20 dp across and 20 to 40 dp down.
     */
    private int r = x;
    private int y = ConvertUtils.dp2px(30);

    /**
     * Only updates fields; the new height shows on the next draw.
     */
    public void setData(int heightPx){
        height = heightPx;
        y = height/2; // 改变高度后，y的值也更改，保证圆心 一半
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        paint = new Paint();
        paintDone = new Paint();
        paint.setColor(getResources().getColor(R.color.deepskyblue));
        paintDone.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL); //充满
        paint.setStrokeWidth(ConvertUtils.dp2px(2)); //画笔宽度
        paint.setAntiAlias(true); //设置画笔的锯齿效果


        paintDone.setStyle(Paint.Style.FILL); //充满
        paintDone.setStrokeWidth(ConvertUtils.dp2px(2)); //画笔宽度
        paintDone.setAntiAlias(true); //设置画笔的锯齿效果

        canvas.drawCircle(x, y, r, paint);
        canvas.drawLine(x, y - r, x, 0, paint);
        canvas.drawLine(x, y + r, x, height, paint);

        // Two white strokes form the check mark from (x - 3r/4, y + r/4) through (x - r/4, y +
        // r/2) up to (x + r/2, y - r/2), using integer division.
        canvas.drawLine(x - r * 3 / 4, y + r / 4, x - r / 4, y + r / 2, paintDone);
        canvas.drawLine(x - r / 4, y + r / 2, x + r / 2, y - r / 2, paintDone);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec); //height类型
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec); //height大小
        int result = specSizeHeight;

        // Only EXACTLY keeps the given height as is; AT_MOST clamps height plus padding back to
        // the given size, so padding adds height only in UNSPECIFIED mode.
        if (specModeHeight != MeasureSpec.EXACTLY) {
            result = specSizeHeight + getPaddingBottom() + getPaddingTop();
            if (specModeHeight == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSizeHeight);
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), result);
    }
}
