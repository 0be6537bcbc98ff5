/*
 * Web view for the goods detail page that keeps a drag to itself until its content is at the top
 * and the finger moves down. At that point it lets the parent take the gesture and tells an
 * optional listener. onScrollChanged stores the vertical offset in t, and onTouchEvent reads it on
 * each move.
 */
package com.pribenix.taipinghuihui.view.goods_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import app.util.LogUtils2;

/**
 * 商品详情页中的WebView，内容在顶部且向下拖动时把触摸事件交还父布局
 */

public class ItemWebView extends WebView {

    /**
     * Touch position saved on ACTION_DOWN; each move is measured against it, not against the
     * previous move.
     */
    public float oldX, oldY;
    /**
     * Vertical scroll offset from the latest onScrollChanged; 0 means the page is at its top.
     */
    public int t;
    public OnCallTopListener onTopListener;

    public ItemWebView(Context context) {
        super(context);
    }

    public OnCallTopListener getOnTopListener() {
        return onTopListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        this.t = t;
        LogUtils2.logDebug("Top :" + t);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture so the parent can't intercept while the page is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                oldY = event.getY();
                oldX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float getY = event.getY();
                float getX = event.getX();
                float offsetY = getY - oldY;
                // Example: pressed at y=300 and now at y=340, offsetY is 40, and with t at 0 the
                // parent may intercept. This runs on every such move, so onTop can fire many times
                // in one drag.
                if (offsetY > 0 && t == 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (onTopListener != null) {
                        onTopListener.onTop(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Claims the gesture again so the next press starts owned by the web view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnTopListener(OnCallTopListener onTopListener) {
        this.onTopListener = onTopListener;
    }

    public interface OnCallTopListener {
        void onTop(boolean isTop);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
