/*
 * Draws a horizontal scroll bar for a RecyclerView: a rounded track that fills this view and a
 * thumb whose width is the visible share of the list's scroll range. onLayout must run before
 * attachToRecyclerView, because attaching reads trackRect and barWidth. The RecyclerView must be
 * measured and its content laid out before attaching, because its width and range are read only
 * once. After that, the installed scroll listener moves the thumb by each dx scaled to the bar
 * width and clamps it inside the track. setBgColor swaps colours for dark backgrounds.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextColorUtils;

public class RecyclerViewSlidingBar extends View {
    public Paint trackPaint;
    public Paint thumbPaint;
    public RectF trackRect;
    public RectF thumbRect;

    /**
     * scrollRatio is the viewport width divided by the scroll range, which is below 1 once
     * attached; scrollOffset holds the thumb shift from the latest scroll event.
     */
    public float scrollRatio;
    public float scrollOffset;

    //圆角角度
    public float cornerRadius = 0;

    //view所占总宽度
    public int barWidth;

    //径向滑块宽度
    public float thumbWidth;

    //recycler view 的宽度
    public float viewportWidth;

    //recycler view 滚动总范围
    public float scrollRange;

    //高度
    public int barHeight;
    /**
     * Stays false until attachToRecyclerView finds more content than fits; while it is false,
     * onDraw draws nothing and thumbRect may still be null.
     */
    public boolean scrollable = false;

    // 默认轨道颜色
    public String defaultTrackColor = "#E6E6E6";

    // 默认滑块颜色
    public String defaultThumbColor = "#E40000";

    // 备用轨道颜色
    public String altTrackColor = "#666666";

    // 备用滑块颜色
    public String altThumbColor = "#E40000";

    /**
     * These start from the default pair; initPaints reads them once during construction, and
     * setBgColor replaces both.
     */
    public String trackColor = defaultTrackColor;
    public String thumbColor = defaultThumbColor;

    public RecyclerViewSlidingBar(Context context) {
        this(context, null);
    }

    public RecyclerViewSlidingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewSlidingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        trackPaint.setColor(Color.parseColor(trackColor));
        trackPaint.setStyle(Paint.Style.FILL);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setDither(true);
        thumbPaint.setColor(Color.parseColor(thumbColor));
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        scrollRange = recyclerView.computeHorizontalScrollRange();
        viewportWidth = recyclerView.getWidth();
        // If the content fits within the width, there is no bar and no listener is added.
        scrollable = scrollRange > viewportWidth;
        if (!scrollable) {
            return;
        }
        scrollRatio = viewportWidth / scrollRange;
        // Example: viewport 360, range 1080 and bar 300 px give a ratio of 1/3 and a 100 px thumb
        // starting at the track's left edge, which trackRect from onLayout supplies.
        thumbWidth = barWidth * scrollRatio;
        thumbRect = new RectF(trackRect.left, trackRect.top, thumbWidth, trackRect.bottom);
        invalidate();
        // Removes every scroll listener on the RecyclerView, including ones added elsewhere, so
        // attaching again does not stack several updates on the thumb.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if(dx==0)return;
                        // dx is in RecyclerView pixels, so dividing by the full range and
                        // multiplying by the bar width maps it onto the bar; dx 90 with range 1080
                        // and bar 300 moves the thumb 25 px.
                        scrollOffset = (dx / scrollRange) * barWidth;
                        thumbRect.left += scrollOffset;
                        thumbRect.right += scrollOffset;
                        // Each edge is clamped separately to the track bounds after every move.
                        if (thumbRect.left <= trackRect.left) {
                            thumbRect.left = trackRect.left;
                        }
                        if (thumbRect.right >= trackRect.right) {
                            thumbRect.right = trackRect.right;
                        }
                        invalidate();
                    }
                });
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until attaching has found scrollable content, which also ensures
        // thumbRect exists.
        if (scrollable) {
            canvas.drawRoundRect(
                    trackRect,
                    cornerRadius,
                    cornerRadius,
                    trackPaint
            );
            canvas.drawRoundRect(
                    thumbRect,
                    cornerRadius,
                    cornerRadius,
                    thumbPaint
            );
        }
    }



    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The track is rebuilt to span the whole view on every layout, and barWidth set here is
        // what attaching scales the thumb by.
        barWidth = getWidth();
        barHeight = getHeight();

        trackRect = new RectF(0, 0, barWidth, barHeight);

        // Half the height gives fully rounded ends; the division is on ints, so a height of 6
        // gives 3 and a height of 5 gives 2.
        cornerRadius = barHeight / 2;
    }

    public void setBgColor(String stringColor) {
        // Dark backgrounds switch to the alternate pair and others to the default pair; the paints
        // are updated here because initPaints ran only at construction.
        if(TextColorUtils.isDarkColor(stringColor)){
            trackColor = altTrackColor;
            thumbColor = altThumbColor;
        }else{
            trackColor = defaultTrackColor;
            thumbColor = defaultThumbColor;
        }
        trackPaint.setColor(Color.parseColor(trackColor));
        thumbPaint.setColor(Color.parseColor(thumbColor));
        invalidate();
    }
}
