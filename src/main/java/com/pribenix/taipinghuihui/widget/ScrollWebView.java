/*
 * A WebView that reports each scroll change to an optional listener as the distance moved since
 * the previous position, not as absolute offsets.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {

  public ScrollWebView(Context context) {
    super(context);
  }

  public ScrollWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public interface OnScrollChangeListener {
    void onScroll(int leftStep, int topStep);
  }

  public OnScrollChangeListener listener;

  @Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (listener != null) {
      // Each step is the new offset minus the old one: scrolling from top 250 to 300 gives topStep
      // 50, and scrolling back up gives negative values.
      listener.onScroll(l - oldl, t - oldt);
    }
  }

  public void setOnScrollChangeListener(OnScrollChangeListener listener) {
    this.listener = listener;
  }
}
