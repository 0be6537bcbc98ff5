/*
 * Reports vertical scrolling against a threshold of 120 dp, converted to pixels once in the
 * constructor, to an optional CustomScrollChangeListner. Below the threshold it passes a progress
 * fraction. It fires one callback each time the scroll position crosses the threshold downward or
 * upward.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.util.DensityUtils;
import app.util.LogUtils2;

public class CustomScrollView extends ScrollView {
    public int scrollThreshold;
    public CustomScrollChangeListner listener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollThreshold = DensityUtils.dipToPx(context,120.0F);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // While below the threshold, report the scroll progress
        if(t<= scrollThreshold - 4){
            LogUtils2.logDebug("四个值分别是：" + t + "," + scrollThreshold + "," + oldt);
            // The fraction runs from 0 at the top to 1 at four pixels short of the threshold; with
            // a 360-pixel threshold, a t of 178 gives 178 / 356 = 0.5.
            if(this.listener != null)listener.onMoveIng((float)t / (float) (scrollThreshold - 4));
        }
        // A position exactly on the threshold fires onMoveToDown when coming from below and
        // onMoveToUp when coming from above; a fling that skips past the threshold still fires
        // once, since only the old and new positions are compared.
        if (t >= scrollThreshold && oldt < scrollThreshold) {
            // Crossed the threshold while scrolling down
            if(this.listener != null)listener.onMoveToDown();
        } else if((t<= scrollThreshold) && (oldt>scrollThreshold)){
            // Crossed the threshold while scrolling up
            if(this.listener != null)listener.onMoveToUp();
        }
    }

    public void setCustomScrollChangeListner(CustomScrollChangeListner listener){
        this.listener = listener;
    }


    public interface CustomScrollChangeListner {
        void onMoveIng(float progress);
        void onMoveToUp();
        void onMoveToDown();
    }
}
