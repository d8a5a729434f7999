/*
 * Draws a circular progress ring: a grey arc for the unfilled part, a gradient arc for the filled
 * part starting at the top, the whole percent in the centre followed by '%', and a status label
 * below the ring. The fill fraction is progress / max, set through the synchronized setProgress
 * and setMax, which schedule a redraw; the other setters only store values. The paints and text
 * rects are made once in the constructor and reconfigured on every onDraw, while the oval and its
 * gradient are rebuilt only when the centre or radius changes.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;

/**
 * 圆环形加载
 */
public class RoundProgressBar extends View {
  public static final String TAG = "RoundProgressBar";

  // 画笔对象
  private Paint valuePaint;  //百分比
  private Paint progressPaint;  //进度条
  private Paint paint;    //底层灰色圆环
  private Paint percentPaint;     //百分比符号‘%’
  private Paint statusPaint;    //工单状态文字

  private LinearGradient gradient;    //渐变背景

  private float roundWidth = 10; // 圆环的宽度
  private float progress;   //占比
  /**
   * The progress that fills the ring; 1 by default, so progress is a fraction. With setMax(100)
   * progress is a percent: 35 sweeps the same arc as 0.35.
   */
  private int max = 1;
  private RectF oval; //定义圆环范围
  private Rect percentRect;     //百分比符号‘%’
  private Rect valueRect;
  private Rect statusRect;    //工单状态

  private int textSize;
  private int textColor;

  private int roundColor; // 底层圆环的颜色
  private int roundProgressColor; // 进度圆环颜色
  private boolean textIsDisplayable;
  public static final int STROKE = 0;
  public static final int FILL = 1;

  String status = "工单状态";


