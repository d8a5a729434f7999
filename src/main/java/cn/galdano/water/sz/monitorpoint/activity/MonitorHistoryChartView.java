/*
 * Draws a line chart of monitoring history on a custom Android view. SetInfo stores the Y-axis
 * labels and the records and derives the tick spacing from the axis lengths, and setDraw stores
 * which series are switched on. onDraw paints both axes with ticks and labels, then goes record by
 * record and connects consecutive values of each enabled series. YCoord turns a value into a pixel
 * height, using the second Y label as the value of one tick, and returns -999 for text that is not
 * a number, which onDraw treats as a gap. SetInfo must run before drawing for any data to appear.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.ConvertUtils;

import java.util.List;

public class MonitorHistoryChartView extends View{

    /**
     * 原点坐标
     */
    private int XPoint = 40;
    /**
     * Field initializers read Constant.point once, when the view is built, so the origin height is
     * two fifths of its y and later changes to Constant.point do not move the chart; canvas y
     * grows downward, so larger values are drawn above this line at smaller y.
     */
    private int YPoint = Constant.point.y *2/5;
    /**
     * 两坐标点的距离
     */
    private int XScale = 55;
    /**
     * These defaults hold only until SetInfo replaces both with values derived from the axis
     * lengths and the data sizes.
     */
    private int YScale = 40;
    /**
     * 坐标轴的长度
     */
    private int XLength = Constant.point.x-100;
    /**
     * Axis lengths in pixels, fixed at construction; with Constant.point.x = 1080 the X axis spans
     * 980 px.
     */
    private int Ylength = Constant.point.y/2-100;
    //Y标目
    private String[] YLabel;
    //数据
    private List<MonitorPoint> Data;

    /**
     * onDraw checks is_oxy_cb, is_tem_cb, is_ph_cb, is_con_cb, is_tur_cb, is_itr_cb, is_tn_cb,
     * is_tp_cb and is_cod_cb, and each one gates one plotted series.
     */
    private boolean is_tem_cb,is_ph_cb,is_oxy_cb,is_con_cb,is_tur_cb,is_itr_cb,is_tp_cb,is_tn_cb,is_cod_cb,is_ece_cb,is_wq_cb,is_fw_cb;

    public MonitorHistoryChartView(Context context) {
        super(context);
    }

    public MonitorHistoryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the label array and the record list by reference and resizes the grid to one X tick
     * per record and one Y tick per label, each at least 1 px; neither may be empty, since the
     * integer division by its size would throw ArithmeticException, and it does not call
     * invalidate().
     */
    public void SetInfo(String[] YLabel, List<MonitorPoint> Data) {
        this.YLabel = YLabel;
        this.Data = Data;
        // Example: XLength 980 with 10 records gives 98 px per record; 2000 records gives 0, which
        // the max raises to 1.
        XScale = Math.max(1, XLength / Data.size());//计算xScale,为两条刻度间的距离
        // Example: Ylength 900 with 10 labels gives 90 px per tick.
        YScale = Math.max(1, Ylength / YLabel.length);//计算YScale
    }

    /**
     * Replaces all twelve series flags at once; like SetInfo it does not redraw, so the caller
     * must invalidate the view for the change to show.
     */
    public void setDraw(boolean is_tem_cb, boolean is_ph_cb, boolean is_oxy_cb, boolean is_con_cb, boolean is_tur_cb, boolean is_itr_cb, boolean is_tp_cb, boolean is_tn_cb, boolean is_cod_cb, boolean is_ece_cb, boolean is_wq_cb, boolean is_fw_cb) {
        this.is_tem_cb=is_tem_cb;
        this.is_ph_cb=is_ph_cb;
        this.is_oxy_cb=is_oxy_cb;
        this.is_con_cb=is_con_cb;
        this.is_tur_cb=is_tur_cb;
        this.is_itr_cb=is_itr_cb;
        this.is_tp_cb=is_tp_cb;
        this.is_tn_cb=is_tn_cb;
        this.is_cod_cb=is_cod_cb;
        this.is_ece_cb=is_ece_cb;
        this.is_wq_cb=is_wq_cb;
        this.is_fw_cb=is_fw_cb;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This black paint draws the axes, ticks, Y labels and time labels; each series gets its
        // own paint further down.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(ConvertUtils.dp2px(12));

        //画出Y轴,绘制刻度及标目
        canvas.drawLine(XPoint, YPoint - Ylength, XPoint, YPoint, paint);
        // Ticks run up from the origin every YScale px while still below the axis top; with
        // Ylength 900 and YScale 90 that is i = 0..9, and label i sits at tick i, so YLabel[0]
        // marks the origin.
        for (int i = 0; i * YScale < Ylength; i++) {
            canvas.drawLine(XPoint, YPoint - i * YScale,
                    XPoint + 5, YPoint - i * YScale, paint);
            // If there are fewer labels than ticks, or no labels at all, the array access throws
            // and the catch skips only that label; the tick is already drawn.
            try {
                canvas.drawText(YLabel[i], XPoint - 30, YPoint - YScale * i + 5,
                        paint);
            } catch (Exception e) {
            }
        }
        //画Y轴箭头
        canvas.drawLine(XPoint, YPoint - Ylength,
                XPoint - 3, YPoint - Ylength + 6, paint);
        // Second stroke of the arrowhead: the two strokes meet at the axis top and spread 3 px to
        // each side, 6 px down.
        canvas.drawLine(XPoint, YPoint - Ylength,
                XPoint + 3, YPoint - Ylength + 6, paint);
        paint.setTextSize(ConvertUtils.dp2px(12));
        paint.setTextSize(ConvertUtils.dp2px(12));

        //画出X轴,绘制刻度及标目
        canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint, paint);
        // Tick i stands for record i, so records beyond the axis length are not drawn; with 3
        // records XScale is 326, i runs 0..3 because 3*326 = 978 < 980, and Data.get(3) throws.
        for (int i = 0; i * XScale < XLength; i++) {
            canvas.drawLine(XPoint + i * XScale, YPoint, XPoint + i * XScale,
                    YPoint - 5, paint);
            // Any exception in this block, such as an index past the list or a null Data, ends
            // only the current iteration; the tick drawn above stays.
            try {
                // The time is drawn 80 px below the axis and rotated 45 degrees counterclockwise
                // about its anchor.
                drawText(canvas,  Data.get(i).getCreatetime(),XPoint + XScale * i,
                        YPoint + 80, paint, -45);
                // A segment needs a previous record, so record 0 gets only its time label, with no
                // dot or value; both endpoints must parse as numbers, otherwise YCoord gives -999
                // and the line, dot and value label for this pair are all skipped.
                if (i > 0 && (YCoord("" + Data.get(i - 1).getDO()) != -999) && (YCoord("" + Data.get(i).getDO()) != -999)) {
                    if(is_oxy_cb) {
                        Paint paint1 = new Paint();
                        paint1.setStyle(Paint.Style.STROKE);
                        paint1.setAntiAlias(true);
                        // Each series block repeats this pattern with its own colour: a line from
                        // record i-1 to record i, a 2 px dot on record i, and the raw value
                        // written 5 px to its right.
                        int color = Color.parseColor("#ff9400d3");
                        paint1.setColor(color);
                        paint1.setTextSize(ConvertUtils.dp2px(12));
                        //画出纵坐标

                        canvas.drawLine(XPoint + XScale * (i - 1),
                                YCoord("" + Data.get(i - 1).getDO()), XPoint + XScale * i,
                                YCoord("" + Data.get(i).getDO()), paint1);
                        canvas.drawCircle(XPoint + XScale * i,
                                YCoord("" + Data.get(i).getDO()), 2, paint1);
                        canvas.drawText("" + Data.get(i).getDO(), XPoint + XScale * i + 5,
                                YCoord("" + Data.get(i).getDO()), paint1);
                    }
                }
                // Temperature follows the same gate and drawing as the DO block above, switched by
                // is_tem_cb.
                if (i > 0 && (YCoord("" + Data.get(i - 1).getTemperature()) != -999) && (YCoord("" + Data.get(i).getTemperature()) != -999)) {
                    if(is_tem_cb) {
                        Paint paint1 = new Paint();
                        paint1.setStyle(Paint.Style.STROKE);
                        paint1.setAntiAlias(true);
                        int color = Color.parseColor("#ffff6347");
                        paint1.setColor(color);
                        paint1.setTextSize(ConvertUtils.dp2px(12));
                        //画出纵坐标
                        canvas.drawLine(XPoint + XScale * (i - 1),
                                YCoord("" + Data.get(i - 1).getTemperature()), XPoint + XScale * i,
                                YCoord("" + Data.get(i).getTemperature()), paint1);
                        canvas.drawCircle(XPoint + XScale * i,
                                YCoord("" + Data.get(i).getTemperature()), 2, paint1);
                        canvas.drawText("" + Data.get(i).getTemperature(), XPoint + XScale * i + 5,
                                YCoord("" + Data.get(i).getTemperature()), paint1);
                    }
                }
                if (i > 0 && (YCoord("" + Data.get(i - 1).getPH()) != -999) && (YCoord("" + Data.get(i).getPH()) != -999)) {
                    if(is_ph_cb) {
                        Paint paint1 = new Paint();
                        paint1.setStyle(Paint.Style.STROKE);
                        paint1.setAntiAlias(true);
                        int color = Color.parseColor("#ff000000");
                        paint1.setColor(color);
                        paint1.setTextSize(ConvertUtils.dp2px(12));
                        //画出纵坐标
                        canvas.drawLine(XPoint + XScale * (i - 1),
                                YCoord("" + Data.get(i - 1).getPH()), XPoint + XScale * i,
                                YCoord("" + Data.get(i).getPH()), paint1);
                        canvas.drawCircle(XPoint + XScale * i,
                                YCoord("" + Data.get(i).getPH()), 2, paint1);
                        canvas.drawText("" + Data.get(i).getPH(), XPoint + XScale * i + 5,
                                YCoord("" + Data.get(i).getPH()), paint1);
                    }
                }
                if (i > 0 && (YCoord("" + Data.get(i - 1).getConductivity()) != -999) && (YCoord("" + Data.get(i).getConductivity()) != -999)) {
                    if(is_con_cb) {
                        Paint paint1 = new Paint();
                        paint1.setStyle(Paint.Style.STROKE);
                        paint1.setAntiAlias(true);
                        int color = Color.parseColor("#ffff8c00");
                        paint1.setColor(color);
                        paint1.setTextSize(ConvertUtils.dp2px(12));
                        //画出纵坐标
                        canvas.drawLine(XPoint + XScale * (i - 1),
                                YCoord("" + Data.get(i - 1).getConductivity()), XPoint + XScale * i,
                                YCoord("" + Data.get(i).getConductivity()), paint1);
                        canvas.drawCircle(XPoint + XScale * i,
                                YCoord("" + Data.get(i).getConductivity()), 2, paint1);
                        canvas.drawText("" + Data.get(i).getConductivity(), XPoint + XScale * i + 5,
                                YCoord("" + Data.get(i).getConductivity()), paint1);
                    }
                }
                if (i > 0 && (YCoord("" + Data.get(i - 1).getTUR()) != -999) && (YCoord("" + Data.get(i).getTUR()) != -999)) {
                    if(is_tur_cb) {
                        Paint paint1 = new Paint();
                        paint1.setStyle(Paint.Style.STROKE);
                        paint1.setAntiAlias(true);
                        int color = Color.parseColor("#ff66cdaa");
                        paint1.setColor(color);
                        paint1.setTextSize(ConvertUtils.dp2px(12));
                        //画出纵坐标
                        canvas.drawLine(XPoint + XScale * (i - 1),
                                YCoord("" + Data.get(i - 1).getTUR()), XPoint + XScale * i,
                                YCoord("" + Data.get(i).getTUR()), paint1);
                        canvas.drawCircle(XPoint + XScale * i,
                                YCoord("" + Data.get(i).getTUR()), 2, paint1);
                        canvas.drawText("" + Data.get(i).getTUR(), XPoint + XScale * i + 5,
                                YCoord("" + Data.get(i).getTUR()), paint1);
                    }
                }
                // The NH4 series is switched by is_itr_cb.
                if (i > 0 && (YCoord("" + Data.get(i - 1).getNH4()) != -999) && (YCoord("" + Data.get(i).getNH4()) != -999)) {
                    if(is_itr_cb) {
                        Paint paint1 = new Paint();
                        paint1.setStyle(Paint.Style.STROKE);
                        paint1.setAntiAlias(true);
                        int color = Color.parseColor("#ff8b0000");
                        paint1.setColor(color);
                        paint1.setTextSize(ConvertUtils.dp2px(12));
                        //画出纵坐标
                        canvas.drawLine(XPoint + XScale * (i - 1),
                                YCoord("" + Data.get(i - 1).getNH4()), XPoint + XScale * i,
                                YCoord("" + Data.get(i).getNH4()), paint1);
                        canvas.drawCircle(XPoint + XScale * i,
                                YCoord("" + Data.get(i).getNH4()), 2, paint1);
                        canvas.drawText("" + Data.get(i).getNH4(), XPoint + XScale * i + 5,
                                YCoord("" + Data.get(i).getNH4()), paint1);
                    }
                }
                if (i > 0 && (YCoord("" + Data.get(i - 1).getTN()) != -999) && (YCoord("" + Data.get(i).getTN()) != -999)) {
                    if(is_tn_cb) {
                        Paint paint1 = new Paint();
                        paint1.setStyle(Paint.Style.STROKE);
                        paint1.setAntiAlias(true);
                        int color = Color.parseColor("#ff2f4f4f");
                        paint1.setColor(color);
                        paint1.setTextSize(ConvertUtils.dp2px(12));
                        //画出纵坐标
                        canvas.drawLine(XPoint + XScale * (i - 1),
                                YCoord("" + Data.get(i - 1).getTN()), XPoint + XScale * i,
                                YCoord("" + Data.get(i).getTN()), paint1);
                        canvas.drawCircle(XPoint + XScale * i,
                                YCoord("" + Data.get(i).getTN()), 2, paint1);
                        canvas.drawText("" + Data.get(i).getTN(), XPoint + XScale * i + 5,
                                YCoord("" + Data.get(i).getTN()), paint1);
                    }
                }
                // TP is drawn after TN, so where their lines cross TP lies on top.
                if (i > 0 && (YCoord("" + Data.get(i - 1).getTP()) != -999) && (YCoord("" + Data.get(i).getTP()) != -999)) {
                    if(is_tp_cb) {
                        Paint paint1 = new Paint();
                        paint1.setStyle(Paint.Style.STROKE);
                        paint1.setAntiAlias(true);
                        int color = Color.parseColor("#ffc71585");
                        paint1.setColor(color);
                        paint1.setTextSize(ConvertUtils.dp2px(12));
                        //画出纵坐标
                        canvas.drawLine(XPoint + XScale * (i - 1),
                                YCoord("" + Data.get(i - 1).getTP()), XPoint + XScale * i,
                                YCoord("" + Data.get(i).getTP()), paint1);
                        canvas.drawCircle(XPoint + XScale * i,
                                YCoord("" + Data.get(i).getTP()), 2, paint1);
                        canvas.drawText("" + Data.get(i).getTP(), XPoint + XScale * i + 5,
                                YCoord("" + Data.get(i).getTP()), paint1);
                    }
                }
                // COD is the last series drawn, so its lines lie above all others; its colour
                // string has no alpha byte, which Color.parseColor treats as fully opaque.
                if (i > 0 && (YCoord("" + Data.get(i - 1).getCOD()) != -999) && (YCoord("" + Data.get(i).getCOD()) != -999)) {
                    if(is_cod_cb) {
                        Paint paint1 = new Paint();
                        paint1.setStyle(Paint.Style.STROKE);
                        paint1.setAntiAlias(true);
                        int color = Color.parseColor("#57C5E8");
                        paint1.setColor(color);
                        paint1.setTextSize(ConvertUtils.dp2px(12));
                        //画出纵坐标
                        canvas.drawLine(XPoint + XScale * (i - 1),
                                YCoord("" + Data.get(i - 1).getCOD()), XPoint + XScale * i,
                                YCoord("" + Data.get(i).getCOD()), paint1);
                        canvas.drawCircle(XPoint + XScale * i,
                                YCoord("" + Data.get(i).getCOD()), 2, paint1);
                        canvas.drawText("" + Data.get(i).getCOD(), XPoint + XScale * i + 5,
                                YCoord("" + Data.get(i).getCOD()), paint1);
                    }
                }
            } catch (Exception ex) {
            }
        }
        //画X轴箭头
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength - 6,
                YPoint - 3, paint);
        // The X-axis arrowhead is drawn after the loop with the black paint, at the far end of the
        // axis.
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength - 6,
                YPoint + 3, paint);
    }

    //data为传入的点的Y轴的值
    private float YCoord(String data) {
        // -999 is the sentinel onDraw compares against; it is returned when the text is not a
        // float, such as the text "null" that string concatenation produces for a null value.
        float d = -999;
        try {
            d = Float.parseFloat(data);
        } catch (Exception ex) {
            return d;
        }
        try {
            float a = 0;
            // Measures up from the origin at YScale pixels per YLabel[1] units, so YLabel[1] must
            // parse as an integer: with YPoint 800, YScale 90, YLabel[1] "10" and a value of 25,
            // the result is 800 - 25*90/10 = 575.
            a = YPoint - d * YScale / Integer.parseInt(YLabel[1]);//以第二个标目值作为一格刻度对应的数值
            return a;
        } catch (Exception ex) {
            return d;
        }
    }
    /**
     * Rotates the canvas about the text anchor, draws, then rotates back by the same angle so
     * later drawing is not rotated; angle 0 draws the text plainly.
     */
    private void drawText(Canvas canvas, String valu, float x, float y,
                          Paint paint, float angle) {
        if (angle != 0) {
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(valu, x, y, paint);
        if (angle != 0) {
            canvas.rotate(-angle, x, y);
        }
    }
}
