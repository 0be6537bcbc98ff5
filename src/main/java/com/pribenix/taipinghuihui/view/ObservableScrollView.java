/*
 * A ScrollView that reports each scroll position change to one optional listener and claims
 * vertical drags itself. Each constructor reads the device's scaled touch slop.
 * onInterceptTouchEvent records the raw y on DOWN and intercepts once a MOVE strays more than the
 * slop from it; otherwise it defers to ScrollView's own decision.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSlop(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public ObservableScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    /**
     * 滑动监听
     */
    public OnScollChangedListener listener = null;

    /**
     * touch相关，上次touch的y值
     */
    public int lastY;
    /**
     * touch相关，判断滑动和点击的界限
     */
    public int touchSlop;

    /**
     * 根据当前设备获得touchslop值
     */
    private void setSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the measured distance does not shift as the content
                // scrolls.
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = (int) event.getRawY() - lastY;
                // Measured from the DOWN point, because lastY is not updated on MOVE. With a slop
                // of 16 px, a move of -17 px intercepts and one of 16 px does not; horizontal
                // motion is ignored.
                if (Math.abs(deltaY) > touchSlop) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Runs after super, so the listener sees the updated position: l and t are the new
            // offsets, oldl and oldt the previous ones.
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * 滑动监听接口
     */
    public interface OnScollChangedListener {
        public void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt);
    }

    public void setOnScollChangedListener(OnScollChangedListener listener) {
        this.listener = listener;
    }

}