  /**
   * Every constructor ends here, so the paints and measuring rects are allocated once per view
   * rather than once per frame.
   */
  public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    paint = new Paint();
    progressPaint = new Paint();
    percentPaint = new Paint();
    valuePaint = new Paint();
    statusPaint = new Paint();
    percentRect = new Rect();
    valueRect = new Rect();
    statusRect = new Rect();
  }

  public RoundProgressBar(Context context) {
    this(context, null);
  }

  public RoundProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    //总宽度减去左右padding
    int centre = getWidth() / 2 - ConvertUtils.dp2px(10); // 获取圆心的x坐标
    int radius = (int) (centre - roundWidth / 2); // 圆环的半径

    // progress is a float, so these are not integer divisions: progress 0.35 with max 1 gives a
    // 126° sweep and a value of 35 after truncation. A max of 0 makes both infinite or NaN.
    float sweepAngle = progress / max * 360;    //进度条扫过角度
    int value = (int) (progress / max * 100);   //百分比值
    /*
     * 画出圆环范围
     */
    if (oval == null || oval.left != centre - radius || oval.right != centre + radius) {
      // Rebuilt whenever the centre or radius changes, with the gradient that spans it.
      gradient = null;
      oval = new RectF(centre - radius, centre - radius, centre
          + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
    }

    paint.setColor(getResources().getColor(R.color.gainsboro));
    paint.setStyle(Paint.Style.STROKE); // 设置空心
    paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
    paint.setAntiAlias(true); // 消除锯齿

    percentPaint.setStrokeWidth(0f);
    percentPaint.setColor(getResources().getColor(R.color.dodgerblue));
    percentPaint.setTextSize(30);
    percentPaint.setAntiAlias(true); // 设置画笔的锯齿效果
    percentPaint.setTypeface(Typeface.SANS_SERIF);
    percentPaint.getTextBounds("%", 0, 1, percentRect);

    valuePaint.setStrokeWidth(0f);
    valuePaint.setColor(getResources().getColor(R.color.dodgerblue));
    valuePaint.setTextSize(ConvertUtils.dp2px(25));
    valuePaint.setAntiAlias(true); // 设置画笔的锯齿效果
    valuePaint.setTypeface(Typeface.SANS_SERIF);
    valuePaint.getTextBounds(value + "", 0, (value + "").length(), valueRect);

    progressPaint.setStrokeCap(Paint.Cap.ROUND);// 定义线段断电形状为圆头
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(roundWidth); // 设置画笔宽度
    progressPaint.setAntiAlias(true);

    statusPaint.setStrokeWidth(0f);
    statusPaint.setColor(getResources().getColor(R.color.color13));
    statusPaint.setTextSize(30);
    statusPaint.setAntiAlias(true); // 设置画笔的锯齿效果
    statusPaint.setTypeface(Typeface.SANS_SERIF);
    statusPaint.getTextBounds(status, 0, status.length(), statusRect);


    // The number is centred horizontally on the ring's centre with its baseline half its bound
    // height below it, and '%' follows 2 dp to its right on the same baseline.
    canvas.drawText(value + "", centre - valueRect.width() / 2, centre + valueRect.height() / 2, valuePaint);
    canvas.drawText("%", centre + valueRect.width() / 2 + ConvertUtils.dp2px(2f), centre + valueRect.height() / 2, percentPaint);

    // The status label is centred horizontally, with its baseline 10 dp plus half its height below
    // the ring's radius.
    canvas.drawText(status, centre - statusRect.width() / 2, centre + ConvertUtils.dp2px(10) + radius + statusRect.height() / 2, statusPaint);

    // Canvas angles run clockwise from 3 o'clock, so -90 is the top. The grey arc starts where the
    // progress arc ends and covers the remaining 360 - sweepAngle degrees; with a 126° sweep, it
    // runs from 36° for 234°.
    canvas.drawArc(oval, sweepAngle - 90, 360 - sweepAngle, false, paint); // 最下层，灰色圆环

    if (gradient == null) {
      // Created with the oval, running vertically from y = 0 to 2 × radius and mirrored beyond.
      gradient = new
          LinearGradient(radius, 0, radius, radius * 2,
          new int[]{getResources().getColor(R.color.blue),
              getResources().getColor(R.color.dodgerblue),
              getResources().getColor(R.color.cornflowerblue),
              getResources().getColor(R.color.cyan)},
          null, Shader.TileMode.MIRROR);
    }
    // The shader is reattached on every frame, but the same gradient object is reused until the
    // oval is rebuilt.
    progressPaint.setShader(gradient);
    // Drawn last so the filled arc sits over the grey one, running clockwise from the top.
    canvas.drawArc(oval, -90, sweepAngle, false, progressPaint); // 进度圆圈

  }

  public synchronized void setMax(int max) {
    this.max = max;
    // postInvalidate may be called off the UI thread; the view redraws later with the new max.
    postInvalidate();
  }

  public synchronized float getProgress() {
    return progress;
  }

  public synchronized void setProgress(float progress) {
    // Negative progress is rejected, while values above max are accepted.
    if (progress < 0) {
      throw new IllegalArgumentException("progress not less than 0");
    }
    this.progress = progress;
    postInvalidate();

  }

  public int getRoundColor() {
    return roundColor;
  }

  public void setRoundColor(int roundColor) {
    this.roundColor = roundColor;
  }

  public int getRoundProgressColor() {
    return roundProgressColor;
  }

  public void setRoundProgressColor(int roundProgressColor) {
    this.roundProgressColor = roundProgressColor;
  }

  public int getTextColor() {
    return textColor;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  public int getTextSize() {
    return textSize;
  }

  public void setTextSize(int textSize) {
    this.textSize = textSize;
  }

  public float getRoundWidth() {
    return roundWidth;
  }

  public void setRoundWidth(float roundWidth) {
    // The new width shows on the next draw, since this setter requests none; it also changes the
    // radius, which rebuilds the oval.
    this.roundWidth = roundWidth;
  }

  public boolean isTextIsDisplayable() {
    return textIsDisplayable;
  }

  public void setTextIsDisplayable(boolean textIsDisplayable) {
    this.textIsDisplayable = textIsDisplayable;
  }
}
