/*
 * Binds ProtocolAuthorizationActivity's webView (from com.tencent.smtt.sdk) and progressBar after
 * the parent binding has run. There are no click handlers, so unbind only clears target, nulls the
 * two fields, and calls the parent's unbind; a second unbind fails.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class ProtocolAuthorizationActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public ProtocolAuthorizationActivity target;

  @UiThread
  public ProtocolAuthorizationActivity_ViewBinding(ProtocolAuthorizationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProtocolAuthorizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;

    super.unbind();
  }
}
