/*
 * Connects a CardPicActivity to its layout. The constructor finds the WebView and the three
 * title-bar text views by id, each cast to its field's type, and reads two color resources into
 * colorRed and colorBlack through the source view's context. unbind nulls the four view fields and
 * the held target, and a second unbind call throws IllegalStateException.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class CardPicActivity_ViewBinding implements Unbinder {
  public CardPicActivity target;

  @UiThread
  public CardPicActivity_ViewBinding(CardPicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so a mismatched layout
    // fails as soon as binding runs.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.card_pic_webview, "field 'mWebView'", WebView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", YanweiTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", YanweiTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.color_blue);
    target.colorBlack = ContextCompat.getColor(context, R.color.grayText_Black);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvBack = null;
    target.tvRight = null;
    target.tvTitle = null;
  }
}
