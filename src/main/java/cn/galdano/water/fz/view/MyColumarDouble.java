/*
 * Draws a grouped bar chart that compares two WaterLevelInfo series, done and not done, slot by
 * slot. Each slot holds a blue bar and a red bar side by side, and each series gets its own
 * smoothed curve through its bar centres. The axis, band and rotated time-label layout follows the
 * same scheme as the single-series chart. SetInfo stores both lists and derives tick spacing from
 * doneData, which sets the slot count, while noDoneData is read at the same indices. onDraw lays
 * out the axes and bars, then calls drawTread once per series per slot, and each call adds one
 * curve segment to that series' persistent path.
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

public class MyColumarDouble extends View{

    /**
     * Left edge of the current slot, reset to XPoint in onDraw and advanced by XScale after both
     * bars of a slot are drawn.
     */
    private int XPoint = 100;
    private int XPoint2 = 100;
    private int YPoint = Constant.point.y * 2 /5;
    private int XScale = 55;
    private int YScale = 40;
    private int XLength = Constant.point.x-230;
    private int Ylength = Constant.point.y * 2 /5 -100;
    private String[] YLabel;
    private List<WaterLevelInfo> doneData;
    private List<WaterLevelInfo> noDoneData;
    /**
     * Curve of the done series (mPath) and the not-done series (nPath); each outlives single
     * drawTread calls so segments accumulate across slots, and is reset when drawTread sees index
     * 0.
     */
    private Path mPath=new Path();
    private Path nPath=new Path();

    private String xName = "";
    private String yName = "";
    /**
     * Second Y title, drawn in the not-done colour as the legend for that series.
     */
    private String yName2;

    private float lineSmoothness = 0.2f;

    public MyColumarDouble(Context context) {
        super(context);
    }

    public MyColumarDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetInfo(String[] YLab, List<WaterLevelInfo> doneData, List<WaterLevelInfo> noDoneData, String xName, String yName, String yName2){
        YLabel = YLab;
        this.doneData = doneData;
        this.noDoneData = noDoneData;
        this.xName = xName;
        this.yName = yName;
        this.yName2 = yName2;

        // Slot width comes from doneData only; with an empty list XScale keeps its prior value (55
        // at first). An XLength of 850 with 10 entries gives 75.
        if(!doneData.isEmpty()) XScale = XLength/doneData.size()-10;
        // Tick gap: a Ylength of 300 and 6 labels give 50; YLab must not be empty because of the
        // integer division.
        YScale = Ylength/YLab.length;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(ConvertUtils.dp2px(12));

        Paint paintD = new Paint();
        paintD.setStyle(Paint.Style.STROKE);
        paintD.setAntiAlias(true);
        paintD.setColor(getResources().getColor(R.color.deepskyblue));
        paintD.setStyle(Paint.Style.FILL);

        Paint paintN = new Paint();
        paintN.setStyle(Paint.Style.STROKE);
        paintN.setAntiAlias(true);
        paintN.setColor(getResources().getColor(R.color.red));
        paintN.setStyle(Paint.Style.FILL);

        Paint linePaintD = new Paint();
        linePaintD.setStyle(Paint.Style.STROKE);
        linePaintD.setAntiAlias(true);
        linePaintD.setColor(getResources().getColor(R.color.blue));
        linePaintD.setTextSize(ConvertUtils.dp2px(12));

        Paint linePaintN = new Paint();
        linePaintN.setStyle(Paint.Style.STROKE);
        linePaintN.setAntiAlias(true);
        linePaintN.setColor(getResources().getColor(R.color.colorAccent));
        linePaintN.setTextSize(ConvertUtils.dp2px(12));

        Paint paintGround = new Paint();
        paintGround.setStyle(Paint.Style.STROKE);
        paintGround.setAntiAlias(true);
        paintGround.setColor(getResources().getColor(R.color.powderblue));
        paintGround.setStyle(Paint.Style.FILL);

        /*=====Y轴=====*/
        //Y轴
        canvas.drawLine(XPoint,YPoint-Ylength,XPoint, YPoint,paint);
        // Ticks, bands and labels use the same geometry as the single-series chart: band i spans
        // YScale - 30 px below its tick line.
        for(int i=0;i<YLabel.length;i++){
            //刻度
            canvas.drawLine(XPoint, YPoint-(YScale * i),XPoint + 5,YPoint-(YScale *i),paint);

            //背景色块
            if(i>0){
                RectF themRectF=new RectF();
                themRectF.left= XPoint;
                themRectF.right= XPoint + XLength;
                themRectF.bottom=YPoint-(YScale * i)+YScale-30;
                themRectF.top=YPoint-(YScale * i);
                canvas.drawRoundRect(themRectF, 10f, 10f, paintGround);
            }

            //刻度标签
            try{
                canvas.drawText(YLabel[i],XPoint-80,YPoint-(YScale *i)+5, paint);
            }catch (Exception e){

            }
        }
        //Y轴箭头
        canvas.drawLine(XPoint, YPoint - Ylength, XPoint - 3, YPoint - Ylength + 6, paint);
        canvas.drawLine(XPoint, YPoint - Ylength, XPoint + 3, YPoint - Ylength + 6, paint);

        //Y轴标签标题
        paintD.setTextSize(ConvertUtils.dp2px(16));
        paintN.setTextSize(ConvertUtils.dp2px(16));
        // Titles double as a legend: each series' title uses its bar paint, so the 16dp size set
        // above applies only to text, not to the bar fills.
        drawText(canvas, yName, XPoint+10, YPoint - Ylength-10, paintD, 0);
        drawText(canvas, yName2, XPoint+120, YPoint - Ylength-10, paintN, 0);
        drawText(canvas, xName, XLength-20, YPoint+30, paintD, 0);

        /*=====X轴=====*/
        paint.setTextSize(ConvertUtils.dp2px(12));
        //X轴
        canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint,paint);
        // bars start again at the Y axis on every redraw
        XPoint2 = XPoint;
        //标签 + 刻度
        if(doneData.size()>1){
            // Slots are drawn only when doneData has at least two entries.
            for(int i=0;i<doneData.size();i++){
                //刻度
                canvas.drawLine(XPoint + XScale * i, YPoint, XPoint + XScale * i,YPoint-5,paint);
                //刻度标签
                try{
                    // Time label rotated 45 degrees counter-clockwise about a point 80 px below
                    // the baseline, at the slot's tick.
                    drawText(canvas, doneData.get(i).getTime()+"", XPoint+XScale * i, YPoint+80,paint,-45f);
                    //dColor
                    RectF themRectFD=new RectF();
                    // The inner width XScale - 30 is split in half by integer division: with
                    // XScale 70, the done bar spans 15 to 35 px into the slot.
                    themRectFD.left= XPoint2 + 15;
                    themRectFD.right= XPoint2 + 15 + (XScale - 30)/2;
                    themRectFD.bottom=YPoint;
                    themRectFD.top=YCoord(doneData.get(i).getLevel()+"");
                    canvas.drawRoundRect(themRectFD, 10f, 10f, paintD);
                    //nColor
                    RectF themRectFN=new RectF();
                    // The not-done bar takes the other half, 35 to 55 px with XScale 70.
                    // noDoneData is read at the same index, so it needs at least as many entries
                    // as doneData.
                    themRectFN.left= XPoint2 + 15 + (XScale - 30)/2;
                    themRectFN.right= XPoint2 + 15 + (XScale - 30);
                    themRectFN.bottom=YPoint;
                    themRectFN.top=YCoord(noDoneData.get(i).getLevel()+"");
                    canvas.drawRoundRect(themRectFN, 10f, 10f, paintN);

                    XPoint2 += XScale;
                    /*=====曲线=====*/
                    drawTread(i,canvas,linePaintD, 1,mPath, doneData);
                    drawTread(i,canvas,linePaintN, 3,nPath, noDoneData);
                }catch (Exception e){

                }
            }
        }

        //X轴箭头
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength -6, YPoint - 3, paint);
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength-6, YPoint + 3, paint);
    }

    /**
     * Adds one segment for one series at slot index, placing the point at the centre of that
     * series' bar. The mPath parameter shadows the field of the same name; onDraw passes either
     * mPath or nPath.
     */
    private void drawTread(int index, Canvas canvas, Paint linePaint, int num, Path mPath, List<WaterLevelInfo> data) {
        // All window points are locals, so they are NaN on every call. The NaN branches below
        // therefore always rebuild the previous and before-previous points from the data at index
        // - 1 and index - 2.
        Path mAssistPath=new Path();
        float prePreviousPointX = Float.NaN;
        float prePreviousPointY = Float.NaN;
        float previousPointX = Float.NaN;
        float previousPointY = Float.NaN;
        float currentPointX = Float.NaN;
        float currentPointY = Float.NaN;
        float nextPointX, nextPointY;

        // Integer division runs before the multiply. XScale 70 gives 15 + 40/4 = 25 and 15 + 30 =
        // 45, the centres of the done and not-done bars.
        currentPointX = XPoint + (XScale*index) + 15 + (XScale-30)/4*num;
        currentPointY = YCoord(data.get(index).getLevel()+"");
        // 避免第一次previousPointX,previousPointY是无效值当遇见这种情况，就用当前值模拟一个点
        if(Float.isNaN(previousPointX)){
            if(index>0){
                previousPointX = XPoint + (XScale*(index-1)) + 15 + (XScale-30)/4*num;
                previousPointY = YCoord(data.get(index-1).getLevel()+"");
            }else{
                previousPointX = currentPointX;
                previousPointY = currentPointY;
            }
        }
        if(Float.isNaN(prePreviousPointX)){
            if(index>1){
                prePreviousPointX = XPoint + (XScale*(index-2)) + 15 + (XScale-30)/4*num;
                prePreviousPointY = YCoord(data.get(index-2).getLevel()+"");
            }else{
                prePreviousPointX = previousPointX;
                prePreviousPointY = previousPointY;
            }
        }
        // The last index has no successor, so the current point doubles as the next one and the
        // end control point collapses onto it.
        if(index<data.size()-1) {
            nextPointX = XPoint + (XScale * (index + 1)) + 15 + (XScale - 30) / 4 * num;
            nextPointY = YCoord(data.get(index + 1).getLevel() + "");
        }else{
            nextPointX = currentPointX;
            nextPointY = currentPointY;
        }
        // Index 0 wipes the series path so each onDraw pass starts that series' curve afresh.
        if(index==0){
            mPath.reset();
            mPath.moveTo(currentPointX, currentPointY);
            mAssistPath.moveTo(currentPointX,currentPointY);
        }else {
            // Controls follow the neighbour slopes scaled by lineSmoothness: previous x 125,
            // current 195, before-previous 55 and next 265 give x1 = 125 + 140 * 0.2 = 153 and x2
            // = 195 - 140 * 0.2 = 167.
            float x1 = previousPointX + (currentPointX - prePreviousPointX)*lineSmoothness;
            float y1 = previousPointY + (currentPointY - prePreviousPointY)*lineSmoothness;

            float x2 = currentPointX - (nextPointX - previousPointX)*lineSmoothness;
            float y2 = currentPointY - (nextPointY - previousPointY)*lineSmoothness;

            mPath.cubicTo(x1,y1,x2,y2,currentPointX,currentPointY);
            mAssistPath.lineTo(x1,y1);
            mAssistPath.lineTo(x2,y2);
            mAssistPath.lineTo(currentPointX,currentPointY);
        }

        //point
        canvas.drawCircle(XPoint + (XScale*index) + 15 + (XScale-30)/4*num, YCoord(data.get(index).getLevel()+""),2, linePaint);
        //text
        canvas.drawText(data.get(index).getLevel()+"",XPoint + (XScale*index) + (XScale-30)/4*num,YCoord(data.get(index).getLevel()+""), linePaint);

        // The series' path so far is stroked on every call, so once the loop ends each curve is
        // shown in full; the value text just above starts 15 px left of its point.
        canvas.drawPath(mPath, linePaint);
    }

    /**
     * Rotates about the anchor, draws, and rotates back so nothing drawn later is tilted; angle 0
     * skips rotation.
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
     * Converts a level string to a y pixel. An unparsable level gives -999, above the visible
     * canvas, and a missing or non-integer YLabel[1] gives back the raw value.
     */
    private float YCoord(String y){
        float value = 0;
        try {
            value = Float.parseFloat(y);
        }catch (Exception e){
           return -999f;
        }

        try{
            // YLabel[1] is taken as the value of one tick step: YPoint 400, YScale 50, label "10"
            // and level 25 give 400 - 1250 / 10 = 275.
            float coord = YPoint - ((value * YScale)/Integer.parseInt(YLabel[1]));
            return coord;
        }catch (Exception e){
            return value;
        }
    }
}
