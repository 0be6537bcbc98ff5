/*
 * Finds WebViewActivity's web view, its four title-bar texts and frame, and its progress and
 * divider views in the source view, and stores them on the activity. The web view is cast to the
 * Tencent X5 WebView class rather than the platform one. unbind nulls the same fields and may run
 * only once.
 */
package com.pribenix.taipinghuihui.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.pribenix.taipinghuihui.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity activity;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.activity = target;

    // The cast checks com.tencent.smtt.sdk.WebView, so a layout that uses the platform WebView
    // under this id fails here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", TextView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // vProgress and viewLine stay plain View fields, so any view type is accepted under these two
    // ids.
    target.vProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'vProgress'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.activity;
    // A second unbind finds activity null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mWebView = null;
    target.titleBack = null;
    target.titleContent = null;
    target.titleRight = null;
    target.tvClose = null;
    target.flTitle = null;
    target.vProgress = null;
    target.viewLine = null;
  }
}
