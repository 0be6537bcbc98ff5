/*
 * Draws a ProgressBar as a round skip button: a translucent filled disc, a ring, a progress arc
 * and the skip string centred inside. The arc starts at the top and sweeps clockwise in proportion
 * to getProgress() / getMax(). onMeasure forces a square size, recomputes radius from it and
 * builds arcBounds, which onDraw needs, so drawing depends on an earlier measure.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.pribenix.taipinghuihui.R;

/**
 * 跳过广告的圆形进度条
 */
public class SkipAdCircle extends ProgressBar {

  public int progressColor = 0xFFB4282D;
  public int ringColor = 0xFFBEBEBE;
  public int textSize = spToPx(12);
  public int textColor = 0xffffffff;
  public int radius = dpToPx(20);
  public int progressStrokeWidth = 4;//默认4

  public int ringStrokeWidth = 2;//默认2

  public int maxStrokeWidth;// value = max(progressStrokeWidth,
  // ringStrokeWidth)
  public String skipText = "跳过";

  public Paint paint = new Paint();
  public RectF arcBounds;
  public boolean needsLayout = true;

  public SkipAdCircle(Context context) {
    this(context, null);
  }

  public SkipAdCircle(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SkipAdCircle(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttrs(attrs);
    skipText = getResources().getString(R.string.skip);
    paint.setStyle(Paint.Style.STROKE);
    paint.setTextSize(textSize);
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setStrokeCap(Paint.Cap.ROUND);

  }

  /**
   * Attributes are read by raw index, so each number must match the SkipAdCircle styleable; the
   * constructor applies textSize to the paint only after this method has run.
   */
  public final void initAttrs(AttributeSet attrs) {
    TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.SkipAdCircle);
    progressColor = t.getColor(1, progressColor);
    ringColor = t.getColor(5, ringColor);
    textSize = (int) t.getDimension(4, textSize);
    // textColor is read as a color, so the attribute index and type must match
    // what the styleable declares.
    textColor = t.getColor(3, textColor);
    radius = (int) t.getDimension(0, radius);
    t.recycle();
  }

  @Override public synchronized void onDraw(Canvas canvas) {
    float textWidth = paint.measureText(skipText);
    float indexY = (paint.descent() + paint.ascent()) / 2;

    canvas.save();
    // Offsetting by half the widest stroke keeps the outer edge of the ring inside the view.
    canvas.translate(getPaddingLeft() + maxStrokeWidth / 2, getPaddingTop() + maxStrokeWidth / 2);
    paint.setColor(0x8058616D);
    paint.setStyle(Paint.Style.FILL);

    canvas.drawCircle(radius, radius, radius, paint);//绘制背景区域灰色透明区域

    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(ringColor);
    paint.setStrokeWidth(ringStrokeWidth);
    canvas.drawCircle(radius, radius, radius, paint);//绘制背景区域
    paint.setColor(progressColor);
    paint.setStrokeWidth(progressStrokeWidth);
    // For example, progress 30 of max 100 sweeps 108 degrees starting from 270, the top of the
    // circle.
    float sweepAngle = (getProgress() / (float) getMax()) * 360;
    canvas.drawArc(arcBounds, 270, sweepAngle, false, paint);

    paint.setColor(textColor);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(textSize);
    // Subtracting the mean of descent and ascent puts the vertical middle of the text on the
    // circle's centre.
    canvas.drawText(skipText, radius - textWidth / 2, radius - indexY, paint);

    canvas.restore();
  }

  @Override public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    maxStrokeWidth = Math.max(progressStrokeWidth, ringStrokeWidth);
    // For example, radius 40, a widest stroke of 4 and left padding 0 ask for 84 px.
    int resultWidth =
        radius * 2 + maxStrokeWidth + getPaddingLeft() * 2;//to make the ProgressBar wouldn't clip the RingCircle,this is important
    int resultHeight = resultWidth;
    // The smaller of the two resolved sizes is used for both sides, which keeps the view square.
    int finalWidth = Math.min(resolveSize(resultWidth, widthMeasureSpec),
        resolveSize(resultWidth, heightMeasureSpec));
    int finalHeight = finalWidth;

    // radius is overwritten with what fits, so a smaller parent size also becomes the starting
    // point for the next measure; for example, 60 px with no padding gives (60 - 4) / 2 = 28.
    radius = (finalWidth - getPaddingLeft() - getPaddingRight() - maxStrokeWidth) / 2;
    // arcBounds is built on the first measure and rebuilt whenever the radius changes, so the
    // progress arc matches the ring.
    if (needsLayout || arcBounds.right != radius * 2) {
      arcBounds = new RectF(0, 0, radius * 2, radius * 2);
      needsLayout = false;
    }
    setMeasuredDimension(finalWidth, finalHeight);
  }

  public final int dpToPx(int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        getResources().getDisplayMetrics());
  }

  public final int spToPx(int sp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        getResources().getDisplayMetrics());
  }
}
