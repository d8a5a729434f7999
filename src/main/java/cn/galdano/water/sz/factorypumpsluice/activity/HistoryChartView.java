/*
 * Draws a line chart of water levels over time: a Y axis with string labels, an X axis with one
 * tick per record labelled by its current time, and segments joining consecutive levels. SetInfo
 * supplies the labels and records and recomputes the tick spacing from the axis lengths, so it
 * must be called before the view draws with data. Origin and axis lengths come from Constant.point
 * and are read once, when the view is constructed.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.ConvertUtils;

import java.util.List;

public class HistoryChartView extends View {
    private int XPoint = 40;									//原点坐标
    /**
     * The origin sits halfway down the height held in Constant.point, and the Y axis rises Ylength
     * above it.
     */
    private int YPoint = Constant.point.y/2;
    private int XScale = 55;									//刻度大小
    private int YScale = 40;
    private int XLength = Constant.point.x-100;							//x、y轴长度、
    private int Ylength = Constant.point.y/2-100;
    private String[] YLabel;
    private List<PumpInfo> Data;
    public HistoryChartView(Context context) {
        super(context);
    }

    public HistoryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void SetInfo(String[] yLabel, List<PumpInfo> data) {
        YLabel = yLabel;
        Data = data;
        // Spacing spreads the axis over the records: an X length of 980 with 10 records gives 98
        // per tick, and Math.max keeps it at least 1.
        XScale = Math.max(1, XLength / data.size());
        // Same for Y: a length of 860 with 5 labels gives 172 per step.
        YScale = Math.max(1, Ylength / yLabel.length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);//设置空心
        paint.setAntiAlias(true);//设置画笔的锯齿效果
        paint.setColor(Color.BLACK);
        paint.setTextSize((float) ConvertUtils.dp2px(12));


        canvas.drawLine(XPoint, YPoint-Ylength, XPoint, YPoint,paint);
        //Y轴刻度和提示
        for(int i=0;YScale*i<Ylength;i++){
            //刻度
            canvas.drawLine(XPoint, YPoint-YScale*i,XPoint+5,YPoint-YScale*i,paint);
            //提示
            try {
                // The tick loop can run past the label array; the out-of-range index is caught and
                // that tick just gets no text.
                canvas.drawText(YLabel[i], XPoint-30, YPoint-YScale*i+5, paint);
            } catch (Exception ex) {
            }
        }
        //箭头
        canvas.drawLine(XPoint, YPoint-Ylength, XPoint-3, YPoint-Ylength+6,paint);
        canvas.drawLine(XPoint, YPoint-Ylength, XPoint+3, YPoint-Ylength+6,paint);

        paint.setTextSize((float) ConvertUtils.dp2px(12));
        paint.setTextSize((float) ConvertUtils.dp2px(12));
        //绘制X轴
        canvas.drawLine(XPoint, YPoint, XPoint+XLength, YPoint, paint);
        //刻度与提示
        for(int i=0;i*XScale<XLength;i++){
            // Ticks continue while i*XScale stays below XLength, which gives one tick per record
            // when the spacing came from SetInfo.
            canvas.drawLine(XPoint+i*XScale, YPoint, XPoint+i*XScale, YPoint-5, paint);

            try {
                //X轴提示
                drawText(canvas,Data.get(i).getTime_current(),XPoint+XScale*i,YPoint+80,paint,-45);
                // A segment needs the previous point, so the first record only gets its time
                // label.
                if(i > 0){
                    // -999f marks a level that does not parse as a float, so a segment is drawn
                    // only when both ends parse.
                    if(YCoord(""+Data.get(i-1).getLever_water())!=-999f)
                        if(YCoord(""+Data.get(i).getLever_water())!=-999f){
                            canvas.drawLine(XPoint+XScale*(i-1), YCoord(""+Data.get(i-1).getLever_water()), XPoint+XScale*i, YCoord(""+Data.get(i).getLever_water()), paint);
                            canvas.drawCircle(XPoint+XScale*i, YCoord(""+Data.get(i).getLever_water()),2,paint);
                            canvas.drawText(Data.get(i).getLever_water()+"", XPoint+XScale*i+5, YCoord(""+Data.get(i).getLever_water()),paint);
                        }
                }
            } catch (Exception ex) {
            }
        }
        canvas.drawLine(XPoint+XLength, YPoint, XPoint+XLength-6, YPoint-3, paint);
        canvas.drawLine(XPoint+XLength, YPoint, XPoint+XLength-6, YPoint+3, paint);

    }

    private void drawText(Canvas canvas, String text, float x,
                          float y, Paint paint, float angle) {
        if (angle != 0) {
            // Rotates the canvas about the text anchor and back again so later drawing is not
            // rotated; -45 tilts the time labels upward to the right.
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(text, x, y, paint);
        if (angle != 0) {
            canvas.rotate(-angle, x, y);
        }
    }

    private float YCoord(String y)				//数据转换为坐标值
    {
        float temp;
        try {
            temp = Float.parseFloat(y);
        }
        catch(Exception ex)
        {
            return -999f;
        }
        try {
            // YLabel[1] is taken as the value one step above the origin, so a level sits
            // temp/YLabel[1] steps above YPoint: with YScale 172 and YLabel[1] "2", a level of 3
            // gives YPoint - 258.
            return YPoint -temp*YScale/Integer.parseInt(YLabel[1]);
        }
        catch(Exception ex)
        {
            // When that label is missing or not an integer, the raw level itself is returned as
            // the coordinate.
            return temp;
        }
    }
}
