/*
 * Draws a bar chart of PumpInfo water levels on a custom View. The chart has a labelled y axis and
 * an x axis split into one slot per record. Each slot holds a red rounded bar, the integer value
 * above it, and a time label rotated -45 degrees. SetInfo must run before drawing: it stores the
 * labels and records and derives slot width and tick spacing. The axis sizes come from the screen
 * size in Constant.point. Bar height is level * YScale / YLabel[1], so the second label is read as
 * the value of one tick.
 */
package cn.galdano.water.sz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.ConvertUtils;

import java.util.List;

public class MyColumar extends View {
    private int XPoint = 60;                // X轴的原点
    private int XPoint2 = 60;                // 柱形的起始X坐标
    /**
     * These are evaluated when the view is constructed, so Constant.point must already hold the
     * screen size by then.
     */
    private int YPoint = Constant.point.y * 4 / 5;                // Y轴的原点
    private int XScale = 55;                    // X轴刻度长度
    private int YScale = 40;                    // Y轴刻度长度
    private int XLength = (Constant.point.x - 100);// X轴长度
    private int Ylength = Constant.point.y * 4 / 5 - 100;//y轴长度
    private String[] YLabel;    // Y轴刻度的内容
    private List<PumpInfo> Data;                // 数据

    public MyColumar(Context context) {
        super(context);
    }

    public MyColumar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetInfo(String[] strY, List<PumpInfo> list) {
        YLabel = strY;
        Data = list;
        // Example: XLength 980 and 14 records give XScale 70 px per slot. Math.max keeps spacing
        // at least 1 so the drawing loops end, but an empty list throws ArithmeticException on the
        // division.
        XScale = Math.max(1, XLength / Data.size());
        // Example: Ylength 700 with 7 labels gives 100 px between ticks.
        YScale = Math.max(1, Ylength / strY.length);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setColor(Color.BLACK);
        p.setTextSize(ConvertUtils.dp2px(12f));
        Paint p2 = new Paint();
        p2.setStyle(Paint.Style.STROKE);
        p2.setAntiAlias(true);
        p2.setColor(Color.RED);
        p2.setStyle(Paint.Style.FILL);
        // 画Y轴
        canvas.drawLine(XPoint, YPoint - Ylength, XPoint, YPoint, p);
        // 画Y轴刻度
        for (int i = 0; i * YScale < Ylength; i++) {
            canvas.drawLine(XPoint, (YPoint - i * YScale), XPoint + 5, (YPoint - YScale * i), p);
            try {

            // A tick with no matching label, past the end of YLabel, keeps its line but gets no
            // text.
            canvas.drawText(YLabel[i], XPoint - 40, (YPoint - YScale * i + 5), p);
            } catch (Exception e) {
            }
        }
        // 画Y轴箭头
        canvas.drawLine(XPoint, YPoint - Ylength,
                XPoint - 3, YPoint - Ylength + 6, p);
        canvas.drawLine(XPoint, YPoint - Ylength,
                XPoint + 3, YPoint - Ylength + 6, p);
        // 画Y轴单位
        p.setTextSize(ConvertUtils.dp2px(16f));
        // Rotated -90 degrees so the unit text runs up along the y axis.
        drawText(canvas, "单位/次数", XPoint - 5, YPoint - Ylength + YScale - 25, p, -90);
        p.setTextSize(ConvertUtils.dp2px(12f));
        // 画X轴
        canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint, p);
        // 每次重绘时柱形从原点开始排列
        XPoint2 = XPoint;
        // 画X轴的刻度
        for (int j = 1; j * XScale <= XLength; j++) {
            canvas.drawLine(XPoint + j * XScale, YPoint, XPoint + XScale * j, YPoint - 5, p);
            try {
                if (Data.get(j - 1).getTime_current() != null) {
                    drawText(canvas, Data.get(j - 1).getTime_current(), XPoint + XScale * (j - 1), YPoint + 80, p, -45);
                }

                RectF rectf = new RectF();
                rectf.left = XPoint2;
                // Making the bar 5 px narrower than the slot leaves a gap between neighbouring
                // bars.
                rectf.right = XPoint2+XScale-5;
                rectf.bottom = YPoint;
                // Example: YPoint 800, YScale 100, YLabel[1] "10" and level 35 give a top of 800 -
                // 350 = 450.
                rectf.top = YCoord(Data.get(j - 1).getLever_water() + "");
                canvas.drawRoundRect(rectf, 10f, 10f, p2);
                canvas.drawText((int) Data.get(j - 1).getLever_water() + "", XPoint + XScale * (j - 1), YCoord(Data.get(j - 1).getLever_water() + "") - 10, p);


                // Moves the bar start to the next slot, keeping bar j aligned with tick slot j.
                XPoint2 = XPoint2 + XScale;
            } catch (Exception e) {

            }
        }
        // 画X轴的箭头
        canvas.drawLine(XPoint + XLength, YPoint,
                XPoint + XLength - 6, YPoint - 3, p);
        canvas.drawLine(XPoint + XLength, YPoint,
                XPoint + XLength - 6, YPoint + 3, p);
    }

    // 该函数是为了实现文本倾斜显示
    private void drawText(Canvas canvas, String mText, float x, float y, Paint paint, float angle) {
        // The canvas is rotated about the text anchor and rotated back afterwards, so later
        // drawing is unaffected.
        if (angle != 0) {
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(mText, x, y, paint);
        if (angle != 0) {
            canvas.rotate(-angle, x, y);
        }
    }

    private float YCoord(String data) {
        // -999 is returned when the text is not a number.
        float dd = -999f;
        // 首先将data转换为float型，如果失败将会抛出异常
        try {
            dd = Float.parseFloat(data);
        } catch (Exception e) {
            return dd;
        }
        try {
            // 然后再计算具体的坐标数值
            dd = (YPoint - (YScale * dd) / Integer.parseInt(YLabel[1]));
        } catch (Exception e) {
            return dd;
        }
        return dd;
    }
}
