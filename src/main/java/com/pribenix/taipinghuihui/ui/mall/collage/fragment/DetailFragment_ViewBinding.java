/*
 * Connects a DetailFragment to its single WebView. The constructor finds the view by id in the
 * root view and assigns it to the fragment, and unbind clears it once.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.pribenix.taipinghuihui.R;

public class DetailFragment_ViewBinding implements Unbinder {
  public DetailFragment fragment;

  @UiThread
  public DetailFragment_ViewBinding(DetailFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is cleared before the view, so a repeated unbind fails at the null check above.
    this.fragment = null;
    target.mWebView = null;
  }
}
