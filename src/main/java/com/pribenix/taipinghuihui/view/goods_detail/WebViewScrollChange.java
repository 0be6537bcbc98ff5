/*
 * Web view that reports each scroll change to one optional callback, passing the new position plus
 * the change since the previous position.
 */
package com.pribenix.taipinghuihui.view.goods_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewScrollChange extends WebView {
    public OnScrollChangedCallback onScrollChangedCallback;

    public WebViewScrollChange(Context context) {
        super(context);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The web view handles the scroll first, so the callback sees offsets that are already
        // applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            // Deltas are new minus old: scrolling from t=100 to t=140 gives offsetY 40, and
            // scrolling back up gives a negative value.
            onScrollChangedCallback.onScroll(l, t, l - oldl, t - oldt);
        }
    }

    public static interface OnScrollChangedCallback {
        public void onScroll(int l, int t, int offsetX, int offsetY);
    }

    public WebViewScrollChange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewScrollChange(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
