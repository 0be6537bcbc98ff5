/*
 * ButterKnife view binding for BaseWithEmptyActivity. The constructor looks up the four optional
 * views under source and assigns them to the activity's fields, leaving a field null when its id
 * is absent. unbind clears the same fields.
 */
package com.pribenix.taipinghuihui.ui.mall.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BaseWithEmptyActivity_ViewBinding implements Unbinder {
  public BaseWithEmptyActivity target;

  @UiThread
  public BaseWithEmptyActivity_ViewBinding(BaseWithEmptyActivity target, View source) {
    this.target = target;

    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.layout_emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.refreshableView = Utils.findOptionalViewAsType(source, R.id.refreshable_view, "field 'refreshableView'", PtrClassicFrameLayout.class);
    target.tvBack = Utils.findOptionalViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWithEmptyActivity target = this.target;
    // A second unbind throws because target is cleared on the first call. The fields are nulled
    // after that, so the binding no longer holds the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.refreshableView = null;
    target.tvBack = null;
    target.tvTitle = null;
  }
}
