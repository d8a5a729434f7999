/*
 * Draws a bar chart with a smoothed trend line for a list of WaterLevelInfo entries: a Y axis with
 * tick labels and pale background bands, one rounded bar per entry, each entry's time rotated
 * under the X axis, and a cubic curve through the bar tops. SetInfo stores the labels and data and
 * derives tick spacing from the axis lengths; it must run before the first onDraw, which reads
 * both. All geometry comes from Constant.point, not from the view's own measured size. YCoord
 * turns each level into a pixel height scaled by the second Y label.
 */
package cn.galdano.water.fz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.entity.WaterLevelInfo;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.ConvertUtils;

import java.util.List;

public class MyColumar extends View{
    /**
     * XPoint is the x of the Y axis and YPoint the baseline, two fifths of Constant.point.y down;
     * since Ylength is YPoint minus 100, the top of the Y axis sits at y = 100.
     */
    private int XPoint = 100;
    /**
     * Left edge of the current bar's slot; onDraw resets it to XPoint and advances it by XScale
     * per entry.
     */
    private int XPoint2 = 100;
    private int YPoint = Constant.point.y * 2 /5;
    private int XScale = 55;
    private int YScale = 40;
    private int XLength = Constant.point.x-230;
    private int Ylength = Constant.point.y * 2 /5 -100;
    private String[] YLabel;
    private List<WaterLevelInfo> Data;
    private Path mPath=new Path();
    private Path mAssistPath=new Path();
    private String xName = "";
    private String yName = "";
    /**
     * Sliding window of four consecutive curve points (before-previous, previous, current, next)
     * used to place the Bezier control points; onDraw sets them back to NaN before each pass.
     */
    float prePreviousPointX = Float.NaN;
    float prePreviousPointY = Float.NaN;
    float previousPointX = Float.NaN;
    float previousPointY = Float.NaN;
    float currentPointX = Float.NaN;
    float currentPointY = Float.NaN;
    float nextPointX, nextPointY;
    /**
     * Fraction of the neighbouring span pulled into each control point; at 0 both controls land on
     * the segment's end points and the curve becomes straight lines.
     */
    private float lineSmoothness = 0.2f;
    public MyColumar(Context context) {
        super(context);
    }

