/*
 * Binds BaseNewsFragment's empty layout as optional and its refreshable view as required, so a
 * layout lacking refreshable_view fails while binding; unbind nulls both fields.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BaseNewsFragment_ViewBinding implements Unbinder {
  public BaseNewsFragment fragment;

  @UiThread
  public BaseNewsFragment_ViewBinding(BaseNewsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.news_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    fragment.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'refreshableView'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNewsFragment target = fragment;
    // The cleared fragment reference marks the binding as used, so calling unbind a second time
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.mEmptyLayout = null;
    target.refreshableView = null;
  }
}
