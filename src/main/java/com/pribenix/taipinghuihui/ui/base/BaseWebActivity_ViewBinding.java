/*
 * Binds BaseWebActivity's web view and three title-bar text views from a root view and clears them
 * on unbind. All four lookups are required, so a layout missing wv_online, tv_back, tv_title or
 * tv_right fails at binding time, with the field name in the message.
 */
package com.pribenix.taipinghuihui.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.pribenix.taipinghuihui.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  public BaseWebActivity target;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_online, "field 'mWebView'", WebView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'titleBack'", TextView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleContent'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.titleBack = null;
    target.titleContent = null;
    target.titleRight = null;
  }
}
