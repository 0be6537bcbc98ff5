package com.pribenix.taipinghuihui.ui.home.authorcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Base binding of the author centre's list pages: keeps the target; the pages' bindings bind their
 * own views.
 */
public class BaseAuthorNewsFragment_ViewBinding<T extends BaseAuthorNewsFragment> implements Unbinder {
  public T target;

  @UiThread
  public BaseAuthorNewsFragment_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
