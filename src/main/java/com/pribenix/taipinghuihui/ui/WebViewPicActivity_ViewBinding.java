/*
 * Finds WebViewPicActivity's web view and its three title-bar texts in the source view and stores
 * them on the activity. unbind nulls them and may run only once. The web view here is the platform
 * android.webkit.WebView.
 */
package com.pribenix.taipinghuihui.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class WebViewPicActivity_ViewBinding implements Unbinder {
  public WebViewPicActivity activity;

  @UiThread
  public WebViewPicActivity_ViewBinding(WebViewPicActivity target, View source) {
    this.activity = target;

    // Unlike WebViewActivity's binding, the cast here checks android.webkit.WebView, and the
    // layout must match.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", TextView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewPicActivity target = this.activity;
    // Calling unbind twice throws, because the first call nulled activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mWebView = null;
    target.titleBack = null;
    target.titleContent = null;
    target.titleRight = null;
  }
}
