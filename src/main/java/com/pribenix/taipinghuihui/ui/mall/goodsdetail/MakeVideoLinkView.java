/*
 * Draws an endless loading ring: a faint full circle with a quarter arc on top, which a
 * main-thread Handler advances every 10 ms from the moment the view is built. Each tick adds
 * angleStep to the arc's start angle and triggers onDraw to paint both shapes. onMeasure fits the
 * arc rectangle inside the view with the stroke kept in bounds. stopAnimation removes the pending
 * tick and drops the handler.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pribenix.taipinghuihui.R;

import com.blankj.utilcode.util.ColorUtils;
import app.util.DensityUtils;

public class MakeVideoLinkView extends View {

    public Paint backgroundPaint;
    public Paint progressPaint;
    /**
     * 18 dp, converted once to pixels when the view is created; both paints use this width.
     */
    public int strokeWidth = DensityUtils.dpToPx(18.0f);
    public RectF arcRect = new RectF();

    /**
     * With 0.6 s the cycle is 600 ms, so angleStep is 360 / 600 * 10 = 6 degrees per 10 ms tick
     * and one full turn takes 60 ticks.
     */
    public float duration = 0.6f; // 总长时间 s
    public float angleStep = (360f / (duration * 1000) * 10); // 转动Step
    public float sweepAngle; // 转动度数
    public int tick = 0;

    public Handler handler;

    public MakeVideoLinkView(Context context) {
        super(context);
        init(context);
    }

    public MakeVideoLinkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MakeVideoLinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画背景
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - strokeWidth / 2f, backgroundPaint);
        // 画进度
        canvas.drawArc(arcRect, -90 + sweepAngle, 90, false, progressPaint);
    }

    public final void init(Context context) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ColorUtils.getColor(R.color.color_1a87b4ee));
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(ColorUtils.getColor(R.color.color_87b4ee));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);

        // animationRunnable is a field initializer, so it is already set when the constructors
        // call init.
        handler.post(animationRunnable);
    }

    public Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
           // When tick reaches 60 it resets, then becomes 1, so sweepAngle runs 6, 12 … 360 and
           // wraps back to 6.
           if (tick >= duration * 1000 / 10) {
               tick = 0;
           }
           tick++;
           sweepAngle = (tick * angleStep);
           invalidate();
           // Reschedules itself, so the loop runs until stopAnimation removes it.
           handler.postDelayed(this, 10);
        }
    };

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int imageViewWidth   = View.MeasureSpec.getSize(widthMeasureSpec);
        int imageViewHeight  = View.MeasureSpec.getSize(heightMeasureSpec);

        // Insetting by half the stroke, 9 dp for an 18 dp stroke, keeps the arc's stroke within
        // the measured bounds.
        arcRect.top = strokeWidth / 2f;
        arcRect.bottom = imageViewHeight - strokeWidth / 2f;
        arcRect.left = strokeWidth / 2f;
        arcRect.right = imageViewWidth - strokeWidth / 2f;
    }

    public void stopAnimation() {
        handler.removeCallbacks(animationRunnable);
        handler = null;
    }
}
