/*
 * Horizontal bar of equal-weight TextView tabs, with an underline that marks the current tab and
 * animates between tabs. A tab's click goes through setCurrentIndex, which recolours the texts and
 * starts the slide, and then reports the index to the listener. lineLeft holds the underline's
 * left edge: it is -1 until the first layout, onLayout sets it to the current tab's left, and the
 * animator moves it. onDraw paints the line from lineLeft.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

/**
 * Row of equal tabs with a line under the current one that slides to the tab chosen; a tap
 * reports the tab's index. The tabs come from the layout's tabTexts array (two empty tabs
 * without it); setTabText changes one.
 */
public class TranslateTabBar extends LinearLayout {

    public interface OnTabChangeListener {
        void onTabChange(int index);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#E53935");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Underline thickness is 2dp, so 6 pixels at density 3.
     */
    private final float lineHeight;
    private OnTabChangeListener listener;
    private int currentIndex;
    private float lineLeft = -1;

    public TranslateTabBar(Context context) {
        this(context, null);
    }

    public TranslateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default, and the underline needs it.
        setWillNotDraw(false);
        lineHeight = 2 * context.getResources().getDisplayMetrics().density;
        linePaint.setColor(SELECTED_COLOR);
        CharSequence[] texts = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TranslateTabBar);
            texts = a.getTextArray(R.styleable.TranslateTabBar_tabTexts);
            a.recycle();
        }
        if (texts == null) {
            texts = new CharSequence[]{"", ""};
        }
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(texts[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            tab.setPadding(0, pad, 0, pad);
            // The click calls setCurrentIndex and then notifies the listener, even when the tapped
            // tab is already current.
            tab.setOnClickListener(v -> {
                setCurrentIndex(index);
                if (listener != null) {
                    listener.onTabChange(index);
                }
            });
            // Width 0 with weight 1 shares the bar's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Before layout the width is 0, so this only colours the first tab; the line waits for
        // onLayout.
        setCurrentIndex(0);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void setTabText(int index, String text) {
        if (index >= 0 && index < getChildCount()) {
            ((TextView) getChildAt(index)).setText(text);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        // Out-of-range indices are ignored, and so is any index when there are no tabs.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
        if (getWidth() > 0) {
            // With no position yet (-1), the slide starts at the target, so the line appears there
            // without moving.
            float from = lineLeft < 0 ? tabLeft(index) : lineLeft;
            final float to = tabLeft(index);
            android.animation.ValueAnimator slide = android.animation.ValueAnimator.ofFloat(from, to);
            slide.setDuration(200);
            slide.addUpdateListener(a -> {
                lineLeft = (float) a.getAnimatedValue();
                invalidate();
            });
            slide.start();
        }
        invalidate();
    }

    private float tabLeft(int index) {
        return getChildAt(index).getLeft();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // Each layout snaps the line to the current tab's left edge.
            lineLeft = tabLeft(currentIndex);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0 || lineLeft < 0) {
            return;
        }
        float tabWidth = getChildAt(currentIndex).getWidth();
        // The line spans the middle half of the tab: a 300-pixel tab gets a line from 75 to 225
        // pixels past its left edge.
        float inset = tabWidth / 4;
        canvas.drawRect(lineLeft + inset, getHeight() - lineHeight, lineLeft + tabWidth - inset, getHeight(), linePaint);
    }
}