    public MyColumar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetInfo(String[] YLab, List<WaterLevelInfo> data, String xName, String yName){
        YLabel = YLab;
        Data = data;
        this.xName = xName;
        this.yName = yName;

        // Slot width per entry: an XLength of 850 with 10 entries gives 85 - 10 = 75. The integer
        // division means data must not be empty.
        XScale = XLength/data.size()-10;
        // Pixel gap between Y ticks: a Ylength of 300 with 6 labels gives 50. YLab must not be
        // empty, for the same reason.
        YScale = Ylength/YLab.length;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(ConvertUtils.dp2px(12));

        Paint paintC = new Paint();
        paintC.setStyle(Paint.Style.STROKE);
        paintC.setAntiAlias(true);
        paintC.setColor(getResources().getColor(R.color.deepskyblue));
        paintC.setStyle(Paint.Style.FILL);

        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.blue));
        linePaint.setTextSize(ConvertUtils.dp2px(12));

        Paint paintGround = new Paint();
        paintGround.setStyle(Paint.Style.STROKE);
        paintGround.setAntiAlias(true);
        paintGround.setColor(getResources().getColor(R.color.powderblue));
        paintGround.setStyle(Paint.Style.FILL);

        /*=====Y轴=====*/
        //Y轴
        canvas.drawLine(XPoint,YPoint-Ylength,XPoint, YPoint,paint);
        // Tick i sits YScale * i pixels above the baseline, so label 0 is on the X axis.
        for(int i=0;i<YLabel.length;i++){
            //刻度
            canvas.drawLine(XPoint, YPoint-(YScale * i),XPoint + 5,YPoint-(YScale *i),paint);

            //背景色块
            if(i>0){
                // Band for tick i runs from that tick's line down YScale - 30 pixels; with YScale
                // 50 each band is 20 px tall, which leaves a 30 px gap above the tick below.
                RectF themRectF=new RectF();
                themRectF.left= XPoint;
                themRectF.right= XPoint + XLength;
                themRectF.bottom=YPoint-(YScale * i)+YScale-30;
                themRectF.top=YPoint-(YScale * i);
                canvas.drawRoundRect(themRectF, 10f, 10f, paintGround);
            }

            //刻度标签
            try{
                // Labels are drawn 80 px left of the axis; a null label throws inside drawText and
                // the catch skips just that label.
                canvas.drawText(YLabel[i],XPoint-80,YPoint-(YScale *i)+5, paint);
            }catch (Exception e){

            }
        }
        //Y轴箭头
        canvas.drawLine(XPoint, YPoint - Ylength, XPoint - 3, YPoint - Ylength + 6, paint);
        canvas.drawLine(XPoint, YPoint - Ylength, XPoint + 3, YPoint - Ylength + 6, paint);

        //Y轴标签标题
        paint.setTextSize(ConvertUtils.dp2px(16));
        // Titles use the 16dp size set just above; the X title is placed at XLength + 20 without
        // adding XPoint.
        drawText(canvas, yName, XPoint+10, YPoint - Ylength-10, paint, 0);
        drawText(canvas, xName, XLength+20, YPoint-10, paint, 0);

        /*=====X轴=====*/
        paint.setTextSize(ConvertUtils.dp2px(12));
        //X轴
        canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint,paint);
        // bars start again at the Y axis on every redraw
        XPoint2 = XPoint;
        // Clearing the window and both paths means a redraw starts a fresh curve instead of
        // extending the last frame's path.
        prePreviousPointX = Float.NaN;
        prePreviousPointY = Float.NaN;
        previousPointX = Float.NaN;
        previousPointY = Float.NaN;
        mPath.reset();
        mAssistPath.reset();
        //标签 + 刻度
        if(Data.size()>1){
            // Entries, bars and the curve are drawn only when there are at least two; with one
            // entry the X axis stays bare.
            for(int i=0;i<Data.size();i++){
                //刻度
                canvas.drawLine(XPoint + XScale * i, YPoint, XPoint + XScale * i,YPoint-5,paint);
                //刻度标签
                try{
                    // The time label is rotated 45 degrees counter-clockwise about a point 80 px
                    // below the baseline at this entry's tick.
                    drawText(canvas, Data.get(i).getTime()+"", XPoint+XScale * i, YPoint+80,paint,-45f);
                    //color
                    RectF themRectF=new RectF();
                    // Bar is inset 15 px on each side of its slot, so with XScale 75 it is 45 px
                    // wide; its top is the entry's level through YCoord.
                    themRectF.left= XPoint2 + 15;
                    themRectF.right= XPoint2 + XScale - 15;
                    themRectF.bottom=YPoint;
                    themRectF.top=YCoord(Data.get(i).getLevel()+"");
                    canvas.drawRoundRect(themRectF, 10f, 10f, paintC);
                    XPoint2 += XScale;

                    /*=====曲线=====*/
                    currentPointX = XPoint + (XScale*i) + XScale/2f;
                    // Curve points sit at the slot centre, half an XScale right of the tick, which
                    // lines them up with the bar tops.
                    currentPointY = YCoord(Data.get(i).getLevel()+"");
                    // 避免第一次previousPointX,previousPointY是无效值当遇见这种情况，就用当前值模拟一个点
                    if(Float.isNaN(previousPointX)){
                        // Before the first segment the window is empty, so a missing neighbour is
                        // rebuilt from the data, or the current point stands in for it at the
                        // start.
                        if(i>0){
                            previousPointX = XPoint + (XScale*(i-1)) + XScale/2f;
                            previousPointY = YCoord(Data.get(i-1).getLevel()+"");
                        }else{
                            previousPointX = currentPointX;
                            previousPointY = currentPointY;
                        }
                    }
                    if(Float.isNaN(prePreviousPointX)){
                        if(i>1){
                            prePreviousPointX = XPoint + (XScale*(i-2)) + XScale/2f;
                            prePreviousPointY = YCoord(Data.get(i-2).getLevel()+"");
                        }else{
                            prePreviousPointX = previousPointX;
                            prePreviousPointY = previousPointY;
                        }
                    }
                    // At the last entry there is no next point, so the current one is reused and
                    // the closing control point collapses onto the end.
                    if(i<Data.size()-1) {
                        nextPointX = XPoint + (XScale * (i + 1)) + XScale / 2f;
                        nextPointY = YCoord(Data.get(i + 1).getLevel() + "");
                    }else{
                        nextPointX = currentPointX;
                        nextPointY = currentPointY;
                    }
                    // The first entry only positions the pen; each later entry adds one cubic
                    // segment ending at its own point.
                    if(i==0){
                        mPath.moveTo(currentPointX, currentPointY);
                        mAssistPath.moveTo(currentPointX,currentPointY);
                    }else {
                        // Controls follow the neighbours' slopes: before-previous x 150, previous
                        // 225, current 300, next 375 give x1 = 225 + 150 * 0.2 = 255 and x2 = 300
                        // - 150 * 0.2 = 270.
                        float x1 = previousPointX + (currentPointX - prePreviousPointX)*lineSmoothness;
                        float y1 = previousPointY + (currentPointY - prePreviousPointY)*lineSmoothness;

                        float x2 = currentPointX - (nextPointX - previousPointX)*lineSmoothness;
                        float y2 = currentPointY - (nextPointY - previousPointY)*lineSmoothness;

                        mPath.cubicTo(x1,y1,x2,y2,currentPointX,currentPointY);
                        mAssistPath.lineTo(x1,y1);
                        mAssistPath.lineTo(x2,y2);
                        mAssistPath.lineTo(currentPointX,currentPointY);
                    }

                    // Shift the window one step so the next entry sees this point as previous;
                    // current is recomputed at the top of the next pass anyway.
                    prePreviousPointX = previousPointX;
                    prePreviousPointY = previousPointY;
                    previousPointX = currentPointX;
                    previousPointY = currentPointY;
                    currentPointX = nextPointX;
                    currentPointY = nextPointY;
                    //point
                    canvas.drawCircle(XPoint + (XScale*i) + XScale/2f, YCoord(Data.get(i).getLevel()+""),2, paint);
                    //text
                    canvas.drawText(Data.get(i).getLevel()+"",XPoint + (XScale*i)+5,YCoord(Data.get(i).getLevel()+""), paint);
                    // The path built so far is stroked on each pass, so the whole curve is on
                    // screen once the loop ends.
                    canvas.drawPath(mPath, linePaint);

                }catch (Exception e){

                }
            }
        }

        //X轴箭头
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength -6, YPoint - 3, paint);
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength-6, YPoint + 3, paint);
    }

    /**
     * Rotates the canvas about the text anchor, draws, then rotates back by the same angle so
     * later drawing is not tilted; angle 0 skips both rotations.
     */
    private void drawText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {
        if (angle != 0) {
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(text, x, y, paint);
        if (angle != 0) {
            canvas.rotate(-angle, x, y);
        }
    }

    /**
     * Maps a level string to a y pixel as YPoint - value * YScale / YLabel[1], treating YLabel[1]
     * as the value of one tick step: YPoint 400, YScale 50, label "10" and level 25 give 400 -
     * 1250 / 10 = 275.
     */
    private float YCoord(String y){
        float value = 0;
        try {
            value = Float.parseFloat(y);
        }catch (Exception e){
           // An unparsable level returns -999, far above the visible canvas.
           return -999f;
        }

        try{
            float coord = YPoint - ((value * YScale)/Integer.parseInt(YLabel[1]));
            return coord;
        }catch (Exception e){
            // If YLabel[1] is missing or not an integer, the raw level is returned as the pixel y.
            return value;
        }
    }

}
