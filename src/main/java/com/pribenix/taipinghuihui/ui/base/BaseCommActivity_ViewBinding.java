package com.pribenix.taipinghuihui.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

/**
 * Binds the title bar views of BaseCommActivity; both are optional, so layouts without a title bar
 * bind too. Subclass bindings call this first and super.unbind() last.
 */
public class BaseCommActivity_ViewBinding implements Unbinder {
  private BaseCommActivity target;

  @UiThread
  public BaseCommActivity_ViewBinding(BaseCommActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findOptionalViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCommActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
  }
}
