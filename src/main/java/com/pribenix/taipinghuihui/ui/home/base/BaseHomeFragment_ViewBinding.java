package com.pribenix.taipinghuihui.ui.home.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Base binding of the news home tab: keeps the target; the tab's binding binds its own views.
 */
public class BaseHomeFragment_ViewBinding implements Unbinder {
  public BaseHomeFragment baseTarget;

  @UiThread
  public BaseHomeFragment_ViewBinding(BaseHomeFragment target, View source) {
    this.baseTarget = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (baseTarget == null) throw new IllegalStateException("Bindings already cleared.");
    baseTarget = null;
  }
}
