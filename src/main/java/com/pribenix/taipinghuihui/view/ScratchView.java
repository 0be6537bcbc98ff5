/*
 * Implements a scratch card. The prize text is drawn first and then covered by an alpha-only mask
 * bitmap filled grey. Touch moves add lines to a single path, which is cut out of the mask with
 * DST_OUT on every draw. On lift, a copy of the mask is scanned on a new thread for fully clear
 * pixels. Above 60 percent the completed flag stops the mask being drawn, and a Handler passes the
 * percentage to the listener on the thread that created the view. onMeasure creates the mask, its
 * canvas and the paint settings, so it must run before any draw or touch event.
 */
package com.pribenix.taipinghuihui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScratchView extends View {
    public Paint scratchPaint;
    public Paint textPaint;

    public Path scratchPath;

    public String prizeText;
    public int textSize;
    public Rect textBounds;
    public int viewHeight = 300;
    public int viewWidth = 120;

    public int lastX;
    public int lastY;

    public Canvas bitmapCanvas;
    public Bitmap scratchBitmap;

    public int touchX;
    public int touchY;

    public Message pendingMessage;

    private final Paint maskPaint = new Paint();

    /**
     * Written on the UI thread in onUp and read by the worker thread, which is why it is volatile.
     */
    private volatile Bitmap snapshotBitmap;

    /**
     * Once true it is never reset; onDraw stops drawing the mask and onUp stops starting new
     * counts.
     */
    public volatile boolean completed = false;

    public interface setOnGuaGuaComplemeteListener{
        void complete(String text);
        void notEnough(String s);
    }
    public  setOnGuaGuaComplemeteListener listener;

    /**
     * Stores the completion listener that resultHandler reads; its parameter type makes it a
     * separate overload from View's own method of this name.
     */
    public void setOnGenericMotionListener(setOnGuaGuaComplemeteListener listener){
        this.listener=listener;
    }

    public ScratchView(Context context) {
        super(context);
        initFields(context);
    }

    public ScratchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFields(context);
    }

    public ScratchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFields(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //禁止父布局拦截触摸事件，否则无法响应MOVE事件
        ViewParent parent = getParent();
        parent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //获取到控件的中间像素点位置，然后开始绘制我的文本
        canvas.drawText(prizeText, getWidth() / 2 - textBounds.width() / 2, getHeight() / 2 + textBounds.height() / 2, textPaint);
        if (!completed) {
            eraseScratch();
            // The mask is alpha-only, so it is drawn in maskPaint's grey wherever alpha remains,
            // and the text shows through wherever it was scratched clear.
            canvas.drawBitmap(scratchBitmap, 0, 0, maskPaint);
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //每次测量的时候执行这里
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // A new mask is made on every measure; strokes already cut into the old mask come back
        // because the whole path is erased again on the next draw.
        scratchBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ALPHA_8);
        bitmapCanvas = new Canvas(scratchBitmap);

        initPaint();
        measurePrizeText();
        bitmapCanvas.drawColor(Color.parseColor("#C7C7C7"));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onUp(event);

                break;
            default:
                break;
        }
        invalidate();
        // Returning true for every action keeps the whole gesture, including MOVE and UP, coming
        // to this view.
        return true;
    }

    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (listener != null) {
                // arg1 carries the cleared percentage, and the same threshold of 60 used by the
                // worker decides between complete and notEnough.
                if (msg.arg1 > 60) {
                    listener.complete(prizeText);
                } else {
                    listener.notEnough("亲，您在刮点吧，还不够! 55555");
                }
            }

        }
    };

    public Runnable percentCalculator = new Runnable() {

        @Override
        public void run() {
            // Runs on a worker thread and reads a copy of the mask taken on the UI thread at lift.
            Bitmap bitmap = snapshotBitmap;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int totalPixels = width * height;
            float pixelCount = 0F;
            int[] pixels = new int[totalPixels];

            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    // A pixel counts as scratched only when it is fully transparent; a partly
                    // erased edge still counts as covered.
                    if(pixels[i + (width * j)] == 0){
                        pixelCount += 1F;
                    }
                }
            }

            if (pixelCount > 0F && totalPixels > 0F) {
                // For example, a 300×120 mask has 36000 pixels; 25000 clear pixels give 2500000 /
                // 36000 = 69 after truncation, which passes 60.
                final int percent = (int)((pixelCount * 100F) / (float)totalPixels);

                if (percent > 60) {
                    // The lock lets only the first worker over 60 mark completion and send a
                    // message; later workers over 60 return without sending anything.
                    synchronized (ScratchView.this) {
                        if (completed) {
                            return;
                        }
                        completed = true;
                    }
                    postInvalidate();
                }
                Message message = resultHandler.obtainMessage();
                message.what = 1;
                message.arg1 = percent;
                resultHandler.sendMessage(message);
            }
        }
    };

    public final void onUp(MotionEvent event) {
        if (completed) {
            return;
        }
        eraseScratch();
        // The last erase puts the latest segment into the mask, and the copy gives the worker
        // stable pixels while the UI keeps drawing into scratchBitmap.
        snapshotBitmap = scratchBitmap.copy(Bitmap.Config.ALPHA_8, false);
        new Thread(percentCalculator).start();
    }

    public final void onMove(MotionEvent event) {
        int dx = Math.abs(touchX - lastX);
        int dy = Math.abs(touchY - lastY);
        // Points that move 3 px or less in both axes are skipped until the finger moves further.
        if (dx > 3 || dy > 3) {
            scratchPath.lineTo(touchX, touchY);
            // lastX and lastY move only when a segment is added, so many small steps add up until
            // together they pass the 3 px limit.
            lastX = touchX;
            lastY = touchY;
        }

    }

    public final void onDown(MotionEvent event) {
        lastX = touchX;
        lastY = touchY;
        // Starts a new subpath; earlier strokes stay in scratchPath and are erased again on every
        // draw.
        scratchPath.moveTo(lastX, lastY);
    }

    public final void eraseScratch() {
        // DST_OUT clears mask alpha under the 40 px stroke and leaves the rest of the mask
        // unchanged.
        scratchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapCanvas.drawPath(scratchPath, scratchPaint);
    }

    public final void measurePrizeText() {
        //获取文本大小
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        // onDraw uses these bounds to centre the text; textSize 40 is in raw pixels.
        textPaint.getTextBounds(prizeText, 0, prizeText.length(), textBounds);

    }


    public final void initPaint() {
        scratchPaint.setColor(Color.parseColor("#c0c0c0"));//划痕的颜色
        maskPaint.setColor(Color.parseColor("#C7C7C7"));
        scratchPaint.setAntiAlias(true);//抗锯齿
        scratchPaint.setDither(true);//防抖动
        scratchPaint.setStrokeJoin(Paint.Join.ROUND);
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setStrokeWidth(40f);//划痕的宽度

    }

    //初始化变量，文本和画笔都再这里
    public final void initFields(Context context) {
        scratchPaint = new Paint();
        scratchPath = new Path();
        textPaint = new Paint();
        textBounds = new Rect();
        prizeText = "谢谢惠顾";
        textSize = 40;
    }
}
