/*
 * Connects a ScoreGongLueActivity to views found under a given root view, and later releases them.
 * The constructor looks up four views by id, checks each against its expected class, and stores it
 * in the activity's fields. unbind clears those fields and the held activity reference, so it can
 * run only once per binding.
 */
package com.pribenix.taipinghuihui.ui.mine.score;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.pribenix.taipinghuihui.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScoreGongLueActivity_ViewBinding implements Unbinder {
  public ScoreGongLueActivity target;

  @UiThread
  public ScoreGongLueActivity_ViewBinding(ScoreGongLueActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here instead of
    // leaving a null field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", FrameLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreGongLueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.llContainer = null;
    target.tvBack = null;
    target.tvContent = null;
  }
}
