/*
 * Draws a fixed bar chart: an L-shaped axis and four bars whose heights come from constants, not
 * from data. The width is split into seven units. Each bar is one unit wide, the bars stand half a
 * unit apart, and all of them rest on the horizontal axis 10dp above the bottom edge. Each bar is
 * first outlined with the axis paint and then filled in its own colour.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;

/**
 * 柱状图
 */
public class TargetDiagram extends View {
    public TargetDiagram(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bar heights in dp are measured from the view's bottom edge, not from the axis, so each
     * visible bar is 10dp shorter; for example 60 gives a 50dp bar.
     */
    private float barHeight1 = 60;
    private float barHeight2 = 100;
    private float barHeight3 = 140;
    private float barHeight4 = 80;

    /**
     * The paints are fields reused across draws, and onDraw sets their style and colour on each
     * pass. axisPaint is never given a colour, so it keeps Paint's default.
     */
    private Paint axisPaint = new Paint();
    private Paint barPaint1 = new Paint();
    private Paint barPaint2 = new Paint();
    private Paint barPaint3 = new Paint();
    private Paint barPaint4 = new Paint();

    private Paint extraPaint;

    public TargetDiagram(Context context) {
        this(context, null);
    }

    public TargetDiagram(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * For example, a 700px-wide view gives units of 100px, placing the bars at 50 to 150, 200 to
     * 300, 350 to 450 and 500 to 600px.
     */
    private float unitWidth;//宽度七等分

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        unitWidth = getWidth() / 7f;

        axisPaint.setStyle(Paint.Style.STROKE);//设置空心
        axisPaint.setStrokeWidth(3f); // 线宽
        axisPaint.setAntiAlias(true);// 消除锯齿

        //画坐标轴
        canvas.drawLine(ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(5), getHeight()- ConvertUtils.dp2px(10), axisPaint);
        // The horizontal axis runs at the view height minus 10dp and stops 10dp short of the right
        // edge, while the vertical axis sits 5dp from the left.
        canvas.drawLine(ConvertUtils.dp2px(5), getHeight()- ConvertUtils.dp2px(10), getWidth()- ConvertUtils.dp2px(10), getHeight()- ConvertUtils.dp2px(10), axisPaint);

        //画坐标轴上的柱状图
        canvas.drawRect(unitWidth / 2, getHeight() - ConvertUtils.dp2px(barHeight1), 3 * unitWidth / 2, getHeight()- ConvertUtils.dp2px(10), axisPaint);
        // These outlines use the 3px stroke paint; since a stroke is centred on the edges, the
        // fills drawn afterwards cover its inner half and leave the outer half visible as a
        // border.
        canvas.drawRect(2 * unitWidth, getHeight() - ConvertUtils.dp2px(barHeight2), 3 * unitWidth, getHeight()- ConvertUtils.dp2px(10), axisPaint);
        // In a view shorter than 140dp, this bar's top lies above y=0 and is clipped.
        canvas.drawRect(7 * unitWidth / 2, getHeight() - ConvertUtils.dp2px(barHeight3), 9 * unitWidth / 2, getHeight()- ConvertUtils.dp2px(10), axisPaint);
        canvas.drawRect(5 * unitWidth, getHeight() - ConvertUtils.dp2px(barHeight4), 6 * unitWidth, getHeight()- ConvertUtils.dp2px(10), axisPaint);

        barPaint1.setStyle(Paint.Style.FILL);
        barPaint1.setAntiAlias(true);// 消除锯齿
        barPaint1.setColor(getResources().getColor(R.color.color40));
        // Uses the same coordinates as the first outline, so the fill sits exactly inside it.
        canvas.drawRect(unitWidth / 2, getHeight() - ConvertUtils.dp2px(barHeight1), 3 * unitWidth / 2, getHeight()- ConvertUtils.dp2px(10), barPaint1);

        barPaint2.setStyle(Paint.Style.FILL);
        barPaint2.setAntiAlias(true);// 消除锯齿
        barPaint2.setColor(getResources().getColor(R.color.color41));
        canvas.drawRect(2 * unitWidth, getHeight() - ConvertUtils.dp2px(barHeight2), 3 * unitWidth, getHeight()- ConvertUtils.dp2px(10), barPaint2);

        barPaint3.setStyle(Paint.Style.FILL);
        barPaint3.setAntiAlias(true);// 消除锯齿
        barPaint3.setColor(getResources().getColor(R.color.color42));
        canvas.drawRect(7 * unitWidth / 2, getHeight() - ConvertUtils.dp2px(barHeight3), 9 * unitWidth / 2, getHeight()- ConvertUtils.dp2px(10), barPaint3);

        barPaint4.setStyle(Paint.Style.FILL);
        barPaint4.setAntiAlias(true);// 消除锯齿
        barPaint4.setColor(getResources().getColor(R.color.color43));
        canvas.drawRect(5 * unitWidth, getHeight() - ConvertUtils.dp2px(barHeight4), 6 * unitWidth, getHeight()- ConvertUtils.dp2px(10), barPaint4);
    }


}
