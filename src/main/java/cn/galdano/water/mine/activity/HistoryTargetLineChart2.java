/*
 * Draws a history line chart: horizontal grid lines with Y labels, a smoothed curve through at
 * most eight sampled values, and one highlighted point with its value, a dashed drop line, a
 * rounded callout and a tilted time label. SetInfo has to run first. It copies and thins the data,
 * picks the first highlighted point, and derives the column width XScale and row height YScale.
 * onDraw, YCoord and whichCircle all read those shared fields. onDraw turns each value into a
 * pixel Y through YCoord, which uses the first two Y labels as one grid step. Touches go through
 * whichCircle, which moves the highlighted index to the touched column and redraws.
 */
package cn.galdano.water.mine.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryTargetLineChart2 extends View {
    public static final String TAG = "HistoryTargetLineChart2";
    /**
     * Origin X in raw pixels. Columns start here, grid lines start 10dp to its right and Y labels
     * sit 15dp to its left.
     */
    private float XPoint = 50;          //坐标系原点X坐标
    /**
     * Pixel Y of the lowest grid line. It is also where the dashed drop line starts, and the time
     * labels are placed 60dp below it.
     */
    private float YPoint = ConvertUtils.dp2px(180);          //坐标系原点Y坐标
    /**
     * Column width, set by SetInfo as XLength divided by the number of kept points. Each point is
     * drawn at the centre of its column.
     */
    private float XScale ;          //X周刻度尺寸
    /**
     * Pixel gap between grid lines, replaced by SetInfo. YCoord also uses it as the pixel height
     * of one Y-label step.
     */
    private float YScale = 40;          //Y周刻度尺寸
    private float XLength = ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(50);       //X轴长度
    /**
     * Height budget of the Y axis. SetInfo splits it into label count plus two rows, and
     * whichCircle accepts touches only with Y between 0 and this value.
     */
    private float Ylength = ConvertUtils.dp2px(240);       //Y轴长度
    private List<String> YLabel = new ArrayList<>();          //Y周刻度内容
    private List<String> Times = new ArrayList<String>();           //X值内容
    private List<Float> Datas = new ArrayList<>();      //数据集
    private Paint paint1;               //刻度内容与数值文字画笔
    private Paint paint2;               //刻度直线画笔
    private Paint paint3;               //曲线画笔
    private Paint paint4;               //画圆环画笔
    private Paint paint5;
    private Paint paint6;
    private Paint paint7;
    private Paint paint8;
    private Paint paint;
    private Rect rect;
    /**
     * Position in Datas of the highlighted point. SetInfo sets it and whichCircle moves it.
     */
    private int index;
    private String title;

    public HistoryTargetLineChart2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HistoryTargetLineChart2(Context context) {
        this(context, null);
    }

    private void initView() {
        paint1 = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();
        paint4 = new Paint();
        paint5 = new Paint();
        paint6 = new Paint();
        paint7 = new Paint();
        paint8 = new Paint();
        paint = new Paint();
        rect = new Rect();
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);//实心
        paint1.setColor(getResources().getColor(R.color.text_color));
        paint1.setTextSize(ConvertUtils.dp2px(11));


        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);//实心
        paint2.setColor(getResources().getColor(R.color.color70));
        paint2.setTextSize(ConvertUtils.dp2px(12));

        paint3.setStyle(Paint.Style.STROKE);  //空心
        paint3.setAntiAlias(true);
        paint3.setStrokeWidth(ConvertUtils.dp2px((float) 1.5));
        paint3.setColor(getResources().getColor(R.color.green_shit));
        paint3.setTextSize(ConvertUtils.dp2px(2));

        paint4.setStyle(Paint.Style.STROKE);//空心
        paint4.setStrokeWidth(ConvertUtils.dp2px(4));
        paint4.setAntiAlias(true);
        paint4.setColor(getResources().getColor(R.color.ivory));

        paint5.setAntiAlias(true);
        paint5.setStyle(Paint.Style.FILL);//实心
        paint5.setColor(getResources().getColor(R.color.color4));
        paint5.setTextSize(ConvertUtils.dp2px(12));

        paint6.setAntiAlias(true);
        paint6.setStyle(Paint.Style.FILL);//实心
        paint6.setColor(getResources().getColor(R.color.yuan_color));
        paint6.setTextSize(ConvertUtils.dp2px(12));

        paint7.setAntiAlias(true);
        paint7.setStyle(Paint.Style.STROKE);//空心
        paint7.setStrokeWidth(1);
        paint7.setColor(getResources().getColor(R.color.black_a11));
        // The view is switched to a software layer so that the shadow set on paint7 is drawn
        // around the rounded callout.
        setLayerType(LAYER_TYPE_SOFTWARE, paint7);
        paint7.setShadowLayer(2, 2, 2, Color.BLACK);
        paint7.setTextSize(ConvertUtils.dp2px(11));

        paint8.setAntiAlias(true);
        paint8.setStyle(Paint.Style.FILL);//实心
        paint8.setColor(getResources().getColor(R.color.text_color));
        paint8.setTextSize(ConvertUtils.dp2px(11));

        //画一个虚线
        paint.setColor(getResources().getColor(R.color.color71));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);  //空
        paint.setStrokeWidth(ConvertUtils.dp2px(2));
        // 第一个参数是 线的长度 ;第二个是 点线中间点之间的距离，值越大间隔越大
        DashPathEffect dash = new DashPathEffect(new float[]{20, 5}, 1);
        paint.setPathEffect(dash);
    }

    /**
     * Replaces all chart data. Fewer than eight values are kept as given; otherwise exactly eight
     * are sampled from the start with stride size/8. For example, 20 values give stride 2 and keep
     * indexes 0, 2, ..., 14, dropping the tail. List_Times needs an entry at every sampled index.
     */
    public void SetInfo(List<String> YLabels, List<Float> List_datas, List<String> List_Times, String title) {
        YLabel.clear();
        Datas.clear();
        Times.clear();
        this.title = title;
        YLabel.addAll(YLabels);
        if (List_datas.size()<8){
            Datas.addAll(List_datas);
            Times.addAll(List_Times);
        }else{
            int interal = List_datas.size()/8;
            for (int i=0;i<8;i++){
                Float data = List_datas.get(interal*i);
                String time = List_Times.get(interal*i);
                Datas.add(data);
                Times.add(time);
            }
        }
        // Highlights the second-to-last point when there are several (index 6 of 8) and the only
        // point when there is one.
        if (Datas.size()>1){
            index = Datas.size()-2;
        }else {
            index = Datas.size()-1;
        }
        // With 8 points each column is XLength/8 wide. The row divisor is label count plus two, so
        // 5 labels give Ylength/7.
        XScale = XLength / Datas.size();
        YScale = Ylength / (YLabels.size() + 2);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeWeight = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWeight = MeasureSpec.getSize(widthMeasureSpec);
        // heightResult holds the width here. An EXACTLY spec keeps its size; otherwise padding is
        // added to the spec size and capped back to it under AT_MOST, so only UNSPECIFIED grows by
        // the padding. The height below follows the same rule.
        int heightResult = sizeWeight;
        if (modeWeight != MeasureSpec.EXACTLY) {
            heightResult = sizeWeight + getPaddingLeft() + getPaddingRight();
            if (modeWeight == MeasureSpec.AT_MOST) {
                heightResult = Math.min(heightResult, sizeWeight);
            }
        }
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightResult, modeWeight);

        heightResult = sizeHeight;
        if (modeHeight != MeasureSpec.EXACTLY) {
            heightResult = sizeHeight + getPaddingBottom() + getPaddingTop();
            if (modeHeight == MeasureSpec.AT_MOST) {
                heightResult = Math.min(heightResult, sizeHeight);
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightResult, modeHeight);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.debug(TAG, "ondraw");
        Path pathLine = new Path();
        Path pathLine2 = new Path();
        // One grid line and label per Y label, with row i at YPoint - i*YScale, so label 0 is the
        // bottom line. Each label's baseline is 10px below its line.
        for (int i = 0; i < YLabel.size(); i++) {
            //绘制y轴刻度
            canvas.drawLine(XPoint + ConvertUtils.dp2px(10), YPoint - i * YScale, XPoint+XLength, YPoint - i * YScale, paint2);
            // The title, with a small dot to its left, is drawn only above the top row.
            if (i == YLabel.size() - 1) {
                canvas.drawCircle(XPoint-ConvertUtils.dp2px(8),YPoint - i * YScale- ConvertUtils.dp2px(20),ConvertUtils.dp2px(3),paint6);
                canvas.drawText("" + title, XPoint, YPoint - i * YScale- ConvertUtils.dp2px(16), paint5);
            }
            canvas.drawText(YLabel.get(i), XPoint - ConvertUtils.dp2px(15), YPoint - i * YScale + 10, paint1);//写x,y轴坐标值
        }
        float YY_MAX = YPoint;
        float XX_MAX = XPoint;
        //绘制曲线所用到的点：前前一点(mx,my)与前一点(lastX,lastY)
        float mx = Float.NaN;
        float my = Float.NaN;
        float lastX = Float.NaN;
        float lastY = Float.NaN;
        for (int i = 0; i < Datas.size(); i++) {
            try {
                //this point
                float x = XX_MAX + XScale * i + XScale / 2;
                float y = YCoord(""+String.valueOf(Datas.get(i)));
                if (i == 0){
                    my = y;
                    lastY = my;
                    mx = x;
                    lastX = mx;
                }
                //next point
                float mx2;
                float my2;
                // The next point feeds the second control point. The last point uses itself as its
                // next point.
                if (i < Datas.size() - 1){
                    mx2 = XX_MAX + XScale * (i + 1) + XScale / 2;
                    my2 = YCoord("" + String.valueOf(Datas.get(i+1)));
                }else {
                    mx2 = x;
                    my2 = y;
                }
                if (i == 0) {
                    //第一点作为起点
                    pathLine.moveTo(x, y);
                    pathLine2.moveTo(x,y);
                } else {
                    //计算两个控制点
                    float c1x = lastX +(x - mx)* 0.2f;
                    float c1y = lastY+(y - my)* 0.2f;
                    float c2x = x-(mx2- lastX)* 0.2f;
                    float c2y = y- (my2 - lastY) * 0.2f;
                    pathLine.cubicTo(c1x, c1y, c2x, c2y, x, y);
                    pathLine2.lineTo(c1x,c1y);
                    pathLine2.lineTo(c2x,c2y);
                    pathLine2.lineTo(x,y);
                }
                // Slides the window so the next pass sees this point as previous and the old
                // previous as the one before.
                mx = lastX;
                my = lastY;
                lastX = x;
                lastY = y;
                // The growing curve is stroked on each pass. Any exception in this block is only
                // logged and the loop goes on.
                canvas.drawPath(pathLine, paint3);//画曲线
            } catch (Exception e) {
                LogUtils.debug(TAG, e.getMessage());
            }

            // The highlight is drawn inside the data loop and uses index, not i. rect receives the
            // value text's size so that the text and the callout can be centred on the point.
            paint1.getTextBounds(""+ String.valueOf(Datas.get(index)),0,(""+ String.valueOf(Datas.get(index))).length(),rect);
            //绘制选中点数值
            canvas.drawText("" + String.valueOf(Datas.get(index)), XX_MAX + XScale * index + XScale/2-(rect.width()>>1), YCoord("" + String.valueOf(Datas.get(index))) - 40, paint1);//写x，各个值内容
            Path path1 = new Path();
            //从x轴到选中点画虚线
            path1.moveTo(XX_MAX + XScale * index + XScale/2, YY_MAX);
            path1.lineTo(XX_MAX + XScale *index + XScale/2, YCoord("" + String.valueOf(Datas.get(index))));
            canvas.drawPath(path1, paint);
            // 圆角矩形
            RectF rect3;
            // The callout runs from 80px to 30px above the point and reaches 10px past the text on
            // each side, so it frames the value text drawn 40px above.
            rect3= new RectF(XX_MAX + XScale * index + XScale/2-(rect.width()>>1)-10, YCoord("" + String.valueOf(Datas.get(index))) - 80, XX_MAX + XScale * index+ XScale/2 + (rect.width()>>1)+10, YCoord("" + String.valueOf(Datas.get(index))) - 30);
            // A filled 4dp dot inside a 6dp ring marks the highlighted point.
            canvas.drawCircle(XX_MAX + XScale * index + XScale/2, YCoord("" + String.valueOf(Datas.get(index))),ConvertUtils.dp2px(4),paint6);
            canvas.drawCircle(XX_MAX + XScale * index + XScale/2, YCoord("" + String.valueOf(Datas.get(index))),ConvertUtils.dp2px(6),paint4);

            canvas.drawRoundRect(rect3,10,10,paint7);


            //绘制X轴时间说明文字
            drawText(canvas,""+Times.get(index),XX_MAX + XScale * index + XScale/2 - ConvertUtils.dp2px(40),YY_MAX + ConvertUtils.dp2px(60),paint8,-(float) 45);
        }

    }
    /**
     * Rotates the canvas about the text's own anchor, draws the text and rotates back, so later
     * drawing is unaffected. The time label uses -45 degrees and is anchored 40dp left of its
     * column centre.
     */
    private void drawText(Canvas canvas, String text, float textX, float textY, Paint paint, float degrees) {
        if (degrees != 0)
            canvas.rotate(degrees, textX, textY);
        canvas.drawText(text, textX, textY, paint);
        if (degrees != 0)
            canvas.rotate(-degrees, textX, textY);
    }
    /** 计算Y坐标 **/
    private float YCoord(String len) {
        // Maps a value given as text linearly onto the Y axis. The first label's value lands at
        // YPoint + 10, and each difference of (label 1 - label 0) moves one YScale up. Labels "0"
        // and "10" with value 25 give YPoint + 10 - 2.5*YScale. If the labels cannot be read, the
        // parsed value itself is returned; if the value cannot be parsed, the result is -999.
        try {
            float len_ = Float.parseFloat(len);
            float ycoord = 0;
            try {
                ycoord = YPoint + 10 - (len_ - Float.parseFloat(YLabel.get(0)))
                        / (Float.parseFloat(YLabel.get(1)) - Float.parseFloat(YLabel.get(0))) * YScale;
            } catch (Exception e) {
                LogUtils.debug(TAG, e.getMessage());
                return len_;
            }
            return ycoord;
        } catch (Exception ex) {
            return -999;
        }
    }


    /**
     * Every touch event, moves included, goes through whichCircle, so dragging across the chart
     * moves the highlight. Returning true keeps the rest of the gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        whichCircle(eventX,eventY);
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                LogUtils.debug(TAG,"ACTION_DOWN:||X:"+eventX+"||Y:"+eventY);
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.debug(TAG,"ACTION_MOVE:||X:"+eventX+"||Y:"+eventY);
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.debug(TAG,"ACTION_UP:||X:"+eventX+"||Y:"+eventY);
                break;
        }
        return true;
    }

    /**
     * Selects a column whose centre is within 10dp of the touch, provided the touch Y is between 0
     * and Ylength. When columns are narrower than 20dp several can match, and the last match wins.
     * Each match triggers a redraw.
     */
    private void whichCircle(float x, float y) {
        for (int i = 0; i < Datas.size(); i++) {
            float mx = XPoint + XScale * i + XScale/2;
            YCoord("" + Ylength);
            if (x>mx-ConvertUtils.dp2px(10)&&x<mx+ConvertUtils.dp2px(10)&&y>0&&y<Ylength){
                index = i;
                invalidate();
            }
        }
    }
}
