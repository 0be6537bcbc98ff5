/*
 * A WebView subclass whose two constructors take attributes, pass them through to WebView and then
 * call the shared init hook; there is no constructor that takes only a Context.
 */
package com.pribenix.taipinghuihui.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DetailWebView extends WebView {

    public static final String TAG = "CustomWebView";

    public DetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }
}
