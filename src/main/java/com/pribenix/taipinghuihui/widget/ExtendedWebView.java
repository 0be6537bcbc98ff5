/*
 * A WebView subclass that adds a check of whether its page can still scroll vertically in a given
 * direction.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class ExtendedWebView extends WebView{

    public ExtendedWebView(Context context) {
        super(context);
    }

    public boolean canScrollInDirection(int direction){
        int scrollY = computeVerticalScrollOffset();
        int contentHeight = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (contentHeight == 0){
            return false;
        }
        // A negative direction asks whether the page can scroll up. Otherwise, with range 1000 and
        // extent 400, the result is true while the offset is below 599.
        return (direction < 0 ? scrollY > 0 :scrollY < contentHeight -1);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
